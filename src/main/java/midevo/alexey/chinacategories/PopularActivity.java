/*
 * Reuses the newest-products screen with its own title and the popular-products endpoint as the
 * base URL, adding no query parameters.
 */
package midevo.alexey.chinacategories;

import android.net.Uri;
import android.os.Bundle;

public class PopularActivity extends NewestActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getSupportActionBar().setTitle(R.string.activity_popular_title);
    }

    @Override
    protected Uri.Builder getUrlBuilder() {
        return Uri.parse(Constants.API_POPULAR_URL).buildUpon();
    }

}
