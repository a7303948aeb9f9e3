/*
 * Ties each bottom sheet kind to its four string resource ids, which
 * DefaultBottomSheetDialogFragment reads through the public final fields.
 */
package de.welravel.helper.utils;

import de.welravel.R;

/**
 * The kinds of DefaultBottomSheetDialogFragment, each with its title, message and button texts.
 */
public enum DialogType {
    /**
     * The only kind: battery saving, with its title, message, positive and negative texts.
     */
    BATTERY(R.string.battery_saving_title, R.string.battery_saving_message, R.string.battery_saving_positive, R.string.battery_saving_negative);

    public final int title;
    public final int message;
    public final int positive;
    public final int negative;

    DialogType(int title, int message, int positive, int negative) {
        this.title = title;
        this.message = message;
        this.positive = positive;
        this.negative = negative;
    }
}
