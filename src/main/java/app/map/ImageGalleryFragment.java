/*
 * Shows a list of image URIs in a dialog as a horizontal pager that starts at a given index, with
 * a "position/total" label. onCreateView inflates the binding and makes the dialog window
 * transparent. onViewCreated hands the images to the adapter, attaches the layout manager and a
 * PagerSnapHelper, jumps to the start index, sets the first label, and adds an image click
 * listener and a GalleryScrollListener that calls updateCounter. Every method reads the binding
 * field, which must be set by onCreateView first; otherwise it throws
 * UninitializedPropertyAccessException.
 */
package app.map;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SnapHelper;

import de.welravel.R;

import java.util.LinkedHashMap;
import java.util.List;

import app.adapters.GalleryImageAdapter;
import app.ui.binding.RideListBaseBinding;
import kotlin.jvm.internal.Intrinsics;

public final class ImageGalleryFragment extends DialogFragment
{
    /**
     * Created once for each fragment instance. It only receives its images in onViewCreated.
     */
    public final GalleryImageAdapter adapter;
    public RideListBaseBinding binding;
    /**
     * Cleared when the view is destroyed.
     */
    public final LinkedHashMap cache;
    /**
     * Keeps the list reference it was given. The constructor does not copy it.
     */
    public final List<Uri> images;
    public final int startIndex;
    
    /**
     * Used when the system re-creates the gallery, as after a rotation. The images and start index
     * are not kept, so the gallery closes at once (onCreate).
     */
    public ImageGalleryFragment() {
        this(java.util.Collections.emptyList(), 0);
    }

    public ImageGalleryFragment(final List<? extends Uri> images, final int startIndex) {
        this.cache = new LinkedHashMap();
        this.images = (List<Uri>)images;
        this.startIndex = startIndex;
        this.adapter = new GalleryImageAdapter();
    }
    
    /**
     * Turns the 0-based index into a 1-based label: index 2 of 5 images shows "3/5".
     */
    public final void updateCounter(final int i2) {
        final StringBuilder sb = new StringBuilder();
        sb.append(i2 + 1);
        sb.append('/');
        sb.append(this.images.size());
        final String string = sb.toString();
        final RideListBaseBinding binding = this.binding;
        if (binding != null) {
            binding.label.setText((CharSequence)string);
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }
    
    @Override
    public View onCreateView(final LayoutInflater layoutInflater, final ViewGroup viewGroup, final Bundle bundle) {
        (this.binding = (RideListBaseBinding)androidx.activity.e_2.a(layoutInflater, "inflater", layoutInflater, R.layout.fragment_image_gallery, viewGroup, false, null, "inflate(inflater, layout\u2026 container, attachToRoot)")).setLifecycleOwner(this.getViewLifecycleOwner());
        // The window is only adjusted when the fragment shows as a dialog. When it is embedded,
        // getDialog is null and this is skipped.
        if (this.getDialog() != null) {
            final Dialog dialog = this.getDialog();
            Intrinsics.checkNotNull(dialog);
            if (dialog.getWindow() != null) {
                final Dialog dialog2 = this.getDialog();
                Intrinsics.checkNotNull(dialog2);
                final Window window = dialog2.getWindow();
                Intrinsics.checkNotNull(window);
                // Colour 0 is fully transparent, so only the gallery content is visible over the
                // screen behind it.
                window.setBackgroundDrawable(new ColorDrawable(0));
                final Dialog dialog3 = this.getDialog();
                Intrinsics.checkNotNull(dialog3);
                final Window window2 = dialog3.getWindow();
                Intrinsics.checkNotNull(window2);
                window2.setSoftInputMode(4);
            }
        }
        final ViewDataBinding binding = (ViewDataBinding)this.binding;
        if (binding != null) {
            final View root = binding.getRoot();
            Intrinsics.checkNotNullExpressionValue(root, "binding.root");
            return root;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }
    
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        this.cache.clear();
    }
    
    @Override
    public void onViewCreated(final View view, final Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        final GalleryImageAdapter adapter = this.adapter;
        final List<Uri> images = this.images;
        Intrinsics.checkNotNullParameter(images, "value");
        // notifyDataSetChanged makes the adapter rebind all items for the new list.
        adapter.images = images;
        adapter.notifyDataSetChanged();
        final RideListBaseBinding binding = this.binding;
        if (binding != null) {
            final RecyclerView recyclerView = binding.recyclerView;
            final Context context = recyclerView.getContext();
            recyclerView.setLayoutManager(new LinearLayoutManager(context, 0, false));
            recyclerView.setAdapter(adapter);
            // Snaps the horizontal list to one image at a time
            final SnapHelper snapHelper = new androidx.recyclerview.widget.PagerSnapHelper();
            final RideListBaseBinding binding2 = this.binding;
            if (binding2 != null) {
                snapHelper.attachToRecyclerView(binding2.recyclerView);
                final RideListBaseBinding binding3 = this.binding;
                if (binding3 != null) {
                    // The jump does not animate, and the scroll listener is only added below, so
                    // the first label is set here directly.
                    binding3.recyclerView.scrollToPosition(this.startIndex);
                    this.updateCounter(this.startIndex);
                    final RideListBaseBinding binding4 = this.binding;
                    if (binding4 != null) {
                        // Clicks on the image view go to a FragmentActionClickListener with type
                        // 0.
                        binding4.image.setOnClickListener((View.OnClickListener)new FragmentActionClickListener(this, 0));
                        final RideListBaseBinding binding5 = this.binding;
                        if (binding5 != null) {
                            // Added last, so only scrolling after this setup changes the label.
                            binding5.recyclerView.addOnScrollListener(new GalleryScrollListener(this));
                        }
                        else {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                    }
                    else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                }
                else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            }
            else {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        }
        else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }

    @Override
    public void onCreate(final Bundle bundle) {
        super.onCreate(bundle);
        // Re-created by the system, without its images.
        if (bundle != null) dismiss();
        // setStyle has to run before the dialog is built, which is why it is called in onCreate.
        this.setStyle(2, R.style.Theme_AppCompat_Light);
    }
}
