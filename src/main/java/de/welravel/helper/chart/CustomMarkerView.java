/*
 * Chart marker that writes a number into txtViewData: entry.a() minus zeroValue, formatted with at
 * most one fraction digit and followed by suffixUnit. refreshContent sets the text before handing
 * off to the superclass, and getOffset places the view relative to the point.
 */
package de.welravel.helper.chart;

import android.content.Context;
import android.widget.TextView;

import de.welravel.R;

import java.text.NumberFormat;

import jc.Intrinsics;

import kotlin.jvm.internal.DefaultConstructorMarker;

import q4.h_2;

import r4.l_2;

import t4.c_2;

import z4.d_2;

public final class CustomMarkerView extends h_2 {

    private final float zeroValue;
    private final String suffixUnit;
    private TextView txtViewData;

    public CustomMarkerView(Context context, int layoutResource, float zeroValue, String suffixUnit) {
        super(context, layoutResource);
        Intrinsics.f(context, "context");
        this.zeroValue = zeroValue;
        this.suffixUnit = suffixUnit;
        txtViewData = (TextView) findViewById(R.id.txtViewData);
    }

    // Defaults suffixUnit to null when its bit is set in the mask
    public CustomMarkerView(Context context, int layoutResource, float zeroValue, String suffixUnit, int defaultsMask, DefaultConstructorMarker marker) {
        this(context, layoutResource, zeroValue, (defaultsMask & 8) != 0 ? null : suffixUnit);
    }

    @Override
    public d_2 getOffset() {
        // Example: a 120 by 40 view gives offset (-60, -40), half its width left and its full
        // height up.
        d_2 offset = new d_2((float) (-getWidth()/2.0), (float) (-getHeight()));
        return offset;
    }

    public final String getSuffixUnit() {
        return this.suffixUnit;
    }

    public final float getZeroValue() {
        return this.zeroValue;
    }

    @Override
    public void refreshContent(l_2 entry, c_2 highlight) {
        // Stays null unless entry is non-null, so it marks that the null-entry branch below must
        // run.
        kotlin.Unit unit = null;
        if(entry != null) {
            String data = null;
            // Exact float equality; a value only near zeroValue takes the formatted path, e.g.
            // with zeroValue 2 in an English locale, 2.04 shows 0 and 12.34 shows 10.3, each
            // followed by the suffix.
            if(entry.a() == this.zeroValue) {
                data = "0 " + this.suffixUnit;
                if(txtViewData != null) {
                    txtViewData.setText(data);
                }
            } else {
                NumberFormat f = NumberFormat.getNumberInstance();
                f.setMaximumFractionDigits(1);
                data = f.format(entry.a() - this.zeroValue) + " " + this.suffixUnit;
                if(txtViewData != null) {
                    txtViewData.setText(data);
                }
            }
            unit = wb.l_2.a;
        }
        if(unit == null) {
            String data = "0 " + this.suffixUnit;
            if(txtViewData != null) {
                txtViewData.setText(data);
            }
        }
        super.refreshContent(entry,highlight);
    }
}
