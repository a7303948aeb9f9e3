package adapters;

import android.net.Uri;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;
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
    private final RideImageListener listener;
    private List<Uri> list = new ArrayList<>();

    public RideImageAdapter(RideImageListener listener) {
        this.listener = listener;
    }

    public List<Uri> getList() {
        return list;
    }

    public void setList(List<Uri> list) {
        this.list = list == null ? new ArrayList<>() : list;
        notifyDataSetChanged();
    }

    public void submitList(List<Uri> list) {
        setList(list);
    }

    @Override
    public int getItemCount() {
        return list.size() + 1;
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
        boolean addTile = position == 0;
        ExtentionKt.setHidden(binding.leftIcon, !addTile);
        ExtentionKt.setHidden(binding.actionButton, addTile);
        ExtentionKt.setHidden(binding.rightIcon, addTile);
        if (addTile) {
            binding.getRoot().setOnClickListener(v -> listener.onAddClicked());
            return;
        }
        Uri uri = list.get(position - 1);
        Picasso.get().load(uri).into(binding.rightIcon);
        binding.actionButton.setOnClickListener(v -> listener.onImageRemoved(uri));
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
