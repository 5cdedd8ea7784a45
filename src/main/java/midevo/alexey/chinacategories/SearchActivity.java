/*
 * Reuses the newest-products screen for a search: the query and optional price bounds come from
 * the intent and become API query parameters, and an ad is shown in a dialog as the screen opens.
 */
package midevo.alexey.chinacategories;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.widget.FrameLayout;

import midevo.alexey.chinacategories.ads.AdsManager;

public class SearchActivity extends NewestActivity {

    public static final String ARG_PRICE_MIN = "price_min";
    public static final String ARG_PRICE_MAX = "price_max";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getSupportActionBar().setTitle(R.string.activity_search_title);
        // The container may still be empty when the dialog shows, because displayAd fills it only
        // after the ad has loaded.
        FrameLayout adContainer = new FrameLayout(this);
        adsManager.displayAd(AdsManager.Place.SEARCH_DIALOG, adContainer);
        new AlertDialog.Builder(this).setView(adContainer).setPositiveButton(android.R.string.ok, null).show();
    }

    @Override
    protected Uri.Builder getUrlBuilder() {
        Intent intent = getIntent();
        Uri.Builder builder = Uri.parse(Constants.API_SEARCH_URL).buildUpon()
                .appendQueryParameter(Constants.SEARCH_PARAM_QUERY, intent.getStringExtra("query"));
        // Each pair maps an intent extra to its API parameter, and a bound is sent only when its
        // extra is present. For example, min 300 with no max sends just the min parameter, written
        // by String.valueOf as 300.0.
        String[][] bounds = {{ARG_PRICE_MIN, Constants.SEARCH_PARAM_MIN_PRICE}, {ARG_PRICE_MAX, Constants.SEARCH_PARAM_MAX_PRICE}};
        for (String[] bound : bounds) {
            if (intent.hasExtra(bound[0])) {
                builder.appendQueryParameter(bound[1], String.valueOf(intent.getDoubleExtra(bound[0], 0)));
            }
        }
        return builder;
    }

}
