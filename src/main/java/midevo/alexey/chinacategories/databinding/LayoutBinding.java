/*
 * Fills every declared field of a subclass by reflection as it is constructed: the field name
 * becomes a resource id, and the view with that id is looked up under the root. The
 * ViewDataBinding hooks are empty, so no variables or bindings ever run.
 */
package midevo.alexey.chinacategories.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;

import java.lang.reflect.Field;

/** Data binding's generated code, by hand: each field holds the view whose id is its name. */
abstract class LayoutBinding extends ViewDataBinding {

    LayoutBinding(View root) {
        super(null, root, 0);
        try {
            for (Field field : getClass().getDeclaredFields()) {
                // Adds an underscore before each capital letter or digit and lowercases the
                // result, so adHomeCenter2 becomes ad_home_center_2.
                String id = field.getName().replaceAll("([A-Z0-9])", "_$1").toLowerCase();
                View view = root.findViewById(root.getResources().getIdentifier(id, "id", root.getContext().getPackageName()));
                // A field whose type directly extends LayoutBinding is built from the found view,
                // so the nested binding searches only inside that view.
                field.set(this, field.getType().getSuperclass() == LayoutBinding.class
                        ? field.getType().getDeclaredConstructor(View.class).newInstance(view) : view);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

}
