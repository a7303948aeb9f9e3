/*
 * Declares one callback for each of a dialog's two buttons, positive and negative.
 */
package de.welravel.helper.utils.interfaces;

public interface AlertDialogListener {
    void onPositiveClicked();
    void onNegativeClicked();
}
