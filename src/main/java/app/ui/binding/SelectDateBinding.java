package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;

import de.welravel.R;
import util.ViewFinder;

/** View binding of bottom_sheet_select_date: the period cards inside layoutButtons. */
public final class SelectDateBinding implements ViewBinding {
    private final View rootView;
    public final MaterialCardView cardAllTime;
    public final MaterialCardView cardDaily;
    public final MaterialCardView cardMonthly;
    public final LinearLayout layoutButtons;

    private SelectDateBinding(View rootView, MaterialCardView cardAllTime, MaterialCardView cardDaily,
            MaterialCardView cardMonthly, LinearLayout layoutButtons) {
        this.rootView = rootView;
        this.cardAllTime = cardAllTime;
        this.cardDaily = cardDaily;
        this.cardMonthly = cardMonthly;
        this.layoutButtons = layoutButtons;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static SelectDateBinding bind(View rootView) {
        int[] ids = {R.id.cardAllTime, R.id.cardDaily, R.id.cardMonthly, R.id.layoutButtons};
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            views[i] = ViewFinder.findChildViewById(ids[i], rootView);
            if (views[i] == null) {
                throw new NullPointerException("Missing required view with ID: "
                        + rootView.getResources().getResourceName(ids[i]));
            }
        }
        return new SelectDateBinding(rootView, (MaterialCardView) views[0], (MaterialCardView) views[1],
                (MaterialCardView) views[2], (LinearLayout) views[3]);
    }
}
