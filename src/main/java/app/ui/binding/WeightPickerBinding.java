/*
 * Abstract binding holding the number picker and the weight unit text view, stored once from the
 * constructor, with zero observable fields reported to the library.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import de.welravel.fragment.NumberPickerView;

public abstract class WeightPickerBinding extends ViewDataBinding {
    public final NumberPickerView pickerView;
    public final TextView weightUnitButton;

    public WeightPickerBinding(Object bindingComponent, View root, NumberPickerView pickerView, TextView weightUnitButton) {
        super(bindingComponent, root, 0);
        this.pickerView = pickerView;
        this.weightUnitButton = weightUnitButton;
    }
}
