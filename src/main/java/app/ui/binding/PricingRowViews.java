/*
 * Holds the five views of one pricing row. Each is assigned once in the constructor and exposed as
 * a final field. The LinearLayout argument is stored under the wider ViewGroup type, and the
 * constructor takes its arguments in a different order from the field list.
 */
package app.ui.binding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

public final class PricingRowViews {
    public final View badge;
    public final ViewGroup container;
    public final View separator;
    public final TextView subtitleText;
    public final TextView titleText;

    public PricingRowViews(LinearLayout container, View separator, TextView titleText, View badge, TextView subtitleText) {
        this.container = container;
        this.separator = separator;
        this.titleText = titleText;
        this.badge = badge;
        this.subtitleText = subtitleText;
    }
}
