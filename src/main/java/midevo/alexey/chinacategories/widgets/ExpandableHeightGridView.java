/*
 * When expanded, the grid is measured with the largest allowed height in AT_MOST mode, so its
 * measured height covers every row rather than only the space offered.
 */
package midevo.alexey.chinacategories.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

public class ExpandableHeightGridView extends GridView {

    private boolean mExpanded;

    public ExpandableHeightGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Takes effect on the next measure pass, because no relayout is requested here.
     */
    public void setExpanded(boolean expanded) {
        mExpanded = expanded;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec,
                mExpanded ? MeasureSpec.makeMeasureSpec(MEASURED_SIZE_MASK, MeasureSpec.AT_MOST) : heightMeasureSpec);
    }

}
