/*
 * Receives the weight unit name chosen in a picker dialog.
 */
package de.welravel.helper.utils;

public interface WeightPickerListener {
    void selectedUnit(String unit);
}
