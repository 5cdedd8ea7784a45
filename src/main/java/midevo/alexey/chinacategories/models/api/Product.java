/*
 * Read-only product with a title, price, currency and url. It is Serializable so activities can
 * pass it in an intent extra.
 */
package midevo.alexey.chinacategories.models.api;

import java.io.Serializable;

public class Product implements Serializable {

    private String title;
    private double price;
    private String currency;
    private String url;

    public String getTitle() {
        return title;
    }

    public double getPrice() {
        return price;
    }

    public String getCurrency() {
        return currency;
    }

    public String getUrl() {
        return url;
    }

}
