/*
 * Typed access to the newest-products layout's toolbar and product RecyclerView, which
 * LayoutBinding fills by name.
 */
package midevo.alexey.chinacategories.databinding;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;

public class ActivityNewestBinding extends LayoutBinding {

    public Toolbar toolbar;
    public RecyclerView products;

    public ActivityNewestBinding(View root) {
        super(root);
    }

}
