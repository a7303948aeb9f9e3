package app.widgets;

import android.widget.FrameLayout;
import android.widget.TextView;

import com.shawnlin.numberpicker.NumberPicker;

/** View binding of bottom_sheet_number_picker (NumberPickerBottomSheet builds it from the looked-up children). */
public final class NumberPickerBinding {
    public final FrameLayout rootView;
    public final NumberPicker picker;
    public final TextView selectButton;

    public NumberPickerBinding(FrameLayout rootView, NumberPicker picker, TextView selectButton, FrameLayout root) {
        this.rootView = rootView;
        this.picker = picker;
        this.selectButton = selectButton;
    }
}
