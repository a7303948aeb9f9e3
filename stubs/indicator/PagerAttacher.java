// Stand-in for dotsindicator's ViewPager2Attacher under its renamed name: attach = setup(indicator, pager).
package indicator;

import androidx.viewpager2.widget.ViewPager2;

import com.tbuonomo.viewpagerdotsindicator.BaseDotsIndicator;
import com.tbuonomo.viewpagerdotsindicator.attacher.ViewPager2Attacher;

public final class PagerAttacher {

    private final ViewPager2Attacher attacher = new ViewPager2Attacher();

    public void attach(BaseDotsIndicator indicator, ViewPager2 pager) {
        attacher.setup(indicator, pager);
    }
}
