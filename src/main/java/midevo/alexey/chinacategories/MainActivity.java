/*
 * Builds the home screen after the app settings are available, either from storage or from the
 * settings endpoint. Once settings exist, initHomepage sets up the search form, a chain of ads,
 * the category grid, and two product sections. The newest and popular sections each send their own
 * request through the shared RequestQueue, and a section is made visible only when its response
 * has products. Clicks open the product, category, list, settings or about activity. The chosen
 * object is passed as an extra. The ads calls use the adsManager inherited from
 * BaseAppCompatActivity.
 */
package midevo.alexey.chinacategories;

import android.content.Intent;
import android.content.SharedPreferences;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.design.widget.NavigationView;
import android.support.v4.view.GravityCompat;
import android.support.v7.app.ActionBar;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Toast;

import com.android.volley.VolleyError;
import com.crashlytics.android.Crashlytics;

import midevo.alexey.chinacategories.adapters.CategoriesListAdapter;
import midevo.alexey.chinacategories.adapters.ProductsAdapter;
import midevo.alexey.chinacategories.ads.AdListener;
import midevo.alexey.chinacategories.ads.AdsManager;
import midevo.alexey.chinacategories.databinding.ActivityMainBinding;
import midevo.alexey.chinacategories.models.api.Category;
import midevo.alexey.chinacategories.models.api.Product;
import midevo.alexey.chinacategories.models.api.Response;
import midevo.alexey.chinacategories.models.api.Settings;
import midevo.alexey.chinacategories.utils.GeneralUtils;
import midevo.alexey.chinacategories.utils.GridViewUtils;
import midevo.alexey.chinacategories.utils.SettingsUtils;
import midevo.alexey.chinacategories.volley.GsonRequest;
import midevo.alexey.chinacategories.volley.RequestQueue;
import midevo.alexey.chinacategories.widgets.ExpandableHeightGridView;
import midevo.alexey.chinacategories.widgets.ItemDecoration;

import java.util.List;

/**
 * Main activity implementation
 */
