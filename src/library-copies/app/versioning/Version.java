/*
 * Immutable version made of major, minor and patch numbers plus a pre-release text. Ordering
 * compares a BigInteger read through each instance's LazyValue, while equality and hashing look
 * only at the three numbers, and toString rebuilds the dotted form with an optional suffix.
 */
package app.versioning;

import app.frame.LazyInitializer;

import app.ocr.UriBuilder;

import app.core.LazyValue;
import app.core.ResultUtils;

import app.runtime.KotlinUtils;

import app.text.StringUtils;

import java.math.BigInteger;

public final class Version implements Comparable {
    /**
     * Holds 0.1.0 with no pre-release text.
     */
    public static final Version DEFAULT;
    public final int major;
    public final int minor;
    public final int patch;
    public final String preRelease;
    public final LazyValue bigInteger;

    static {
        new Version(0, 0, 0, "");
        DEFAULT = new Version(0, 1, 0, "");
        new Version(1, 0, 0, "");
    }

    public Version(int i, int i2, int i3, String str) {
        this.major = i;
        this.minor = i2;
        this.patch = i3;
        this.preRelease = str;
        this.bigInteger = ResultUtils.lazy(new LazyInitializer(7, this));
    }

    @Override
    public final int compareTo(Object obj) {
        Version version = (Version) obj;
        KotlinUtils.checkParameter(version, "other");
        Object value = this.bigInteger.getValue();
        KotlinUtils.checkValue(value, "<get-bigInteger>(...)");
        BigInteger bigInteger2 = (BigInteger) value;
        Object value2 = version.bigInteger.getValue();
        KotlinUtils.checkValue(value2, "<get-bigInteger>(...)");
        return bigInteger2.compareTo((BigInteger) value2);
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof Version)) {
            return false;
        }
        Version versionVar = (Version) obj;
        // preRelease is not compared, so 1.0.0-alpha equals 1.0.0-beta; hashCode stays consistent
        // with this because it ignores preRelease too.
        if (this.major == versionVar.major && this.minor == versionVar.minor && this.patch == versionVar.patch) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Example: 1.2.3 gives ((528 * 31) + 2) * 31 + 3 = 507473.
        return ((((this.major + 527) * 31) + this.minor) * 31) + this.patch;
    }

    @Override
    public final String toString() {
        String str;
        String str2 = this.preRelease;
        // A blank preRelease adds nothing, so Version(1, 2, 3, "") prints as 1.2.3; otherwise a
        // suffix built from a dash and the text follows the patch number.
        if (!StringUtils.isBlank(str2)) {
            str = UriBuilder.prefixWith("-", str2);
        } else {
            str = "";
        }
        return UriBuilder.appendSuffix(new StringBuilder().append(this.major).append('.').append(this.minor).append('.'), this.patch, str);
    }
}
