/*
 * Horizontal picker that shows one string from a units list in a text label and steps through that
 * list with less and more buttons, wrapping at both ends. The label text is the selection itself:
 * getProgress finds its index by searching units, and AddHandler, setProgress and setUnits write a
 * new label.
 */
package de.welravel.helper;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.n_2;

import de.welravel.R;

import java.util.ArrayList;
import java.util.List;

import jc.Intrinsics;

import vd.a_2;

public final class UnitPickerView extends LinearLayout {

    private ArrayList<String> units;
    /**
     * Never assigned in the shown code, so it stays 0 and serves as the lowest valid index in
     * AddHandler.
     */
    private int min;
    private int max;

    public UnitPickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        Intrinsics.f(context, "context");
        Intrinsics.f(attrs, "attrs");
        this.units = n_2.g(new String[]{
                Constants.DistanceUnit.km.name(),
                Constants.DistanceUnit.mi.name()
        });
        this.max = this.units.size();

        View.inflate(context, R.layout.numberpicker_horizontal, this);

        ((TextView) findViewById(R.id.edit_progress)).setText(xb.n_2.B0(units));

        ((ImageButton) findViewById(R.id.btn_less)).setOnClickListener(new AddHandler(-1));
        ((ImageButton) findViewById(R.id.btn_more)).setOnClickListener(new AddHandler(1));
    }

    /**
     * Click handler shared by both buttons; diff is -1 for the less button and +1 for the more
     * button.
     */
    public final class AddHandler implements OnClickListener {

        private final int diff;

        public AddHandler(int diff) {
            this.diff = diff;
        }

        @Override
        public void onClick(View view) {
            // Cycle through the units, wrapping around at both ends
            int index = getProgress() + diff;
            // Example with two units: at index 1 the more button gives 2, which wraps to 0; an
            // unknown label gives -1, so less yields -2 and wraps to the last index, while more
            // yields 0.
            if(index < min) {
                index = units.size()-1;
            } else if(index > units.size()-1) {
                index = 0;
            }

            TextView progressView = (TextView) findViewById(R.id.edit_progress);
            List<String> list = units;
            Intrinsics.f(list, "<this>");
            progressView.setText((CharSequence) (index >= 0 && index <= n_2.G(list) ? list.get(index) : null));
        }
    }

    /**
     * Returns the label's position in units by linear search, the first match when names repeat,
     * or -1 when the text is not in the list.
     */
    public final int getProgress() {
        try {
            String unit = ((TextView) findViewById(R.id.edit_progress)).getText().toString();
            int i = 0;
            for (String item : units) {
                if (Intrinsics.a(item, unit)) return i;
                i++;
            }
        } catch (NumberFormatException e) {
            a_2.b(e);
            return 0;
        }
        return -1;
    }

    public final void setProgress(String unit) {
        Intrinsics.f(unit, "unit");
        int i = 0;
        int j = -1;
        for (String item : units) {
            if (Intrinsics.a(item, unit)) {
                j = i;
                break;
            }
            i++;
        }
        // Only a name contained in units is shown; any other falls back to what xb.n_2.B0 gives
        // for the list.
        if(j != -1) {
            ((TextView) findViewById(R.id.edit_progress)).setText(unit);
        } else {
            ((TextView) findViewById(R.id.edit_progress)).setText(xb.n_2.B0(units));
        }
    }

    /**
     * Keeps the caller's list object itself, so its later changes show here, then re-selects
     * unless that value is null.
     */
    public final void setUnits(ArrayList<String> list) {
        Intrinsics.f(list, "list");
        this.units = list;
        this.max = this.units.size();
        String strUnit = xb.n_2.B0(this.units);
        if(strUnit != null) {
            setProgress(strUnit);
        }
    }

    public final ArrayList<String> getUnits() {
        return this.units;
    }
}
