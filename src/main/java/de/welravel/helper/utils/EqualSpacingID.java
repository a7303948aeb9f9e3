/*
 * An item decoration that reads the spacing in pixels from the constructor and sets each item's
 * offsets from its adapter position and the list orientation. Only the last item gets trailing
 * space, so two neighbours are separated by one spacing, not two.
 */
package de.welravel.helper.utils;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Puts the same spacing around the items of a list: before every item and after the last one along
 * the list, and on both sides across it. The direction comes from the list's layout manager.
 */
public final class EqualSpacingID extends RecyclerView.ItemDecoration {
    /**
     * In pixels, applied as is on every side that gets space.
     */
    private final int spacing;

    /** mode is the display mode of the app build; the callers' lists are all linear. */
    public EqualSpacingID(int spacing, int mode) {
        this.spacing = spacing;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        // This can be NO_POSITION (-1) for a view being removed; such a view is not treated as
        // last unless the list is empty.
        int position = parent.getChildAdapterPosition(view);
        boolean last = position == state.getItemCount() - 1;
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        // Any layout manager that is not a horizontal LinearLayoutManager, including a grid, takes
        // the vertical branch.
        boolean horizontal = layoutManager instanceof LinearLayoutManager
                && ((LinearLayoutManager) layoutManager).getOrientation() == RecyclerView.HORIZONTAL;
        if (horizontal) {
            // With spacing 8 in a horizontal list of 3, items 0 and 1 get left 8, top 8, right 0,
            // bottom 8, and item 2 also gets right 8.
            outRect.set(spacing, spacing, last ? spacing : 0, spacing);
        } else {
            // With spacing 8 in a vertical list, every item gets 8 on the left, top and right, and
            // only the last one also gets 8 at the bottom.
            outRect.set(spacing, spacing, spacing, last ? spacing : 0);
        }
    }
}
