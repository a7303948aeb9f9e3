/*
 * Keeps touches on the map from being taken by an enclosing scrollable parent. On touch-down it
 * asks the parent not to intercept, and it lifts that request on up or cancel.
 */
package de.welravel.helper;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.google.android.gms.maps.GoogleMapOptions;
import com.google.android.gms.maps.MapView;

public final class CustomMapView extends MapView {
    public CustomMapView(Context context) {
        this(context, (GoogleMapOptions) null);
    }

    public CustomMapView(Context context, GoogleMapOptions googleMapOptions) {
        super(context, googleMapOptions);
    }

    public CustomMapView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustomMapView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // A null event gives a null action, which matches no branch. Only the touch and dispatch
        // calls below then run.
        Integer action = event != null ? event.getAction() : null;
        // Keep the parent from intercepting the gesture while the map is being touched
        if (action != null && action == 0) {
            getParent().requestDisallowInterceptTouchEvent(true);
        } else if ((action != null && action == 1) || (action != null && action == 3)) {
            getParent().requestDisallowInterceptTouchEvent(false);
        }
        onTouchEvent(event);
        return super.dispatchTouchEvent(event);
    }
}
