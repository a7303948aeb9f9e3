package app.views;

import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

/** View binding of bottom_sheet_default (OptionsBottomSheet builds it from the looked-up children). */
public final class BottomSheetDefaultBinding {
    public final FrameLayout rootView;
    public final MaterialButton buttonCancel;
    public final TextView dialogTitle;
    public final RecyclerView recyclerViewOptions;

    public BottomSheetDefaultBinding(FrameLayout rootView, MaterialButton buttonCancel, TextView dialogTitle,
            RecyclerView recyclerViewOptions, FrameLayout root) {
        this.rootView = rootView;
        this.buttonCancel = buttonCancel;
        this.dialogTitle = dialogTitle;
        this.recyclerViewOptions = recyclerViewOptions;
    }
}
