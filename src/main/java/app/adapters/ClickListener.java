/*
 * Routes a click by its kind code. Kind 0 takes owner as a RideHistoryAdapter and target as its
 * RideViewHolder, then reports the ride at the holder's click-time position through onRideOpened.
 * Any other kind takes target as a Uri and hands it to the image listener of the ImagePreview
 * owner. A kind that does not match the objects passed fails on the casts.
 */
package app.adapters;

import android.net.Uri;
import android.view.View;

import gallery.ImagePreview;

public final class ClickListener implements View.OnClickListener {
    @Override
    public void onClick(View view) {
        switch (kind) {
            case 0: {
                final var adapter = (RideHistoryAdapter) owner;
                final var holder = (RideHistoryAdapter.RideViewHolder) target;
                final var ride = adapter.rides.get(holder.getBindingAdapterPosition());
                adapter.listener.onRideOpened(ride);
                break;
            }
            default: {
                final var uri = (Uri) target;
                final var preview = (ImagePreview) owner;
                final int defaultState = ImagePreview.defaultState;

                preview.imageListener.onImageClicked(uri);
                break;
            }
        }
    }

    public final int kind;
    public final Object owner;
    public final Object target;

    public ClickListener(int kind, Object owner, Object target) {
        this.kind = kind;
        this.owner = owner;
        this.target = target;
    }
}
