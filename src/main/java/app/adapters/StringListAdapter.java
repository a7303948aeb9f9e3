/*
 * Shows the public items list as text rows; the owner sets the list and notifies the adapter.
 * Binding only writes the text, while the tap handling is set up once per holder when the holder
 * is created.
 */
package app.adapters;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.dialogs.StringSelectListener;
import app.ui.binding.PageTitleBinding;

import de.welravel.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The string list of ListSelectBottomSheet (lists.StringListAdapter in SelectionClickListener): one
 * item_simple_text row per string; a tap on a row hands its string to the listener.
 */
public final class StringListAdapter extends RecyclerView.Adapter<StringListAdapter.StringViewHolder> {
    public List<String> items = new ArrayList<>();
    public final StringSelectListener listener;

    public StringListAdapter(StringSelectListener listener) {
        this.listener = listener;
    }

    @Override
    public StringViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        PageTitleBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                R.layout.item_simple_text, parent, false);
        StringViewHolder holder = new StringViewHolder(binding);
        // This is set once per holder rather than on every bind. The listener receives the adapter
        // and the holder instead of a fixed position, so a recycled holder needs no new listener.
        binding.getRoot().setOnClickListener(new SelectionClickListener(this, holder, 1));
        return holder;
    }

    @Override
    public void onBindViewHolder(StringViewHolder holder, int position) {
        // Rebinding a recycled holder only swaps its text.
        holder.binding.titleLabel.setText(items.get(position));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static final class StringViewHolder extends RecyclerView.ViewHolder {
        public static final int defaultState = 0;
        public final PageTitleBinding binding;

        public StringViewHolder(PageTitleBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
