/*
 * Feeds a pager of share pages. Position 0 always shows the bitmap fixed at construction, and
 * every later position p loads images[p - 1] with Picasso.
 */
package adapters;

import android.graphics.Bitmap;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

import app.ui.binding.ImageBaseBinding;
import de.welravel.R;

/**
 * Pages of the share picture: first the given bitmap (the map snapshot or a placeholder), then the
 * ride's photos.
 */
public final class SharePreviewAdapter extends RecyclerView.Adapter<SharePreviewAdapter.PageHolder> {
    private final Bitmap bitmap;
    /**
     * Read at bind time and never copied, so whoever replaces or edits it has to notify the
     * adapter.
     */
    public List<Uri> images = new ArrayList<>();

    public SharePreviewAdapter(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    @Override
    public int getItemCount() {
        // There is one page more than there are photos: with two photos the count is 3, and page 2
        // shows images.get(1).
        return images.size() + 1;
    }

    @NonNull
    @Override
    public PageHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ImageBaseBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                R.layout.item_share_image_viewholder, parent, false);
        return new PageHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull PageHolder holder, int position) {
        if (position == 0) {
            // Even with an empty images list there is still one page, and it shows only the
            // bitmap.
            holder.binding.image.setImageBitmap(bitmap);
        } else {
            Picasso.get().load(images.get(position - 1)).into(holder.binding.image);
        }
    }

    public static final class PageHolder extends RecyclerView.ViewHolder {
        final ImageBaseBinding binding;

        PageHolder(ImageBaseBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
