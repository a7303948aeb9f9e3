/*
 * Keeps the ride's photo list on screen in step with an observed list of image URIs. For each
 * non-null list, a new list built from one parsed Uri plus the observed URIs replaces the
 * adapter's images, and the whole data set is marked changed. The empty-state layout and the image
 * RecyclerView are then swapped by whether the input had items, and the fragment saves the ride
 * images. A null list changes nothing and saves nothing.
 */
package app.map;

import android.net.Uri;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import adapters.RideImageAdapter;
import de.welravel.fragment.RideDetailsFragment;
import de.welravel.helper.ExtentionKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.List;

import app.ui.binding.TrackScreenBinding;

public final class ImageListObserver extends Lambda implements Function1 {
    public final RideDetailsFragment fragment;

    public ImageListObserver(RideDetailsFragment rideDetailsFragment) {
        super(1);
        this.fragment = rideDetailsFragment;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        List<Uri> list = (List) obj;
        if (list != null) {
            Uri[] uris = new Uri[1];
            Uri uri = Uri.parse("");
            Intrinsics.checkNotNullExpressionValue(uri, "parse(this)");
            uris[0] = uri;
            // The one-element array goes through n_2.X, and the observed URIs are appended to the
            // returned list, which therefore has to accept addAll.
            List images = androidx.activity.n_2.X(uris);
            images.addAll(list);
            RideImageAdapter adapter = this.fragment.photoAdapter;
            adapter.images = images;
            adapter.notifyDataSetChanged();
            // Visibility is decided by the observed list rather than the adapter's list, which
            // also holds the entry built above.
            if (!list.isEmpty()) {
                TrackScreenBinding trackScreenBinding = this.fragment.getBinding();
                Intrinsics.checkNotNull(trackScreenBinding);
                LinearLayout linearLayout = trackScreenBinding.noImagesYetLayout;
                Intrinsics.checkNotNullExpressionValue(linearLayout, "binding.noImagesYetLayout");
                ExtentionKt.gone(linearLayout);
                TrackScreenBinding trackScreenBinding2 = this.fragment.getBinding();
                Intrinsics.checkNotNull(trackScreenBinding2);
                RecyclerView recyclerView = trackScreenBinding2.list;
                Intrinsics.checkNotNullExpressionValue(recyclerView, "binding.recyclerViewImages");
                ExtentionKt.visible(recyclerView);
            } else {
                TrackScreenBinding trackScreenBinding3 = this.fragment.getBinding();
                Intrinsics.checkNotNull(trackScreenBinding3);
                LinearLayout linearLayout2 = trackScreenBinding3.noImagesYetLayout;
                Intrinsics.checkNotNullExpressionValue(linearLayout2, "binding.noImagesYetLayout");
                ExtentionKt.visible(linearLayout2);
                TrackScreenBinding trackScreenBinding4 = this.fragment.getBinding();
                Intrinsics.checkNotNull(trackScreenBinding4);
                RecyclerView recyclerView2 = trackScreenBinding4.list;
                Intrinsics.checkNotNullExpressionValue(recyclerView2, "binding.recyclerViewImages");
                ExtentionKt.gone(recyclerView2);
            }
            // Saving runs after both branches, so an empty image list is saved too.
            this.fragment.saveRideImages();
        }
        return Unit.INSTANCE;
    }
}
