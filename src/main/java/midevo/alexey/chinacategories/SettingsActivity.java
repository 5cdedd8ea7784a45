/*
 * Shows the preference screen defined in the preferences XML resource, and the choices are stored
 * in the default shared preferences.
 */
package midevo.alexey.chinacategories;

import android.os.Bundle;
import android.preference.PreferenceActivity;

public class SettingsActivity extends PreferenceActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addPreferencesFromResource(R.xml.preferences);
    }

}
