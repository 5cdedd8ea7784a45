/*
 * Callback that initAd runs after an ad loads; by default it does nothing.
 */
package midevo.alexey.chinacategories.ads;

public class AdListener {

    public void onAdComplete() {
    }

}
