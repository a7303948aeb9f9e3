// Stand-in for dotsindicator's ViewPager2Attacher under its other renamed name: d = setup(indicator, pager).
package h9;

import androidx.viewpager2.widget.ViewPager2;

import com.tbuonomo.viewpagerdotsindicator.BaseDotsIndicator;
import com.tbuonomo.viewpagerdotsindicator.attacher.ViewPager2Attacher;

public final class d_2 {

    private final ViewPager2Attacher attacher = new ViewPager2Attacher();

    public void d(BaseDotsIndicator indicator, ViewPager2 pager) {
        attacher.setup(indicator, pager);
    }
}
