/*
 * Gives every subclass the shared ad manager, set in onCreate, so subclasses can use adsManager
 * only after calling super.onCreate.
 */
package midevo.alexey.chinacategories;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import midevo.alexey.chinacategories.ads.AdsManager;

public abstract class BaseAppCompatActivity extends AppCompatActivity {

    protected AdsManager adsManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        adsManager = AdsManager.getInstance();
    }

}
