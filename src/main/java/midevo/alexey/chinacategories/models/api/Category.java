/*
 * A category holding only a name, which toString returns so list rows display it.
 */
package midevo.alexey.chinacategories.models.api;

import java.io.Serializable;

public class Category implements Serializable {

    private String name;

    public String getName() {
        return name;
    }

    @Override
    public String toString() {
        return name;
    }

}
