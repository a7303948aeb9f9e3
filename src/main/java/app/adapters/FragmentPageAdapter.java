package app.adapters;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import collections.EmptyItemList;

import java.util.List;

/**
 * Pages come from the fragments list, which starts empty, so the pager shows nothing until a list
 * is assigned.
 */
public final class FragmentPageAdapter extends FragmentStateAdapter {


    public List<? extends Fragment> fragments = EmptyItemList.INSTANCE;


    public FragmentPageAdapter(FragmentActivity fm) {
        super(fm);
    }

    @Override
    public int getItemCount() {
        return fragments.size();
    }
}
