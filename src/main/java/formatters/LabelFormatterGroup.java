/*
 * Formats slider labels as whole numbers, ignoring the kind argument.
 */
package formatters;

import com.google.android.material.slider.LabelFormatter;

/**
 * Label of the difficulty slider (kind 8, the only one used): the value as a whole number, as the
 * save-ride screen labels the same slider.
 */
public final class LabelFormatterGroup implements LabelFormatter {
    /**
     * kind is not stored, so every instance formats the same way.
     */
    public LabelFormatterGroup(int kind) {
    }

    @Override
    public String getFormattedValue(float value) {
        // The cast truncates toward zero: 3.7 gives "3" and -0.5 gives "0".
        return String.valueOf((int) value);
    }
}
