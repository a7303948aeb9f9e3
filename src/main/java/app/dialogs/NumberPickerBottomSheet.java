/*
 * Lets the user pick a whole number from 0 to 280 in a bottom sheet. onCreateView registers a
 * SheetShowListener of kind 1 so the sheet opens expanded, inflates the layout and looks up the
 * picker and select button by ID to build a NumberPickerBinding. onViewCreated sets the range and
 * start value, then wires the picker and the button to shared listener classes that receive this
 * sheet.
 */
package app.dialogs;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.shawnlin.numberpicker.NumberPicker;

import de.welravel.R;

import java.util.LinkedHashMap;

import listeners.NumberPickerChangeListener;
import app.util.ViewFinder;
import app.widgets.NumberPickerBinding;
import kotlin.jvm.internal.Intrinsics;

public final class NumberPickerBottomSheet extends BottomSheetDialogFragment {
  public NumberPickerBinding binding;
  public final LinkedHashMap cache = new LinkedHashMap();
  public final NumberSelectListener listener;
  /**
   * Value shown first when the picker opens.
   */
  public final int value;
  public static final int defaultValue = 0;

  /**
   * Used when the system re-creates the sheet, as after a rotation. The listener is not kept, so
   * the sheet closes at once (onCreate).
   */
  public NumberPickerBottomSheet() {
    this(defaultValue, null);
  }

  public NumberPickerBottomSheet(int value, NumberSelectListener listener) {
    this.value = value;
    this.listener = listener;
  }

  public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
    Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
    Dialog dialog = this.getDialog();
    if (dialog != null) {
      // Kind 1 makes SheetShowListener treat the sheet as a NumberPickerBottomSheet and expand it
      // on show.
      dialog.setOnShowListener(new SheetShowListener(this, 1));
    }
    View view = layoutInflater.inflate(R.layout.bottom_sheet_number_picker, viewGroup, false);
    // id follows the view being looked up, so a failed lookup names that view's resource; for
    // example, the select button is named when only the picker was found.
    int id = R.id.number_picker;
    NumberPicker numberPicker = (NumberPicker) ViewFinder.findChild(R.id.number_picker, view);
    if (numberPicker != null) {
      id = R.id.select_button;
      TextView textView = (TextView) ViewFinder.findChild(R.id.select_button, view);
      if (textView != null) {
        binding = new NumberPickerBinding((FrameLayout) view, numberPicker, textView, (FrameLayout) view);
        Intrinsics.checkNotNullExpressionValue((FrameLayout) view, "binding.root");
        return (FrameLayout) view;
      }
    }
    // Reached when either view is missing from the layout; it is a NullPointerException carrying
    // the resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
  }

  public final void onDestroyView() {
    super.onDestroyView();
    this.cache.clear();
  }

  public final void onCreate(Bundle bundle) {
    super.onCreate(bundle);
    // Re-created by the system, without its listener.
    if (bundle != null) dismiss();
    this.setStyle(0, R.style.TransparentBottomSheetDialogTheme);
  }

  public final void onViewCreated(View view, Bundle bundle) {
    Intrinsics.checkNotNullParameter(view, "view");
    super.onViewCreated(view, bundle);
    NumberPickerBinding numberPickerBinding = this.binding;
    if (numberPickerBinding != null) {
      NumberPicker numberPicker = (NumberPicker) numberPickerBinding.picker;
      numberPicker.setMinValue(0);
      // The range is 0 to 280 inclusive, and the start value from the constructor is applied only
      // after both bounds are set.
      numberPicker.setMaxValue(280);
      numberPicker.setValue(value);
      numberPickerBinding = this.binding;
      if (numberPickerBinding != null) {
        ((NumberPicker) numberPickerBinding.picker).setOnValueChangedListener(new NumberPickerChangeListener(this, 12));
        numberPickerBinding = this.binding;
        if (numberPickerBinding != null) {
          ((TextView) numberPickerBinding.selectButton).setOnClickListener(new listeners.SharedClickListener2(this, 5));
          return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
      }
      Intrinsics.throwUninitializedPropertyAccessException("binding");
      throw null;
    }
    Intrinsics.throwUninitializedPropertyAccessException("binding");
    throw null;
  }

  /**
   * Callback for the chosen number; the sheet stores one as listener.
   */
  public interface NumberSelectListener {
    void onNumberSelected(int number);
  }
}
