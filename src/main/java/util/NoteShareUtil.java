package util;

import java.util.Locale;

/**
 * Formats a time in milliseconds as minutes and seconds, e.g. 65000 as "01:05".
 */
public final class NoteShareUtil {
    public static String formatTime(int millis) {
        int seconds = millis / 1000;
        return String.format(Locale.getDefault(), "%02d:%02d", seconds / 60, seconds % 60);
    }
}
