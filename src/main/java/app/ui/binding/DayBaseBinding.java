/*
 * Abstract binding base for a day cell that keeps final references to its card and to the letter
 * and number text views; the constructor stores them and registers zero observable fields.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

public abstract class DayBaseBinding extends ViewDataBinding {

    public final MaterialCardView card;
    public final TextView dayLetter;
    public final TextView dayNumber;

    public DayBaseBinding(Object bindingComponent, View component,
                              MaterialCardView card, TextView dayLetter,
                              TextView dayNumber) {
        super(bindingComponent, component, 0);
        this.card = card;
        this.dayLetter = dayLetter;
        this.dayNumber = dayNumber;
    }
}
