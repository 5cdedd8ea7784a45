/*
 * Shows the full list of newest products in a single-column list. onCreate binds the layout, reads
 * the default preferences, sets up the toolbar and then calls initNewest. initNewest adds the
 * stored currency to the URL from getUrlBuilder and sends the request through the shared
 * RequestQueue. A response with products fills the list, and an empty one hides it. getUrlBuilder
 * is protected, so a subclass can change the endpoint and keep the rest of the flow.
 */
package midevo.alexey.chinacategories;

import android.content.Intent;
import android.content.SharedPreferences;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.LinearLayoutManager;
import android.view.MenuItem;
import android.view.View;

import com.android.volley.VolleyError;
import com.crashlytics.android.Crashlytics;

import midevo.alexey.chinacategories.adapters.ProductsAdapter;
import midevo.alexey.chinacategories.databinding.ActivityNewestBinding;
import midevo.alexey.chinacategories.models.api.Product;
import midevo.alexey.chinacategories.models.api.Response;
import midevo.alexey.chinacategories.volley.GsonRequest;
import midevo.alexey.chinacategories.volley.RequestQueue;

public class NewestActivity extends BaseAppCompatActivity {

    private ActivityNewestBinding mBinding;
    private SharedPreferences mSharedPreferences;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_newest);
        // The preferences must be set before initNewest, which reads the currency from them.
        mSharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);
        initActionBar();
        initNewest();
    }

    private void initActionBar() {
        setSupportActionBar(mBinding.toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setTitle(R.string.activity_newest_title);
        }
    }

    private void initNewest() {
        // With no stored currency this gives ".../newest?currency=USD". Unlike the home grid, no
        // limit parameter is sent.
        final String url = getUrlBuilder()
                .appendQueryParameter(Constants.SEARCH_PARAM_CURRENCY, mSharedPreferences.getString("pref_currency", Constants.DEFAULT_CURRENCY))
                .build().toString();
        GsonRequest<Response> request = new GsonRequest<>(
                url,
                Response.class,
                null,
                response -> {
                    // Errors are only logged to Crashlytics, so the list keeps its layout
                    // visibility and the user sees no message.
                    onLoadProducts(response);
                }, error -> {
            onErrorLoadProducts(error);
        }
        );
        RequestQueue.getInstance(this).addToRequestQueue(request);
    }

    /** The list's URL, before the currency. */
    protected Uri.Builder getUrlBuilder() {
        return Uri.parse(Constants.API_NEWEST_URL).buildUpon();
    }

    private void onErrorLoadProducts(VolleyError error) {
        Crashlytics.logException(error);
    }

    private void onLoadProducts(final Response response) {
        // An empty product list hides the recycler and adds no adapter.
        if (response.getProducts().isEmpty()) {
            mBinding.products.setVisibility(View.GONE);
            return;
        }
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        mBinding.products.setLayoutManager(layoutManager);
        // No setAdsStep call is made here, unlike the home sections.
        ProductsAdapter adapter = new ProductsAdapter(response.getProducts(), false);
        mBinding.products.setAdapter(adapter);
        adapter.setOnItemClickListener(this::openProduct);
        // The list is made visible only after its adapter and click handler are set.
        mBinding.products.setVisibility(View.VISIBLE);
    }

    private void openProduct(Product product) {
        Intent i = new Intent(NewestActivity.this, ProductActivity.class);
        i.putExtra("product", product);
        startActivity(i);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        switch (id) {
            // The toolbar's up button finishes this activity, which returns to the screen that
            // opened it.
            case android.R.id.home:
                finish();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

}
