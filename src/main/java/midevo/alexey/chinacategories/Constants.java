/*
 * Builds the server endpoint URLs and holds preference keys, home page limits and search parameter
 * names. Each app URL is the base, a slash, BuildConfig.APPLICATION_ID and a path suffix, so each
 * build flavor asks the server for its own catalog.
 */
package midevo.alexey.chinacategories;

import java.util.Locale;

/**
 * Common constants storage
 */
public interface Constants {
    String API_BASE_URL = "http://categories.catalog.example";
    String API_BASE_APP_URL = API_BASE_URL + '/' + BuildConfig.APPLICATION_ID;
    String API_NEWEST_URL = API_BASE_APP_URL + "/newest";
    String API_POPULAR_URL = API_BASE_APP_URL + "/popular";
    String API_SEARCH_URL = API_BASE_APP_URL + "/search";
    /**
     * This is fixed when the interface is initialized, using the default locale language at that
     * moment (e.g. "en" gives ".../settings/en"). getSettingsUrl builds the same URL for another
     * language.
     */
    String API_SETTINGS_URL = getSettingsUrl(Locale.getDefault().getLanguage());
    String API_TRANSLATE_URL = "http://translate.catalog.example/translate";
    String API_REALTIME_URL = "http://api.realtime.catalog.example";

    static String getSettingsUrl(String language) {
        return API_BASE_APP_URL + "/settings" + '/' + language;
    }

    String DEFAULT_LOCALE = "en_EN";
    String DEFAULT_CURRENCY = "USD";
    String PREF_SETTINGS = "pref_settings";
    String PREF_SETTINGS_CREATED_AT = "pref_settings_created_at";
    /**
     * MainActivity sends these as the limit parameter for the home newest grid and popular list.
     */
    int HOME_NEWEST_LIMIT = 6;
    int HOME_POPULAR_LIMIT = 4;

    // search parameters
    String SEARCH_PARAM_QUERY = "query";
    String SEARCH_PARAM_MIN_PRICE = "minPrice";
    String SEARCH_PARAM_MAX_PRICE = "maxPrice";
    String SEARCH_PARAM_SORT_FIELD = "sortField";
    String SEARCH_PARAM_SORT_ORDER = "sortOrder";
    String SEARCH_PARAM_IN_STOCK = "inStock";
    String SEARCH_PARAM_IS_FREE_SHIPPING = "freeShipping";
    String SEARCH_PARAM_PAGE = "page";
    String SEARCH_PARAM_LIMIT = "limit";
    String SEARCH_PARAM_CURRENCY = "currency";

}
