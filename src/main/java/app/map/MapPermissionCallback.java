/*
 * Reacts to a permission result by asking the map fragment for the last known location when it was
 * granted; a denial leaves the map untouched.
 */
package app.map;

import de.welravel.fragment.MapFragment;

public final class MapPermissionCallback extends jc.i_2 implements ic.l_2 {

    public final BaseMapFragment fragment;

    public MapPermissionCallback(MapFragment mapFragment) {
        super(1);
        this.fragment = mapFragment;
    }

    @Override
    public final Object e(Object obj) {
        Boolean bool = (Boolean) obj;
        jc.h_2.e(bool, "granted");
        if (bool.booleanValue()) {
            this.fragment.requestLastLocation();
        }
        return wb.l_2.a;
    }
}
