// Stand-in for MPAndroidChart's LineChart under its renamed name charts.e_2: draws each data set as a line through its entries.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;

import z4.h_2;

public class e_2 extends BarLineChartBase<LineData> {

    public e_2(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void drawData(Canvas canvas) {
        paint.setShader(null);
        paint.setStyle(Paint.Style.STROKE);
        // Each set is always drawn as straight segments in one colour, whereas MPAndroidChart's
        // LineChart follows the set's mode and draws fill and circles.
        for (LineDataSet set : data.getDataSets()) {
            Path path = new Path();
            for (Entry entry : set.getEntries()) {
                if (path.isEmpty()) path.moveTo(pixelX(entry.getX()), pixelY(entry.getY()));
                else path.lineTo(pixelX(entry.getX()), pixelY(entry.getY()));
            }
            paint.setColor(set.getColor());
            paint.setStrokeWidth(h_2.c(set.getLineWidth()));
            canvas.drawPath(path, paint);
        }
    }
}
