/*
 * Drives UnitPickerView's "<" and ">" buttons and checks the shown text and the progress index.
 * "<" from the first unit wraps to the last one, and ">" from the last wraps back to the first.
 * The picker reads the list it was given at click time, so units added to that list later are
 * included. A unit that is not in the list leaves the index at 0.
 */
package de.welravel.helper;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import de.welravel.R;

@RunWith(RobolectricTestRunner.class)
public class UnitPickerViewTest {

    // The settings screen's weight-unit row: "<" and ">" cycle through the units and wrap at both ends.
    @Test
    public void lessAndMoreWrapAroundTheUnits() {
        UnitPickerView picker = new UnitPickerView(RuntimeEnvironment.getApplication(),
                Robolectric.buildAttributeSet().build());
        picker.setUnits(new ArrayList<>(Arrays.asList("kg", "lbs")));
        // A fresh picker starts at index 0, which is "kg".
        assertEquals(0, picker.getProgress());

        // "<" from index 0 wraps to the last index, 1, which is "lbs".
        picker.findViewById(R.id.btn_less).performClick();
        assertEquals("lbs", ((TextView) picker.findViewById(R.id.edit_progress)).getText().toString());
        assertEquals(1, picker.getProgress());

        // ">" from the last index, 1, wraps back to 0.
        picker.findViewById(R.id.btn_more).performClick();
        assertEquals(0, picker.getProgress());
    }

    // The picker keeps the caller's list: a unit added to it later is reached before the wrap.
    @Test
    public void aUnitAddedToTheListIsReached() {
        UnitPickerView picker = new UnitPickerView(RuntimeEnvironment.getApplication(),
                Robolectric.buildAttributeSet().build());
        ArrayList<String> units = new ArrayList<>(Arrays.asList("kg", "lbs"));
        picker.setUnits(units);
        // The unit is added after setUnits, so "<" from 0 now reaches index 2, "st", rather than
        // index 1.
        units.add("st");
        picker.findViewById(R.id.btn_less).performClick();
        assertEquals("st", ((TextView) picker.findViewById(R.id.edit_progress)).getText().toString());
    }

    // A stored unit the picker does not list (e.g. a distance unit on the weight row) shows the first unit.
    @Test
    public void anUnlistedUnitShowsTheFirst() {
        UnitPickerView picker = new UnitPickerView(RuntimeEnvironment.getApplication(),
                Robolectric.buildAttributeSet().build());
        picker.setUnits(new ArrayList<>(Arrays.asList("kg", "lbs")));
        // "mi" is not in the list, so the index stays at 0 and no error is raised.
        picker.setProgress("mi");
        assertEquals(0, picker.getProgress());
    }
}
