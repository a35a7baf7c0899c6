/*
 * Base of a two-state check chain, passed or failed, in which validate either keeps the chain
 * going or switches it to failure, and get ends the chain. It also holds two static helpers: one
 * composes failure text, and one parses version strings into Version.
 */
package app.versioning;

import app.functions.Invokable1;

import app.runtime.KotlinUtils;

import app.text.StringUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public abstract class Validator {
    public abstract Validator validate(String message, Invokable1 function1);

    public abstract Object get();

    public static String composeMessage(Object obj, String message) {
        KotlinUtils.checkParameter(obj, "value");
        // Example: composeMessage(5, "too small") yields "too small value: 5"; a null message
        // becomes the text null through string concatenation.
        return message + " value: " + obj;
    }

    // Parses "major.minor.patch" with an optional "-description" suffix.
    public static Version parseVersion(String str) {
        Object obj;
        if (str == null || StringUtils.isBlank(str)) {
            return null;
        }
        // matches() must cover the whole string, and minor and patch are required, so "1.2" gives
        // null while "1.2.3-beta" gives Version(1, 2, 3, "beta").
        Matcher matcher = Pattern.compile("(\\d+)(?:\\.(\\d+))(?:\\.(\\d+))(?:-(.+))?").matcher(str);
        if (!matcher.matches()) {
            return null;
        }
        String group = matcher.group(1);
        if (group != null) {
            // A digit run beyond int range makes parseInt throw NumberFormatException instead of
            // returning null.
            int parseInt = Integer.parseInt(group);
            String group2 = matcher.group(2);
            if (group2 != null) {
                int parseInt2 = Integer.parseInt(group2);
                String group3 = matcher.group(3);
                if (group3 != null) {
                    int parseInt3 = Integer.parseInt(group3);
                    if (matcher.group(4) != null) {
                        obj = matcher.group(4);
                    } else {
                        // With no suffix the description is the empty string, so "1.2.3" yields
                        // Version(1, 2, 3, "").
                        obj = "";
                    }
                    Version version = Version.DEFAULT;
                    KotlinUtils.checkValue(obj, "description");
                    return new Version(parseInt, parseInt2, parseInt3, (String) obj);
                }
            }
        }
        return null;
    }
}
