/*
 * Maps a layout resource id to the binding class that wraps that layout's root view, so the data
 * binding runtime can hand back a typed binding for each of the three activity layouts.
 */
package android.databinding;

import android.view.View;

import midevo.alexey.chinacategories.R;
import midevo.alexey.chinacategories.databinding.ActivityAboutBinding;
import midevo.alexey.chinacategories.databinding.ActivityMainBinding;
import midevo.alexey.chinacategories.databinding.ActivityNewestBinding;

/** What the data binding compiler generates for the app, written by hand. */
class DataBinderMapper {

    static final int TARGET_MIN_SDK = 21;

    ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        switch (layoutId) {
            case R.layout.activity_main:
                return new ActivityMainBinding(view);
            case R.layout.activity_newest:
                return new ActivityNewestBinding(view);
            case R.layout.activity_about:
                return new ActivityAboutBinding(view);
        }
        // A layout id not listed here gets null, so no binding exists for it.
        return null;
    }

}
