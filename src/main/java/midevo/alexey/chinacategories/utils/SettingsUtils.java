/*
 * Stores Settings as JSON in the default shared preferences, with the save time alongside, and
 * reads them back with Gson.
 */
package midevo.alexey.chinacategories.utils;

import android.content.Context;
import android.preference.PreferenceManager;

import com.google.gson.Gson;

import midevo.alexey.chinacategories.Constants;
import midevo.alexey.chinacategories.models.api.Settings;

public class SettingsUtils {

    public static Settings getSettings(Context context) {
        // Null when none are stored
        return new Gson().fromJson(PreferenceManager.getDefaultSharedPreferences(context)
                .getString(Constants.PREF_SETTINGS, null), Settings.class);
    }

    public static void saveSettings(Context context, Settings settings) {
        // apply writes to disk in the background, but it updates the in-memory preferences at
        // once, so an immediate getSettings sees the new value. The timestamp is in milliseconds
        // since the epoch.
        PreferenceManager.getDefaultSharedPreferences(context).edit()
                .putString(Constants.PREF_SETTINGS, new Gson().toJson(settings))
                .putLong(Constants.PREF_SETTINGS_CREATED_AT, System.currentTimeMillis())
                .apply();
    }

}
