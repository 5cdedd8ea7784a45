/*
 * Wraps the category list, which SettingsUtils stores in preferences as JSON.
 */
package midevo.alexey.chinacategories.models.api;

import java.util.List;

public class Settings {

    private List<Category> categories;

    public List<Category> getCategories() {
        return categories;
    }

}
