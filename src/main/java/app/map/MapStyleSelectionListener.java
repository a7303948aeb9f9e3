/*
 * Turns an option index chosen in a bottom sheet into a map mode string and passes it to the map
 * fragment.
 */
package app.map;

import app.dialogs.OptionsBottomSheet;

public final class MapStyleSelectionListener implements OptionsBottomSheet.OptionSelectListener {
    public final BaseMapFragment fragment;

    public MapStyleSelectionListener(BaseMapFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void selectOption(int i) {
        String str;
        // Index order is 0 normal, 1 terrain, 2 satellite; any other index returns without
        // changing the mode.
        if (i == 0) {
            str = "normal_map";
        } else if (i != 1) {
            if (i != 2) {
                return;
            }
            str = "satellite_map";
        } else {
            str = "terrain_map";
        }
        fragment.setMapMode(str);
    }
}
