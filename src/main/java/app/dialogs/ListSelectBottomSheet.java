/*
 * Shows a list of strings in a bottom sheet and reports the tapped one. The constructor wraps the
 * caller's listener in one that dismisses the sheet first, and hands that wrapper to a
 * StringListAdapter. onCreateView registers ExpandOnShowListener and inflates a data-bound layout.
 * onViewCreated attaches the adapter to the RecyclerView and gives it the items.
 */
package app.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import de.welravel.R;

import java.util.LinkedHashMap;
import java.util.List;

import app.adapters.StringListAdapter;
import app.ui.binding.AbstractListBinding;
import kotlin.jvm.internal.Intrinsics;

public final class ListSelectBottomSheet extends BottomSheetDialogFragment {
  public AbstractListBinding binding;
  public final LinkedHashMap cache = new LinkedHashMap();
  public final StringListAdapter adapter;
  public final List<String> items;
  public final StringSelectListener listener;

  /**
   * Used when the system re-creates the sheet, as after a rotation. The items and listener are not
   * kept, so the sheet closes at once (onCreate).
   */
  public ListSelectBottomSheet() {
    this(java.util.Collections.emptyList(), null);
  }

  /**
   * Neither argument is checked here; a null list fails the not-null check in onViewCreated.
   */
  public ListSelectBottomSheet(List<String> list, StringSelectListener listener) {
    this.items = list;
    this.listener = listener;
    StringSelectListener stringSelectListener = new StringSelectListener() {
      @Override
      public final void onItemSelected(String value) {
        Intrinsics.checkNotNullParameter(value, "item");
        ListSelectBottomSheet.this.dismiss();
        ListSelectBottomSheet.this.listener.onItemSelected(value);
      }
    };
    this.adapter = new StringListAdapter(stringSelectListener);
  }

  public final void onCreate(Bundle bundle) {
    super.onCreate(bundle);
    // Re-created by the system, without its items and listener.
    if (bundle != null) dismiss();
    setStyle(0, R.style.TransparentBottomSheetDialogTheme);
  }

  public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
    Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
    Dialog dialog = this.getDialog();
    // The listener must be set before the dialog is shown so the sheet opens expanded; if there is
    // no dialog, none is set.
    if (dialog != null) {
      dialog.setOnShowListener(new ExpandOnShowListener(this));
    }
    // Inflated with no parent and without attaching; the dialog adds the returned root itself.
    ViewDataBinding viewDataBinding = DataBindingUtil.inflate(layoutInflater, R.layout.bottom_sheet_dialog_list_options, null, false, null);
    Intrinsics.checkNotNullExpressionValue(viewDataBinding, "inflate(inflater, layout\u2026 container, attachToRoot)");
    this.binding = (AbstractListBinding)viewDataBinding;
    // Ties binding updates to the view's lifecycle rather than the fragment's, so they stop when
    // the view is destroyed.
    this.binding.setLifecycleOwner(this.getViewLifecycleOwner());
    viewDataBinding = this.binding;
    if (viewDataBinding != null) {
      View view = viewDataBinding.getRoot();
      Intrinsics.checkNotNullExpressionValue(view, "binding.root");
      return view;
    }
    Intrinsics.throwUninitializedPropertyAccessException("binding");
    throw null;
  }

  public final void onDestroyView() {
    super.onDestroyView();
    this.cache.clear();
  }

  public final void onViewCreated(View view, Bundle bundle) {
    Intrinsics.checkNotNullParameter(view, "view");
    super.onViewCreated(view, bundle);
    AbstractListBinding abstractListBinding = this.binding;
    if (abstractListBinding != null) {
      RecyclerView recyclerView = abstractListBinding.recyclerView;
      // Orientation 1 is vertical and not reversed, so items run top to bottom in list order.
      recyclerView.setLayoutManager(new LinearLayoutManager((Context)recyclerView.getContext(), 1, false));
      StringListAdapter stringListAdapter = this.adapter;
      recyclerView.setAdapter(stringListAdapter);
      List<String> list = this.items;
      Intrinsics.checkNotNullParameter(list, "value");
      // Items are set after the adapter is attached, and notifyDataSetChanged makes the
      // RecyclerView bind them; an empty list shows an empty sheet.
      stringListAdapter.items = list;
      stringListAdapter.notifyDataSetChanged();
      return;
    }
    Intrinsics.throwUninitializedPropertyAccessException("binding");
    throw null;
  }
}
