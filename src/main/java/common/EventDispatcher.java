package common;

import org.greenrobot.eventbus.EventBus;

/**
 * The app's event dispatch: events go to the default EventBus, whose subscribers (the screens) hear them.
 */
public final class EventDispatcher {
    private static final EventDispatcher DEFAULT = new EventDispatcher();

    private EventDispatcher() {
    }

    public static EventDispatcher getDefault() {
        return DEFAULT;
    }

    public void post(Object event) {
        EventBus.getDefault().post(event);
    }
}
