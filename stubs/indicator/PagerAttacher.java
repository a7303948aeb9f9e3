// Stand-in for dotsindicator's ViewPager2Attacher under the app build's name: attach hands on to the served DotsIndicator.attachTo.
package indicator;

import androidx.viewpager2.widget.ViewPager2;

import com.tbuonomo.viewpagerdotsindicator.BaseDotsIndicator;

public final class PagerAttacher {

    public void attach(BaseDotsIndicator indicator, ViewPager2 pager) {
        indicator.attachTo(pager);
    }
}
