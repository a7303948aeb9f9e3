/*
 * Runs when the SelectDateBottomSheet's dialog first appears on screen. It finds the Material
 * bottom sheet inside that dialog, turns off the collapsed stop and opens the sheet fully.
 */
package app.dialogs;

import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.FrameLayout;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import de.welravel.R;

import kotlin.jvm.internal.Intrinsics;

public final class BottomSheetShowListener implements DialogInterface.OnShowListener {
    public final SelectDateBottomSheet fragment;

    public BottomSheetShowListener(SelectDateBottomSheet fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onShow(DialogInterface dialogInterface) {
        SelectDateBottomSheet fragment = this.fragment;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Dialog dialog = fragment.getDialog();
        Intrinsics.checkNotNull(dialog);
        // The Material bottom sheet dialog hosts its content in the view with this id. The lookup
        // throws if the fragment has no dialog, and the FrameLayout cast throws if the view is not
        // a FrameLayout.
        View bottomSheet = dialog.findViewById(R.id.design_bottom_sheet);
        Intrinsics.checkNotNullExpressionValue(bottomSheet, "dialog!!.findViewById(R.id.design_bottom_sheet)");
        BottomSheetBehavior behavior = BottomSheetBehavior.from((FrameLayout) bottomSheet);
        Intrinsics.checkNotNullExpressionValue(behavior, "from<View>(bottomSheet)");
        fragment.getClass();
        // Set before expanding, so that once expanded, hiding the sheet goes straight to hidden
        // instead of stopping at the collapsed height.
        behavior.setSkipCollapsed(true);
        behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
    }
}
