/*
 * Shows OptionItem rows and reports picks by row position. options and mode are public fields that
 * the owner sets, and the adapter keeps no copy of them, so the owner has to notify it after
 * changing either. Each bind sets the title, the selected state taken from mode and the enabled
 * state. It then attaches a click listener that checks enabled again at tap time.
 */
package app.adapters;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.dialogs.OptionsBottomSheet;
import app.model.OptionItem;
import app.ui.binding.CardTextBindingBase;

import de.welravel.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The rows of OptionsBottomSheet: one item_bottom_sheet_option card per option, the one at mode
 * marked as chosen; a tap on an option that can be picked hands the row's position to the listener.
 */
public final class OptionsAdapter extends RecyclerView.Adapter<OptionsAdapter.OptionViewHolder> {
    public List<OptionItem> options = new ArrayList<>();
    /**
     * Null marks no row as chosen; otherwise it holds the chosen row's index, so mode 2 selects
     * the third row.
     */
    public Integer mode;
    public final OptionsBottomSheet.OptionSelectListener listener;

    public OptionsAdapter(OptionsBottomSheet.OptionSelectListener listener) {
        this.listener = listener;
    }

    @Override
    public OptionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        CardTextBindingBase binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                R.layout.item_bottom_sheet_option, parent, false);
        return new OptionViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(OptionViewHolder holder, int position) {
        holder.binding.bodyText.setText(options.get(position).title);
        // When mode is null, the null check keeps the Integer from being unboxed.
        holder.binding.getRoot().setSelected(mode != null && mode == position);
        // An option that cannot be picked freely (a pro map style for a user who is not pro) is shown but not chosen.
        holder.binding.getRoot().setEnabled(options.get(position).enabled);
        holder.binding.getRoot().setOnClickListener(v -> {
            // The position is read when the row is tapped, not when it is bound, so a row that has
            // moved is checked and reported at its current index.
            if (options.get(holder.getBindingAdapterPosition()).enabled) {
                listener.selectOption(holder.getBindingAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return options.size();
    }

    public static final class OptionViewHolder extends RecyclerView.ViewHolder {
        public final CardTextBindingBase binding;

        public OptionViewHolder(CardTextBindingBase binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
