/*
 * Shows a titled list of options in a bottom sheet and reports the chosen position. The
 * constructor wraps the caller's listener in one that dismisses the sheet first, and builds an
 * OptionsAdapter with the given mode. onCreateView registers a SheetShowListener of kind 0 to
 * expand the sheet on show, inflates the layout and binds the cancel button, title and list by ID.
 * onViewCreated fills the list, sets the title from the dialog type and wires the cancel button.
 */
package app.dialogs;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.android.material.button.MaterialButton;

import de.welravel.R;
import de.welravel.helper.Constants;

import java.util.LinkedHashMap;
import java.util.List;

import app.adapters.OptionsAdapter;
import app.model.OptionItem;
import app.util.ViewFinder;
import app.views.BottomSheetDefaultBinding;
import kotlin.jvm.internal.Intrinsics;

public final class OptionsBottomSheet extends BottomSheetDialogFragment {
  public BottomSheetDefaultBinding binding;
  public final LinkedHashMap cache = new LinkedHashMap();
  public final Constants.BottomSheetDialogType dialogType;
  public final OptionSelectListener listener;
  public final OptionsAdapter adapter;
  public final List<OptionItem> options;
  public static final int defaultMode = 0;

  /**
   * mode is an Integer and may be null; it is stored on the adapter as is.
   */
  public OptionsBottomSheet(Constants.BottomSheetDialogType dialogType, List<OptionItem> options, OptionSelectListener listener, Integer mode) {
    this.dialogType = dialogType;
    this.options = options;
    this.listener = listener;
    OptionSelectListener optionSelectListener = new OptionSelectListener() {
      @Override
      public final void selectOption(int position) {
        OptionsBottomSheet.this.dismiss();
        OptionsBottomSheet.this.listener.selectOption(position);
      }
    };
    OptionsAdapter optionsAdapter = new OptionsAdapter(optionSelectListener);
    // The adapter is not yet attached to a RecyclerView here, so this refresh has nothing to
    // redraw; the options themselves arrive in onViewCreated.
    optionsAdapter.mode = mode;
    optionsAdapter.notifyDataSetChanged();
    this.adapter = optionsAdapter;
  }

  public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
    Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
    Dialog dialog = this.getDialog();
    if (dialog != null) {
      // Kind 0 makes SheetShowListener cast the sheet to OptionsBottomSheet and open it expanded.
      dialog.setOnShowListener(new SheetShowListener(this, 0));
    }
    View view = layoutInflater.inflate(R.layout.bottom_sheet_default, viewGroup, false);
    // id tracks the view currently looked up, so a failed lookup reports its resource name; for
    // example, a missing recycler_view_options is named only after the cancel button and the title
    // were found.
    int id = R.id.button_cancel;
    MaterialButton materialButton = (MaterialButton) ViewFinder.findChild(R.id.button_cancel, view);
    if (materialButton != null) {
      id = R.id.dialog_title;
      TextView textView = (TextView) ViewFinder.findChild(R.id.dialog_title, view);
      if (textView != null) {
        id = R.id.recycler_view_options;
        RecyclerView recyclerView = (RecyclerView) ViewFinder.findChild(R.id.recycler_view_options, view);
        if (recyclerView != null) {
          binding = new BottomSheetDefaultBinding((FrameLayout) view, materialButton, textView, recyclerView, (FrameLayout) view);
          Intrinsics.checkNotNullExpressionValue((FrameLayout) view, "binding.root");
          return (FrameLayout) view;
        }
      }
    }
    throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
  }

  public final void onDestroyView() {
    super.onDestroyView();
    this.cache.clear();
  }

  public final void onViewCreated(View view, Bundle bundle) {
    Intrinsics.checkNotNullParameter(view, "view");
    super.onViewCreated(view, bundle);
    BottomSheetDefaultBinding bottomSheetDefaultBinding = this.binding;
    BottomSheetDefaultBinding bottomSheetDefaultBinding2;
    if (bottomSheetDefaultBinding == null) {
      Intrinsics.throwUninitializedPropertyAccessException("binding");
      throw null;
    }
    RecyclerView recyclerView = (RecyclerView) bottomSheetDefaultBinding.recyclerViewOptions;
    // Orientation 1 is vertical and not reversed, so options are listed top to bottom.
    recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext(), 1, false));
    OptionsAdapter optionsAdapter = this.adapter;
    recyclerView.setAdapter(optionsAdapter);
    List<OptionItem> list = this.options;
    Intrinsics.checkNotNullParameter(list, "value");
    // Options are set after the adapter is attached, so notifyDataSetChanged redraws the list.
    optionsAdapter.options = list;
    optionsAdapter.notifyDataSetChanged();
    // Switching on a null dialogType throws a NullPointerException. Only MAP_STYLE and LANGUAGE
    // set a title; any other type keeps whatever text the layout gives the title view.
    switch (dialogType) {
      case MAP_STYLE:
        bottomSheetDefaultBinding2 = this.binding;
        if (bottomSheetDefaultBinding2 == null) {
          Intrinsics.throwUninitializedPropertyAccessException("binding");
          throw null;
        }
        ((TextView) bottomSheetDefaultBinding2.dialogTitle).setText(this.getString(R.string.choose_map_layer));
        break;
      case LANGUAGE:
        bottomSheetDefaultBinding2 = this.binding;
        if (bottomSheetDefaultBinding2 == null) {
          Intrinsics.throwUninitializedPropertyAccessException("binding");
          throw null;
        }
        ((TextView) bottomSheetDefaultBinding2.dialogTitle).setText(this.getString(R.string.language));
        break;
    }
    bottomSheetDefaultBinding2 = this.binding;
    if (bottomSheetDefaultBinding2 == null) {
      Intrinsics.throwUninitializedPropertyAccessException("binding");
      throw null;
    }
    ((MaterialButton) bottomSheetDefaultBinding2.buttonCancel).setOnClickListener(new listeners.SharedClickListener2(this, 4));
  }

  public final void onCreate(Bundle bundle) {
    super.onCreate(bundle);
    // Style 0 is STYLE_NORMAL; the transparent theme is applied to the dialog this fragment
    // builds.
    setStyle(0, R.style.TransparentBottomSheetDialogTheme);
  }

  /**
   * Callback receiving the position of the chosen option.
   */
  public interface OptionSelectListener {
    void selectOption(int position);
  }
}
