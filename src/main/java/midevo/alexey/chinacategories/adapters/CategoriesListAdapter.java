/*
 * Lists categories with the platform's one-line row layout, and each row's text comes from
 * Category.toString, which is the category's name.
 */
package midevo.alexey.chinacategories.adapters;

import android.content.Context;
import android.widget.ArrayAdapter;

import midevo.alexey.chinacategories.models.api.Category;

import java.util.List;

public class CategoriesListAdapter extends ArrayAdapter<Category> {

    public CategoriesListAdapter(List<Category> categories, Context context) {
        super(context, android.R.layout.simple_list_item_1, categories);
    }

}
