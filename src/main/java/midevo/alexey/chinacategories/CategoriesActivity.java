/*
 * Shows the stored categories in a two-column grid built in code and opens the category screen for
 * the tapped one, passing the Category object itself as the serializable extra "category".
 */
package midevo.alexey.chinacategories;

import android.content.Intent;
import android.os.Bundle;
import android.widget.GridView;

import midevo.alexey.chinacategories.adapters.CategoriesListAdapter;
import midevo.alexey.chinacategories.models.api.Settings;
import midevo.alexey.chinacategories.utils.SettingsUtils;

import java.util.ArrayList;

public class CategoriesActivity extends BaseAppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getSupportActionBar().setTitle(R.string.activity_categories_title);
        Settings settings = SettingsUtils.getSettings(this);
        // getSettings gives null until settings have been saved, and then the grid starts empty
        // instead of failing.
        CategoriesListAdapter adapter = new CategoriesListAdapter(
                settings == null ? new ArrayList<>() : settings.getCategories(), this);
        GridView grid = new GridView(this);
        grid.setNumColumns(2);
        grid.setAdapter(adapter);
        // adapter.getItem(position) works because grid positions match list indices one to one.
        grid.setOnItemClickListener((parent, view, position, id) ->
                startActivity(new Intent(this, CategoryActivity.class).putExtra("category", adapter.getItem(position)))
        );
        setContentView(grid);
    }

}
