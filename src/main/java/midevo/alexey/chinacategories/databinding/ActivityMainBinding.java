/*
 * Holds the home layout's views, filled by LayoutBinding's name-based id lookup. Nested
 * LayoutBinding fields wrap sub-layouts, so one SectionBinding type serves the categories, newest
 * and popular sections, each found by its own id.
 */
package midevo.alexey.chinacategories.databinding;

import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import midevo.alexey.chinacategories.widgets.ExpandableHeightGridView;

public class ActivityMainBinding extends LayoutBinding {

    public DrawerLayout drawerLayout;
    public Toolbar toolbar;
    public FrameLayout adHomeTop;
    public FrameLayout adHomeCenter;
    /**
     * Maps to the id ad_home_center_2, because the digit also gets an underscore in front of it.
     */
    public FrameLayout adHomeCenter2;
    public FrameLayout adHomeBottom;
    public HomeSearchFormBinding homeSearchForm;
    public SectionBinding sectionCategories;
    public SectionBinding sectionNewest;
    public SectionBinding sectionPopular;

    public ActivityMainBinding(View root) {
        super(root);
    }

    public static class HomeSearchFormBinding extends LayoutBinding {

        public EditText filterQuery;
        public EditText filterMinPrice;
        public EditText filterMaxPrice;
        public View filterBtnSearch;

        public HomeSearchFormBinding(View root) {
            super(root);
        }

    }

    /**
     * Its fields are looked up inside the section's own root, so all three sections can reuse the
     * same child ids, such as label and recycler.
     */
    public static class SectionBinding extends LayoutBinding {

        public View sectionName;
        public TextView label;
        public ExpandableHeightGridView grid;
        public RecyclerView recycler;

        public SectionBinding(View root) {
            super(root);
        }

    }

}
