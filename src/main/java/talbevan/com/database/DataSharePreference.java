package talbevan.com.database;

import android.content.Context;
import android.content.SharedPreferences;

import talbevan.com.util.Utils;

/**
 * The user's settings, kept in the app's shared preferences.
 */
public class DataSharePreference {
    private static final String PREFS = "setting";
    private static final String THEME = "Theme_index";

    /** Reads every saved setting into Utils. */
    public static void GET_ALL_SETTING(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        Utils.Theme_index = prefs.getInt(THEME, 0);
    }

    public static void SAVE_THEME(Context context, int theme_index) {
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putInt(THEME, theme_index).apply();
    }
}
