/*
 * Shows a dialog where the user picks kg or lbs and passes the chosen unit's name to a listener
 * given at construction. Set-up follows the fragment lifecycle: onCreate sets the dialog style,
 * onCreateView inflates the layout into the binding and clears the window background, and
 * onViewCreated wires the buttons, which needs that binding to already exist. Choosing a unit
 * reports it and then dismisses, while the close button only dismisses.
 */
package de.welravel.helper.utils;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.DialogFragment;

import app.ui.binding.UnitDialogBaseBinding;

import de.welravel.R;
import de.welravel.helper.Constants;

public final class WeightUnitPickerDialog extends DialogFragment {

    /**
     * Set in onCreateView and used afterwards by onClickEvents.
     */
    private UnitDialogBaseBinding binding;
    /**
     * Final, so it is fixed for this instance and is never restored after the system re-creates
     * the dialog.
     */
    private final WeightPickerListener listener;

    /**
     * Used when the system re-creates the dialog, as after a rotation. The listener is not kept, so
     * the dialog closes at once (onCreate).
     */
    public WeightUnitPickerDialog() {
        this(null);
    }

    public WeightUnitPickerDialog(WeightPickerListener weightPickerListener) {
        this.listener = weightPickerListener;
    }

    private final void onClickEvents() {
        UnitDialogBaseBinding unitDialogBaseBinding = this.binding;
        unitDialogBaseBinding.kgButton.setOnClickListener(view -> {
            // name() gives the enum constant's name, so the listener receives "kg".
            listener.selectedUnit(Constants.WeightUnit.kg.name());
            dismiss();
        });
        UnitDialogBaseBinding unitDialogBaseBinding2 = this.binding;
        unitDialogBaseBinding2.lbsButton.setOnClickListener(view -> {
            listener.selectedUnit(Constants.WeightUnit.lbs.name());
            dismiss();
        });
        UnitDialogBaseBinding unitDialogBaseBinding3 = this.binding;
        unitDialogBaseBinding3.closeButton.setOnClickListener(view -> {
            // Closes without telling the listener, so no unit is chosen.
            dismiss();
        });
    }

    /**
     * The lbs button's action (FragmentActionClickListener's default case): reports lbs, then dismisses.
     */
    public static void onLbsClick(WeightUnitPickerDialog dialog, View view) {
        dialog.listener.selectedUnit(Constants.WeightUnit.lbs.name());
        dialog.dismiss();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LayoutInflater layoutInflater = getLayoutInflater();
        // Inflated without attaching to the container, since the dialog attaches the returned root
        // view itself.
        ViewDataBinding binding = DataBindingUtil.inflate(layoutInflater, R.layout.dialog_weight_unit_picker, container, false, null);
        this.binding = (UnitDialogBaseBinding) binding;
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                // Colour 0 is fully transparent, so only the layout's own background shows.
                window.setBackgroundDrawable(new ColorDrawable(0));
            }
        }
        ViewDataBinding binding2 = this.binding;
        return binding2.getRoot();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Re-created by the system, without its listener.
        if (bundle != null) dismiss();
        // Style 0 is the normal dialog style, with the AppCompat light alert theme.
        setStyle(0, R.style.Theme_AppCompat_Light_Dialog_Alert);
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        // Runs after onCreateView has set the binding that the click handlers read.
        onClickEvents();
    }
}
