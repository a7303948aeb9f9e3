// Stand-in for MPAndroidChart's MarkerView under its renamed name q4.h_2: a layout that shows the value of an entry.
package q4;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import r4.l_2;
import t4.c_2;
import z4.d_2;

public class h_2 extends RelativeLayout {

    public h_2(Context context, int layoutResource) {
        super(context);
        View inflated = LayoutInflater.from(context).inflate(layoutResource, this);
        inflated.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        measureAndLayout();
    }

    /** Where the marker is drawn, relative to the entry's point. */
    public d_2 getOffset() {
        // Always a new (0, 0), while MarkerView returns its stored offset, which setOffset can
        // change.
        return new d_2(0f, 0f);
    }

    /** Subclasses fill in the entry's value; this lays the marker out again for the new content. */
    public void refreshContent(l_2 entry, c_2 highlight) {
        measureAndLayout();
    }

    private void measureAndLayout() {
        int unspecified = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        measure(unspecified, unspecified);
        layout(0, 0, getMeasuredWidth(), getMeasuredHeight());
    }
}
