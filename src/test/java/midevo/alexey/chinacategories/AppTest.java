/*
 * Robolectric tests that drive the real activities against the catalog server, which starts once
 * per class. They check views, started intents, toasts and stored preferences. Helpers run the
 * main looper until asynchronous loads and ad callbacks land, read the next intent the app
 * started, and find product lists by section. Tests that need categories call home() first so the
 * settings are loaded and saved.
 */
package midevo.alexey.chinacategories;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.preference.ListPreference;
import android.preference.PreferenceManager;
import android.support.design.widget.NavigationView;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.GridView;
import android.widget.TextView;

import catalog.CatalogServer;
import midevo.alexey.chinacategories.ads.AdsManager;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
public class AppTest {

    @BeforeClass
    public static void startCatalog() throws Exception {
        CatalogServer.start();
    }

    /**
     * Tries up to 300 times. Each try advances the main looper's clock by 20 ms to run posted work
     * and sleeps 10 ms so network threads can deliver. The test fails if the condition still does
     * not hold after about 3 seconds.
     */
    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 300 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(10);
        }
        assertTrue(condition.getAsBoolean());
    }

    /**
     * Creates, starts and resumes the activity with the given intent, or with none when the intent
     * is null, and returns it.
     */
    static Activity start(Class<? extends Activity> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    static RecyclerView list(Activity activity, int parent) throws InterruptedException {
        // Screens built on NewestActivity hold the list under id products in the content view,
        // while home sections hold it under id recycler. The helper waits until rows appear.
        RecyclerView list = activity.findViewById(parent).findViewById(parent == android.R.id.content ? R.id.products : R.id.recycler);
        waitFor(() -> list.getChildCount() > 0);
        return list;
    }

    static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /**
     * Starts the home screen and waits for rows in the popular section, which the tests treat as
     * the home having loaded.
     */
    static Activity home() throws InterruptedException {
        Activity home = start(MainActivity.class, null);
        list(home, R.id.section_popular);
        return home;
    }

    static Intent started(String screen) {
        // Takes the next recorded started intent and checks its class by short name, such as
        // .ProductActivity.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("." + screen, intent.getComponent().getShortClassName());
        return intent;
    }

    @Test
    public void homeLoadsAndStoresTheSettingsAndOpensWhatIsTapped() throws Exception {
        Activity home = home();
        // A nonzero save time shows that home fetched the settings and saved them.
        assertTrue(PreferenceManager.getDefaultSharedPreferences(home).getLong(Constants.PREF_SETTINGS_CREATED_AT, 0) > 0);
        assertEquals(6, list(home, R.id.section_newest).getChildCount());
        assertEquals(4, list(home, R.id.section_popular).getChildCount());
        ((GridView) home.findViewById(R.id.grid)).performItemClick(null, 3, 3);
        assertEquals("Lamps", started("CategoryActivity").getSerializableExtra("category").toString());
        list(home, R.id.section_popular).getChildAt(1).performClick();
        started("ProductActivity");
        // Each section header must open the activity named by its label text plus "Activity".
        for (int section : new int[]{R.id.section_categories, R.id.section_newest, R.id.section_popular}) {
            home.findViewById(section).findViewById(R.id.section_name).performClick();
            started(text(home.findViewById(section), R.id.label) + "Activity");
        }
        for (int id : new int[]{R.id.ad_home_top, R.id.ad_home_center, R.id.ad_home_center_2, R.id.ad_home_bottom}) {
            assertEquals(1, ((ViewGroup) home.findViewById(id)).getChildCount());
        }
        // A cached product-list ad shows that the home's lists bound at least one ad row.
        assertNotNull(AdsManager.getInstance().getAd(AdsManager.Place.PRODUCT_LIST));
    }

    @Test
    public void failedSettingsLoadShowsTheGeneralError() throws Exception {
        // Relies on proxy port 1 making the settings request fail; the returned previous value is
        // put back afterwards.
        String port = System.setProperty("http.proxyPort", "1");
        start(MainActivity.class, null);
        waitFor(() -> ShadowToast.showedToast(RuntimeEnvironment.getApplication().getString(R.string.msg_error_general)));
        System.setProperty("http.proxyPort", port);
    }

    @Test
    public void searchFormOpensSearchWithTheGivenBoundOnly() throws Exception {
        Activity home = home();
        ((TextView) home.findViewById(R.id.filter_query)).setText("sofa");
        ((TextView) home.findViewById(R.id.filter_min_price)).setText("300");
        // For each view, both a click and the keyboard search action are tried. The intent checked
        // must carry the query sofa and min 300 but no max, because the max field is blank.
        for (int id : new int[]{R.id.filter_btn_search, R.id.filter_query, R.id.filter_min_price, R.id.filter_max_price}) {
            home.findViewById(id).performClick();
            ((TextView) home.findViewById(id)).onEditorAction(EditorInfo.IME_ACTION_SEARCH);
            Intent search = started("SearchActivity");
            assertEquals("sofa", search.getStringExtra("query"));
            assertEquals(300, search.getDoubleExtra(SearchActivity.ARG_PRICE_MIN, 0), 0);
            assertFalse(search.hasExtra(SearchActivity.ARG_PRICE_MAX));
        }
        ((TextView) home.findViewById(R.id.filter_max_price)).setText(".");
        home.findViewById(R.id.filter_btn_search).performClick();
        assertTrue(ShadowToast.showedToast(home.getString(R.string.msg_error_general)));
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void drawerItemsOpenTheirScreensAndCloseTheDrawer() throws Exception {
        Activity home = home();
        DrawerLayout drawer = home.findViewById(R.id.drawer_layout);
        Menu menu = ((NavigationView) home.findViewById(R.id.nav_view)).getMenu();
        for (int i = 0; i < menu.size(); i++) {
            // Opens the drawer without animation so the item can be tapped at once. Afterwards
            // computeScroll steps the closing animation until the drawer is closed.
            drawer.openDrawer(Gravity.START, false);
            menu.performIdentifierAction(menu.getItem(i).getItemId(), 0);
            started(menu.getItem(i).getTitle() + "Activity");
            waitFor(() -> {
                drawer.computeScroll();
                return !drawer.isDrawerOpen(Gravity.START);
            });
        }
    }

    @Test
    public void newestAndPopularListEveryProductInOrderWithAdRows() throws Exception {
        Activity newest = start(NewestActivity.class, null);
        RecyclerView list = list(newest, android.R.id.content);
        // Scrolling to 7 lays out positions 5 and 6. With the adapter's step of 5, position 5 is
        // an ad row holding one view, and 6 is the sixth product.
        list.scrollToPosition(7);
        waitFor(() -> list.findViewHolderForAdapterPosition(6) != null);
        assertEquals(1, ((ViewGroup) list.findViewHolderForAdapterPosition(5).itemView).getChildCount());
        assertEquals("Office chair", text(list.findViewHolderForAdapterPosition(6).itemView, android.R.id.text1));
        // The action bar's home button must finish the screen.
        shadowOf(newest).clickMenuItem(android.R.id.home);
        assertTrue(newest.isFinishing());
        assertEquals("Desk lamp", text(list(start(PopularActivity.class, null), android.R.id.content).getChildAt(1), android.R.id.text1));
    }

    @Test
    public void searchSendsThePriceBoundsGivenAndShowsItsAd() throws Exception {
        Intent search = new Intent().putExtra("query", "folding").putExtra(SearchActivity.ARG_PRICE_MIN, 50.0);
        // With a min of 50, two results come back, and adding a max of 300 narrows them to one, so
        // both bounds reach the server.
        assertEquals(2, list(start(SearchActivity.class, search), android.R.id.content).getChildCount());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        search.putExtra(SearchActivity.ARG_PRICE_MAX, 300.0);
        assertEquals(1, list(start(SearchActivity.class, search), android.R.id.content).getChildCount());
    }

    @Test
    public void categoriesOpenTheirProducts() throws Exception {
        // Loads and saves the settings first, because CategoriesActivity reads its categories only
        // from stored settings.
        home();
        Activity categories = start(CategoriesActivity.class, null);
        ((GridView) ((ViewGroup) categories.findViewById(android.R.id.content)).getChildAt(0)).performItemClick(null, 3, 3);
        assertEquals(2, list(start(CategoryActivity.class, started("CategoryActivity")), android.R.id.content).getChildCount());
    }

    @Test
    public void chosenCurrencyIsShownAndTheProductOpensItsPage() throws Exception {
        ((ListPreference) ((SettingsActivity) start(SettingsActivity.class, null)).findPreference("pref_currency")).setValueIndex(1);
        list(start(NewestActivity.class, null), android.R.id.content).getChildAt(0).performClick();
        Activity product = start(ProductActivity.class, started("ProductActivity"));
        assertEquals("Coffee table", ((ProductActivity) product).getSupportActionBar().getTitle());
        assertEquals("72.68 EUR", text(product.getWindow().getDecorView(), R.id.price));
        product.findViewById(R.id.open).performClick();
        assertEquals("http://shop.catalog.example/item/4", shadowOf(product).getNextStartedActivity().getDataString());
    }

    @Test
    public void aboutShowsTheVersionAndItsButtonsOpenStoreAndEmail() {
        Activity about = start(AboutActivity.class, null);
        ViewGroup buttons = (ViewGroup) about.findViewById(R.id.version).getParent();
        assertEquals("Version 1.15.0 (67)", text(buttons, R.id.version));
        // Buttons are picked by index within the version view's parent. Child 14 must start a
        // chooser wrapping an email intent, which is read back through EXTRA_INTENT.
        buttons.getChildAt(14).performClick();
        Intent email = shadowOf(about).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("contact.two@mail.example", email.getStringArrayExtra(Intent.EXTRA_EMAIL)[1]);
        assertTrue(email.getStringExtra(Intent.EXTRA_TEXT).startsWith("Version 1.15.0 (67)"));
        String web = "http://play.google.com/store/apps/details?id=cheap.shoes.online";
        // With activity checks on, starting an intent that no activity resolves would throw, so
        // the store page URL gets a registered handler first.
        shadowOf(about.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(web)), new ResolveInfo());
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        buttons.getChildAt(5).performClick();
        assertEquals(web, shadowOf(about).getNextStartedActivity().getDataString());
    }

}
