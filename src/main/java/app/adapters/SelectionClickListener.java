package app.adapters;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import lists.StringListAdapter;

/**
 * Kind 0 serves RideHistoryAdapter, any other kind StringListAdapter. The constructor order is
 * (adapter, holder, kind), unlike ClickListener's (kind, owner, target).
 */
public final class SelectionClickListener implements View.OnClickListener {
    @Override
    public void onClick(View view) {
        switch (kind) {
            case 0: {
                final var adapter = (RideHistoryAdapter) this.adapter;
                final var holder = (RideHistoryAdapter.RideViewHolder) this.holder;
                // The item is looked up from the holder at click time, so it reflects the current
                // list.
                final var ride = adapter.rides.get(holder.getBindingAdapterPosition());
                adapter.listener.onRideSelected(ride);
                break;
            }
            default: {
                final var adapter = (StringListAdapter) this.adapter;
                final var holder = (StringListAdapter.StringViewHolder) this.holder;
                final int defaultState = StringListAdapter.StringViewHolder.defaultState;
                final var item = adapter.items.get(holder.getBindingAdapterPosition());
                adapter.listener.onItemClicked(item);
                break;
            }
        }
    }

    public final int kind;
    public final RecyclerView.Adapter adapter;
    public final RecyclerView.ViewHolder holder;

    public SelectionClickListener(RecyclerView.Adapter adapter, RecyclerView.ViewHolder holder, int kind) {
        this.kind = kind;
        this.adapter = adapter;
        this.holder = holder;
    }
}