public class MainActivity extends BaseAppCompatActivity
        implements NavigationView.OnNavigationItemSelectedListener {

    private ActivityMainBinding mBinding;
    private SharedPreferences mSharedPreferences;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_main);

        initActionBar();
        initNavigationDrawer();
        // This must be set before the settings branch below, because a stored-settings hit runs
        // initHomepage right away, and the newest and popular requests read the currency from
        // these preferences.
        mSharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);
        Settings settings = SettingsUtils.getSettings(this);
        // A null result means no usable stored settings, so they are requested from the network.
        // The homepage is built only in onLoadSettings. If the request fails, the page stays
        // unbuilt.
        if (settings == null) {
            RequestQueue.getInstance(this).addToRequestQueue(new GsonRequest<>(
                    Constants.API_SETTINGS_URL, Settings.class, null, this::onLoadSettings, this::onErrorLoadSettings));
        } else {
            initHomepage(settings);
        }
    }

    private void onLoadSettings(Settings settings) {
        // The fetched settings are saved through SettingsUtils before the page is built from the
        // same object.
        SettingsUtils.saveSettings(this, settings);
        initHomepage(settings);
    }

    private void initActionBar() {
        setSupportActionBar(mBinding.toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setTitle(R.string.app_name);
        }
    }

    private void initNavigationDrawer() {
        // The toggle ties the drawer to the toolbar's navigation button. As a drawer listener it
        // updates the icon when the drawer opens or closes, and syncState makes it match the
        // current state.
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                this,
                mBinding.drawerLayout,
                mBinding.toolbar,
                R.string.navigation_drawer_open,
                R.string.navigation_drawer_close
        );
        mBinding.drawerLayout.addDrawerListener(toggle);
        toggle.syncState();

        // The navigation view is found by id, not through the binding, and this activity handles
        // its item clicks.
        NavigationView navigationView = (NavigationView) findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(this);
    }

    private void initHomepage(Settings settings) {
        // Categories can stop early with a toast when the list is empty, but the newest and
        // popular requests still run because each is started separately.
        initSearchForm();
        initAds();
        initCategories(settings.getCategories());
        initNewest();
        initPopular();
    }

    private void initSearchForm() {
        // Any focus change on the query field prepares the search dialog ad. The getAd null check
        // stops the ad from being set up again on later focus changes.
        mBinding.homeSearchForm.filterQuery.setOnFocusChangeListener((v, hasFocus) -> {
            if (adsManager.getAd(AdsManager.Place.SEARCH_DIALOG) == null) {
                adsManager.initAd(AdsManager.Place.SEARCH_DIALOG, new AdListener());
            }
        });
        // The query and both price fields start a search on the keyboard's search action.
        // Returning true consumes that action. Any other action returns false, so default handling
        // continues.
        mBinding.homeSearchForm.filterQuery.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                search();
                return true;
            }
            return false;
        });
        mBinding.homeSearchForm.filterMinPrice.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                search();
                return true;
            }
            return false;
        });
        mBinding.homeSearchForm.filterMaxPrice.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                search();
                return true;
            }
            return false;
        });
        mBinding.homeSearchForm.filterBtnSearch.setOnClickListener(view -> search());
    }

    private void search() {
        Intent i = new Intent(MainActivity.this, SearchActivity.class);
        // The query is always sent, even when empty. A price goes only when its field is
        // non-empty, so an empty field means no bound. Price text that is not a number shows
        // the general error and starts no search.
        i.putExtra("query", mBinding.homeSearchForm.filterQuery.getText().toString());
        // The minimum is parsed before the maximum, so bad minimum text such as "abc" stops the
        // search before the maximum is read. Valid text such as "10" is sent as the double 10.0.
        try {
            String minPrice = mBinding.homeSearchForm.filterMinPrice.getText().toString();
            if (!minPrice.isEmpty()) {
                i.putExtra(SearchActivity.ARG_PRICE_MIN, Double.parseDouble(minPrice));
            }
            String maxPrice = mBinding.homeSearchForm.filterMaxPrice.getText().toString();
            if (!maxPrice.isEmpty()) {
                i.putExtra(SearchActivity.ARG_PRICE_MAX, Double.parseDouble(maxPrice));
            }
        } catch (NumberFormatException e) {
            Toast.makeText(getApplicationContext(), R.string.msg_error_general, Toast.LENGTH_LONG).show();
            return;
        }
        // The keyboard is hidden only when a search actually starts, not after a parse error.
        GeneralUtils.hideSoftKeyboard(MainActivity.this);
        startActivity(i);
    }

    private void initAds() {
        // HOME_TOP is shown directly. Each later place is set up only inside the previous one's
        // onAdComplete, so they load in the order center, center 2, bottom, product list. If one
        // never completes, the later ones never load.
        adsManager.displayAd(AdsManager.Place.HOME_TOP, mBinding.adHomeTop);
        adsManager.initAd(AdsManager.Place.HOME_CENTER, new AdListener() {
            @Override
            public void onAdComplete() {
                adsManager.displayAd(AdsManager.Place.HOME_CENTER, mBinding.adHomeCenter);
                adsManager.initAd(AdsManager.Place.HOME_CENTER_2, new AdListener() {
                    @Override
                    public void onAdComplete() {
                        adsManager.displayAd(AdsManager.Place.HOME_CENTER_2, mBinding.adHomeCenter2);
                        adsManager.initAd(AdsManager.Place.HOME_BOTTOM, new AdListener() {
                            @Override
                            public void onAdComplete() {
                                adsManager.displayAd(AdsManager.Place.HOME_BOTTOM, mBinding.adHomeBottom);
                                // PRODUCT_LIST is only set up here, with a plain listener, and is
                                // not displayed on this screen.
                                adsManager.initAd(AdsManager.Place.PRODUCT_LIST, new AdListener());
                            }
                        });
                    }
                });
            }
        });
    }

    private void initCategories(final List<Category> categories) {
        // An empty category list shows the general error and leaves the section hidden, with no
        // grid or header click.
        if (categories.isEmpty()) {
            Toast.makeText(getApplicationContext(), R.string.msg_error_general, Toast.LENGTH_LONG).show();
            return;
        }
        mBinding.sectionCategories.label.setText(R.string.home_section_categories);
        mBinding.sectionCategories.getRoot().setVisibility(View.VISIBLE);

        ExpandableHeightGridView gridView = mBinding.sectionCategories.grid;
        // Expanded mode is set before the adapter so the grid sizes itself to its content.
        gridView.setExpanded(true);
        CategoriesListAdapter adapter = new CategoriesListAdapter(categories, this);
        gridView.setAdapter(adapter);
        // The listener holds the adapter so it can turn a clicked position into its Category.
        gridView.setOnItemClickListener((parent, view, position, id) ->
                openCategory(adapter.getItem(position))
        );
        // Tapping the section header opens the full categories list.
        mBinding.sectionCategories.sectionName.setOnClickListener(v -> {
            Intent i = new Intent(v.getContext(), CategoriesActivity.class);
            startActivity(i);
        });
    }

    private void initNewest() {
        // With limit 6 and no stored currency this builds ".../newest?limit=6&currency=USD".
        // Popular uses the same form with limit 4.
        String url = Uri.parse(Constants.API_NEWEST_URL).buildUpon()
                .appendQueryParameter(Constants.SEARCH_PARAM_LIMIT, String.valueOf(Constants.HOME_NEWEST_LIMIT))
                .appendQueryParameter(Constants.SEARCH_PARAM_CURRENCY,
                        mSharedPreferences.getString("pref_currency", Constants.DEFAULT_CURRENCY)
                )
                .build().toString();
        GsonRequest<Response> gsonRequest = new GsonRequest<>(
                url,
                Response.class,
                null,
                response -> {
                    onLoadNewest(response);
                }, error -> {
            onErrorLoadNewest(error);
        }
        );
        // The request runs asynchronously, so this section and popular can fill in either order.
        RequestQueue.getInstance(this).addToRequestQueue(gsonRequest);
    }

    private void initPopular() {
        String url = Uri.parse(Constants.API_POPULAR_URL).buildUpon()
                .appendQueryParameter(Constants.SEARCH_PARAM_LIMIT, String.valueOf(Constants.HOME_POPULAR_LIMIT))
                .appendQueryParameter(Constants.SEARCH_PARAM_CURRENCY,
                        mSharedPreferences.getString("pref_currency", Constants.DEFAULT_CURRENCY)
                )
                .build().toString();
        GsonRequest<Response> gsonRequest = new GsonRequest<>(
                url,
                Response.class,
                null,
                response -> {
                    onLoadPopular(response);
                }, error -> {
            onErrorLoadPopular(error);
        }
        );
        RequestQueue.getInstance(this).addToRequestQueue(gsonRequest);
    }

    private void onLoadNewest(final Response response) {
        // A null response, or a null or empty product list, returns without making the section
        // visible.
        if (null == response) {
            return;
        }
        if (null == response.getProducts() || response.getProducts().isEmpty()) {
            return;
        }

        mBinding.sectionNewest.label.setText(R.string.home_section_newest);
        mBinding.sectionNewest.getRoot().setVisibility(View.VISIBLE);
        RecyclerView recyclerView = mBinding.sectionNewest.recycler;
        // GridViewUtils.calculateNoOfColumns sets the grid's column count.
        int columns = GridViewUtils.calculateNoOfColumns(this);

        final int spacing = getResources().getDimensionPixelSize(R.dimen.space_xsmall);
        ItemDecoration itemDecoration = new ItemDecoration(spacing);
        // The spacing decoration is added on each successful response. This method runs once per
        // request.
        recyclerView.addItemDecoration(itemDecoration);

        recyclerView.setLayoutManager(new GridLayoutManager(this, columns));
        // Nested scrolling is turned off on this recycler.
        recyclerView.setNestedScrollingEnabled(false);

        // The newest grid gets true as the second argument, and popular and the newest screen get
        // false. Both home sections call setAdsStep with 0.
        ProductsAdapter adapter = new ProductsAdapter(response.getProducts(), true);
        adapter.setAdsStep(0);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(MainActivity.this::openProduct);
        mBinding.sectionNewest.sectionName.setOnClickListener(v -> {
            Intent i = new Intent(v.getContext(), NewestActivity.class);
            startActivity(i);
        });
    }

    private void onLoadPopular(final Response response) {
        if (null == response) {
            return;
        }
        if (null == response.getProducts() || response.getProducts().isEmpty()) {
            return;
        }

        mBinding.sectionPopular.label.setText(R.string.home_section_popular);
        mBinding.sectionPopular.getRoot().setVisibility(View.VISIBLE);
        RecyclerView recyclerView = mBinding.sectionPopular.recycler;
        // Popular uses a one-column linear list, unlike the newest grid.
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        final int spacing = getResources().getDimensionPixelSize(R.dimen.space_xsmall);
        ItemDecoration itemDecoration = new ItemDecoration(spacing);
        recyclerView.addItemDecoration(itemDecoration);

        recyclerView.setNestedScrollingEnabled(false);
        ProductsAdapter adapter = new ProductsAdapter(response.getProducts(), false);
        adapter.setAdsStep(0);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(MainActivity.this::openProduct);
        mBinding.sectionPopular.sectionName.setOnClickListener(v -> {
            Intent i = new Intent(v.getContext(), PopularActivity.class);
            startActivity(i);
        });
    }

    private void openProduct(Product product) {
        Intent i = new Intent(MainActivity.this, ProductActivity.class);
        // The Product goes in as an extra, which putExtra accepts only for Parcelable or
        // Serializable values.
        i.putExtra("product", product);
        startActivity(i);
    }

    private void onErrorLoadNewest(VolleyError error) {
        // Section load errors are only logged. The section stays hidden and the user sees no
        // message.
        Crashlytics.logException(error);
    }

    private void onErrorLoadPopular(VolleyError error) {
        Crashlytics.logException(error);
    }

    private void openCategory(Category category) {
        Intent i = new Intent(MainActivity.this, CategoryActivity.class);
        i.putExtra("category", category);
        startActivity(i);
    }

    private void onErrorLoadSettings(VolleyError error) {
        Crashlytics.logException(error);
        // A settings error also shows a toast, because without settings the homepage is never
        // built.
        Toast.makeText(getApplicationContext(), R.string.msg_error_general, Toast.LENGTH_LONG).show();
    }

    @SuppressWarnings("StatementWithEmptyBody")
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // Ids not listed here start nothing. The drawer closes for every item, and returning false
        // means the item is not shown as selected.
        switch (item.getItemId()) {
            case R.id.nav_categories:
                startActivity(new Intent(this, CategoriesActivity.class));
                break;
            case R.id.nav_settings:
                startActivity(new Intent(this, SettingsActivity.class));
                break;
            case R.id.nav_newest:
                startActivity(new Intent(this, NewestActivity.class));
                break;
            case R.id.nav_popular:
                startActivity(new Intent(this, PopularActivity.class));
                break;
            case R.id.nav_about:
                startActivity(new Intent(this, AboutActivity.class));
                break;
        }
        mBinding.drawerLayout.closeDrawer(GravityCompat.START);
        return false;
    }

}
