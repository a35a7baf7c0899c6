package prefs;

import android.content.Context;

/** The name of the app's default shared preferences file (android.preference.PreferenceManager). */
public final class PrefsNames {
    private PrefsNames() {
    }

    public static String getPrefsName(Context context) {
        return android.preference.PreferenceManager.getDefaultSharedPreferencesName(context);
    }

    public static String getDefaultSharedPreferencesName(Context context) {
        return getPrefsName(context);
    }

    public static String get(Context context) {
        return getPrefsName(context);
    }
}
