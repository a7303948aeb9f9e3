/*
 * Shows images from the images Uri list in RecyclerView rows. Each row inflates item_gallery_image
 * through data binding, and on bind Picasso loads that row's Uri into its image view. The list
 * starts empty and is read again on every count and bind, so a replaced list shows only after the
 * adapter is told to refresh.
 */
package app.adapters;

import android.annotation.SuppressLint;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.ImageOnlyBinding;

import collections.EmptyItemList;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import de.welravel.R;

import java.util.List;

@SuppressLint("NotifyDataSetChanged")
public final class GalleryImageAdapter extends RecyclerView.Adapter {
    public List<? extends Uri> images = EmptyItemList.INSTANCE;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        // The parent supplies layout params while attachToParent stays false, because RecyclerView
        // adds the row view itself.
        ImageOnlyBinding binding = DataBindingUtil
                .inflate(layoutInflater, R.layout.item_gallery_image, parent,
                        false, null);
        return new ImageViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        final var holder = (ImageViewHolder) viewHolder;
        final var uri = images.get(position);
        Picasso picasso = Picasso.get();
        // Calling into() on a recycled row's image view replaces any earlier request still pending
        // for that view.
        picasso.load(uri).into(holder.binding.imageView);
    }

    @Override
    public int getItemCount() {
        return images.size();
    }

    public final class ImageViewHolder extends RecyclerView.ViewHolder {
        public final ImageOnlyBinding binding;

        public ImageViewHolder(ImageOnlyBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
