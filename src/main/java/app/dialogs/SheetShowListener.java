/*
 * Expands a bottom sheet when its dialog is shown, choosing how by kind. Kind 0 treats the sheet
 * as an OptionsBottomSheet and kind 1 as a NumberPickerBottomSheet; both look up the
 * design_bottom_sheet frame and set its behavior to expanded, skipping the collapsed state. Any
 * other kind hands the sheet and dialog to DefaultBottomSheetDialogFragment.onDialogShow.
 */
package app.dialogs;

import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.DialogFragment;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import de.welravel.R;
import de.welravel.helper.utils.DefaultBottomSheetDialogFragment;

import kotlin.jvm.internal.Intrinsics;

public final class SheetShowListener implements DialogInterface.OnShowListener {
  /**
   * kind must match the sheet's class; a mismatch fails with a ClassCastException in onShow.
   */
  public final int kind;
  public final BottomSheetDialogFragment sheet;

  @Override
  public final void onShow(DialogInterface dialogInterface) {
    switch (this.kind) {
      case 0: {
        DialogFragment fragment = (OptionsBottomSheet) sheet;
        Dialog dialog = fragment.getDialog();
        // checkNotNull throws a NullPointerException if the fragment has no dialog.
        Intrinsics.checkNotNull(dialog);
        View view = dialog.findViewById(R.id.design_bottom_sheet);
        Intrinsics.checkNotNullExpressionValue(view, "dialog!!.findViewById(R.id.design_bottom_sheet)");
        BottomSheetBehavior behavior = BottomSheetBehavior.from((FrameLayout) view);
        Intrinsics.checkNotNullExpressionValue(behavior, "from<View>(bottomSheet)");
        // With collapsed skipped, a downward drag from expanded hides the sheet rather than
        // leaving it half open.
        behavior.setSkipCollapsed(true);
        behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        return;
      }
      case 1: {
        DialogFragment fragment = (NumberPickerBottomSheet) sheet;
        Dialog dialog = fragment.getDialog();
        Intrinsics.checkNotNull(dialog);
        View view = dialog.findViewById(R.id.design_bottom_sheet);
        Intrinsics.checkNotNullExpressionValue(view, "dialog!!.findViewById(R.id.design_bottom_sheet)");
        BottomSheetBehavior behavior = BottomSheetBehavior.from((FrameLayout) view);
        Intrinsics.checkNotNullExpressionValue(behavior, "from<View>(bottomSheet)");
        behavior.setSkipCollapsed(true);
        behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        return;
      }
      default: DefaultBottomSheetDialogFragment.onDialogShow((DefaultBottomSheetDialogFragment)sheet, dialogInterface); return;
    }
  }
  public SheetShowListener(BottomSheetDialogFragment sheet, int kind) {
    this.kind = kind;
    this.sheet = sheet;
  }
}
