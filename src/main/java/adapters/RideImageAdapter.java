/*
 * Backs a strip of photo tiles in which images always begins with the add tile and is followed by
 * the ride's photos. setList and submitList rebuild that list and rebind everything, and getList
 * returns the photos without the tile. onBindViewHolder turns each entry into either the add tile
 * or a photo tile, and every tap on either kind goes to the RideImageListener.
 */
package adapters;

import android.net.Uri;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.ui.binding.IconRowBinding;
import de.welravel.R;
import de.welravel.helper.ExtentionKt;
import listeners.RideImageListener;

/**
 * A ride's photos in a strip: the first tile adds a photo, each further tile shows one photo with a
 * button that removes it.
 */
public final class RideImageAdapter extends RecyclerView.Adapter<RideImageAdapter.ImageHolder> {
    /**
     * Every tap is passed here; the adapter itself keeps no selection or removal state.
     */
    private final RideImageListener listener;

    /** The tiles: an empty Uri stands for the add tile, every other entry is a photo. */
    public List<Uri> images = new ArrayList<>(Collections.singletonList(Uri.EMPTY));

    public RideImageAdapter(RideImageListener listener) {
        this.listener = listener;
    }

    /** The photos, without the add tile. */
    public List<Uri> getList() {
        // Returns a view backed by the current images list, not a copy. It needs the add tile at
        // index 0, and an empty images list makes subList(1, 0) throw.
        return images.subList(1, images.size());
    }

    /** Shows these photos after the add tile. */
    public void setList(List<Uri> list) {
        // A fresh list replaces images instead of editing it, so a view that getList returned
        // earlier still points at the old tiles.
        List<Uri> tiles = new ArrayList<>();
        tiles.add(Uri.EMPTY);
        if (list != null) {
            tiles.addAll(list);
        }
        images = tiles;
        notifyDataSetChanged();
    }

    public void submitList(List<Uri> list) {
        setList(list);
    }

    @Override
    public int getItemCount() {
        return images.size();
    }

    @NonNull
    @Override
    public ImageHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        IconRowBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                R.layout.item_ride_image, parent, false);
        return new ImageHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull ImageHolder holder, int position) {
        IconRowBinding binding = holder.binding;
        Uri uri = images.get(position);
        // The kind of tile comes from the entry itself, not from its being at position 0.
        boolean addTile = uri.toString().isEmpty();
        // leftIcon always gets the opposite flag to actionButton and rightIcon, so each tile kind
        // uses one set of views.
        ExtentionKt.setHidden(binding.leftIcon, !addTile);
        ExtentionKt.setHidden(binding.actionButton, addTile);
        ExtentionKt.setHidden(binding.rightIcon, addTile);
        if (addTile) {
            binding.getRoot().setOnClickListener(v -> listener.onAddClicked());
            return;
        }
        Picasso.get().load(uri).into(binding.rightIcon);
        binding.actionButton.setOnClickListener(v -> listener.onImageRemoved(uri));
        // The position counts the add tile, so a tap on the first photo reports 1, not 0.
        binding.getRoot().setOnClickListener(v -> listener.onImageClicked(holder.getBindingAdapterPosition()));
    }

    public static final class ImageHolder extends RecyclerView.ViewHolder {
        final IconRowBinding binding;

        ImageHolder(IconRowBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
