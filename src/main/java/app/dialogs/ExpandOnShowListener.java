/*
 * Forces a list bottom sheet to open fully expanded when its dialog is shown. It looks up the
 * sheet's design_bottom_sheet frame in the dialog, gets its BottomSheetBehavior and sets the
 * state.
 */
package app.dialogs;

import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.DialogFragment;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import de.welravel.R;

import kotlin.jvm.internal.Intrinsics;

public final class ExpandOnShowListener implements DialogInterface.OnShowListener {
  public final ListSelectBottomSheet fragment;

  public ExpandOnShowListener(ListSelectBottomSheet listSelectBottomSheet) {
    this.fragment = listSelectBottomSheet;
  }

  @Override
  public final void onShow(DialogInterface dialogInterface) {
    DialogFragment sheet = this.fragment;
    Dialog dialog = sheet.getDialog();
    Intrinsics.checkNotNull(dialog);
    View view = dialog.findViewById(R.id.design_bottom_sheet);
    Intrinsics.checkNotNullExpressionValue(view, "dialog!!.findViewById(R.id.design_bottom_sheet)");
    BottomSheetBehavior behavior = BottomSheetBehavior.from((FrameLayout) view);
    Intrinsics.checkNotNullExpressionValue(behavior, "from<View>(bottomSheet)");
    // Skipping the collapsed state means a swipe down from expanded hides the sheet instead of
    // stopping half way.
    behavior.setSkipCollapsed(true);
    behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
  }
}
