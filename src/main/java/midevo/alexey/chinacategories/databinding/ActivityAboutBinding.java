/*
 * Typed access to the about layout's toolbar and version text, which LayoutBinding fills from ids
 * matching the field names.
 */
package midevo.alexey.chinacategories.databinding;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

public class ActivityAboutBinding extends LayoutBinding {

    public Toolbar toolbar;
    public TextView version;

    public ActivityAboutBinding(View root) {
        super(root);
    }

}
