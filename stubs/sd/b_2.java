// Stand-in for EventBus's org.greenrobot.eventbus.EventBus under its renamed name: b() = getDefault(), f = post.
package sd;

import org.greenrobot.eventbus.EventBus;

public final class b_2 {

    private static final b_2 DEFAULT = new b_2();

    private b_2() {
    }

    public static b_2 b() {
        return DEFAULT;
    }

    public void f(Object event) {
        EventBus.getDefault().post(event);
    }
}
