package midevo.alexey.chinacategories;

import android.content.Intent;
import android.os.Bundle;
import android.widget.GridView;

import midevo.alexey.chinacategories.adapters.CategoriesListAdapter;
import midevo.alexey.chinacategories.utils.SettingsUtils;

public class CategoriesActivity extends BaseAppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getSupportActionBar().setTitle(R.string.activity_categories_title);
        CategoriesListAdapter adapter = new CategoriesListAdapter(SettingsUtils.getSettings(this).getCategories(), this);
        GridView grid = new GridView(this);
        grid.setNumColumns(2);
        grid.setAdapter(adapter);
        grid.setOnItemClickListener((parent, view, position, id) ->
                startActivity(new Intent(this, CategoryActivity.class).putExtra("category", adapter.getItem(position)))
        );
        setContentView(grid);
    }

}
