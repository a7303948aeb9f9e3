/*
 * A LinearLayoutManager that sizes every item along the scroll direction to a fraction of the
 * list's size minus its padding. It does this in checkLayoutParams, so the size is written into
 * each item's layout params whenever RecyclerView checks them.
 */
package de.welravel.helper.utils;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A linear list whose items take the given share of the list's inner width (horizontal) or height
 * (vertical), so that the next item peeks in: 0.9 leaves a tenth for it.
 */
public final class RatioLayoutManager extends LinearLayoutManager {
    /**
     * A fraction of the inner size; it is multiplied in and not checked against any range.
     */
    private final float ratio;

    public RatioLayoutManager(Context context, int orientation, boolean reverseLayout, float ratio) {
        super(context, orientation, reverseLayout);
        this.ratio = ratio;
    }

    /** Called for each item before it is laid out: its size along the list is set here. */
    @Override
    public boolean checkLayoutParams(RecyclerView.LayoutParams params) {
        if (getOrientation() == HORIZONTAL) {
            // With width 1000, padding 20 on each side and ratio 0.9, the width is (1000 - 40) *
            // 0.9 = 864; the int cast drops any fraction.
            params.width = (int) ((getWidth() - getPaddingLeft() - getPaddingRight()) * ratio);
        } else {
            // The same rule for a vertical list, using the height and the top and bottom padding.
            params.height = (int) ((getHeight() - getPaddingTop() - getPaddingBottom()) * ratio);
        }
        // Always accepts the params, so RecyclerView keeps them, with the size just written, and
        // does not generate new ones.
        return true;
    }
}
