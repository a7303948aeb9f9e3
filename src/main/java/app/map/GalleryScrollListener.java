/*
 * Keeps the gallery's "n/total" label in step with the page the user swipes to. It reacts only
 * when scrolling settles, finds the first fully visible item and passes its index to
 * ImageGalleryFragment.updateCounter.
 */
package app.map;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

public final class GalleryScrollListener extends RecyclerView.OnScrollListener
{
    public final ImageGalleryFragment callback;
    
    public GalleryScrollListener(final ImageGalleryFragment callback) {
        super();
        this.callback = callback;
    }
    
    // Updates the page counter once scrolling has come to rest
    @Override
    public final void onScrollStateChanged(final RecyclerView recyclerView, final int newState) {
        Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            final RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
            LinearLayoutManager linearLayoutManager;
            // With any other layout manager, or none at all, the listener does nothing.
            if (layoutManager instanceof LinearLayoutManager) {
                linearLayoutManager = (LinearLayoutManager)layoutManager;
            }
            else {
                linearLayoutManager = null;
            }
            if (linearLayoutManager == null) {
                return;
            }
            final int firstCompletelyVisibleItemPosition = linearLayoutManager.findFirstCompletelyVisibleItemPosition();
            // NO_POSITION means no item is fully visible. In that case the label keeps its last
            // value.
            if (firstCompletelyVisibleItemPosition != RecyclerView.NO_POSITION) {
                this.callback.updateCounter(firstCompletelyVisibleItemPosition);
            }
        }
    }
}
