/*
 * A plain holder of view references. The constructor stores the root layout, the Cancel and OK
 * buttons and the included slider binding; every field is final, so one holder always points at
 * the same inflated layout.
 */
package pickers;

import android.widget.LinearLayout;

import com.google.android.material.button.MaterialButton;

import app.ui.binding.IncludedLayoutBinding;

/** Views of the ride-difficulty dialog (dialog_ride_difficulty): its buttons and the included slider. */
public final class NumberPickerBinding {
    public final LinearLayout root;
    public final MaterialButton btnCancel;
    public final MaterialButton btnOk;
    public final IncludedLayoutBinding sliderLayout;

    public NumberPickerBinding(LinearLayout root, MaterialButton btnCancel, MaterialButton btnOk,
                               IncludedLayoutBinding sliderLayout) {
        this.root = root;
        this.btnCancel = btnCancel;
        this.btnOk = btnOk;
        this.sliderLayout = sliderLayout;
    }
}
