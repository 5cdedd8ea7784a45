/*
 * Keeps one loaded ad per screen place in a process-wide singleton. On first use, displayAd loads
 * an ad for the place and, once it arrives, calls itself again to fill the container.
 */
package midevo.alexey.chinacategories.ads;

import android.view.View;
import android.view.ViewGroup;

import adnetwork.Ad;
import midevo.alexey.chinacategories.BuildConfig;

import java.util.EnumMap;
import java.util.Map;

public class AdsManager {

    public enum Place {HOME_TOP, HOME_CENTER, HOME_CENTER_2, HOME_BOTTOM, PRODUCT_LIST, SEARCH_DIALOG}

    private static final AdsManager INSTANCE = new AdsManager();
    private final Map<Place, Ad> mAds = new EnumMap<>(Place.class);

    public static AdsManager getInstance() {
        return INSTANCE;
    }

    public Ad getAd(Place place) {
        return mAds.get(place);
    }

    public void initAd(Place place, AdListener listener) {
        // The ad is stored under its place before the listener runs, so the repeated displayAd
        // call finds it and does not load again.
        Ad.load(BuildConfig.AD_GENDER, ad -> {
            mAds.put(place, ad);
            listener.onAdComplete();
        });
    }

    public void displayAd(Place place, ViewGroup container) {
        if (getAd(place) == null) {
            initAd(place, new AdListener() {
                @Override
                public void onAdComplete() {
                    displayAd(place, container);
                }
            });
            return;
        }
        // Clears any earlier ad view, so repeated calls leave exactly one child in the container.
        container.removeAllViews();
        container.addView(getAd(place).createView(container.getContext()));
        container.setVisibility(View.VISIBLE);
    }

}
