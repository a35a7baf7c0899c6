package util;

import java.util.Locale;

/**
 * Formats a time in milliseconds as minutes and seconds, e.g. 65000 as "01:05". text holds the
 * note text that the row sheet's text file entry writes into the document the user picks
 * (MainActivity, request 3).
 */
public final class NoteShareUtil {
    public static String text = "";

    public static String formatTime(int millis) {
        // Integer division drops leftover milliseconds: 65999 gives "01:05".
        int seconds = millis / 1000;
        // Minutes are not capped at 59: 3600000 gives "60:00".
        return String.format(Locale.getDefault(), "%02d:%02d", seconds / 60, seconds % 60);
    }
}
