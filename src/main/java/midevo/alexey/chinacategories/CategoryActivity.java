/*
 * Reuses the newest-products screen for one category, titling it with the category name and
 * searching the API with that name as the query.
 */
package midevo.alexey.chinacategories;

import android.net.Uri;
import android.os.Bundle;

import midevo.alexey.chinacategories.models.api.Category;

public class CategoryActivity extends NewestActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getSupportActionBar().setTitle(getCategory().getName());
    }

    @Override
    protected Uri.Builder getUrlBuilder() {
        return Uri.parse(Constants.API_SEARCH_URL).buildUpon()
                .appendQueryParameter(Constants.SEARCH_PARAM_QUERY, getCategory().getName());
    }

    /**
     * The intent must carry the Category under "category", or getName is called on null.
     */
    private Category getCategory() {
        return (Category) getIntent().getSerializableExtra("category");
    }

}
