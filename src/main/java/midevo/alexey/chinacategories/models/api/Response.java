/*
 * Wraps a list of products stored under the field products.
 */
package midevo.alexey.chinacategories.models.api;

import java.util.List;

public class Response {

    private List<Product> products;

    public List<Product> getProducts() {
        return products;
    }

}
