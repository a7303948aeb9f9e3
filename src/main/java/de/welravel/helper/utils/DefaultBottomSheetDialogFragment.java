/*
 * A BottomSheetDialogFragment configured by a DialogType and a DialogListener passed to its
 * constructor. onCreateDialog attaches a show listener, and onDialogShow forces the sheet into the
 * expanded state. onCreateView fills the title, message and button texts from the type's string
 * resources. The static onPositiveButtonClick and the negative button lambda both notify the
 * listener before they dismiss.
 */
package de.welravel.helper.utils;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import app.dialogs.SheetShowListener;
import app.map.FragmentActionClickListener;
import de.welravel.R;

/**
 * A bottom sheet that explains something (see DialogType) and offers a positive and a negative
 * button; the listener hears which one was pressed, and the sheet closes. It opens expanded.
 */
public final class DefaultBottomSheetDialogFragment extends BottomSheetDialogFragment {
    /**
     * Both callbacks run before the sheet is dismissed, so the sheet is still attached while they
     * run.
     */
    public interface DialogListener {
        void onPositiveClicked();

        void onNegativeClicked();
    }

    /**
     * Supplies the four string resource ids; read only in onCreateView.
     */
    private final DialogType type;
    private final DialogListener listener;

    public DefaultBottomSheetDialogFragment(DialogType type, DialogListener listener) {
        this.type = type;
        this.listener = listener;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The dialog is built by BottomSheetDialogFragment; only its show listener is added here.
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        dialog.setOnShowListener(new SheetShowListener(this, 2));
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the dialog fragment adds the view itself.
        View view = inflater.inflate(R.layout.bottom_sheet_dialog_default, container, false);
        ((TextView) view.findViewById(R.id.dialog_title)).setText(type.title);
        ((TextView) view.findViewById(R.id.dialog_message)).setText(type.message);
        TextView positive = view.findViewById(R.id.button_positive);
        positive.setText(type.positive);
        positive.setOnClickListener(new FragmentActionClickListener(this, 12));
        TextView negative = view.findViewById(R.id.button_negative);
        negative.setText(type.negative);
        // Tells the listener first and then dismisses; the order is the same as in
        // onPositiveButtonClick.
        negative.setOnClickListener(v -> {
            listener.onNegativeClicked();
            dismiss();
        });
        return view;
    }

    /**
     * Static, taking the fragment as a parameter; it reaches the private listener because it is in
     * the same class.
     */
    public static void onPositiveButtonClick(DefaultBottomSheetDialogFragment fragment, View view) {
        fragment.listener.onPositiveClicked();
        fragment.dismiss();
    }

    public static void onDialogShow(DefaultBottomSheetDialogFragment fragment, DialogInterface dialog) {
        // Looks up the sheet container by the Material library's design_bottom_sheet id.
        FrameLayout sheet = ((Dialog) dialog).findViewById(com.google.android.material.R.id.design_bottom_sheet);
        // If the container is not found, the sheet keeps its default state.
        if (sheet != null) {
            // Expanded, the whole sheet shows at once rather than stopping at the peek height.
            BottomSheetBehavior.from(sheet).setState(BottomSheetBehavior.STATE_EXPANDED);
        }
    }
}
