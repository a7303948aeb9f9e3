/*
 * The two confirmation cases that DefaultAlertDialog picks its title and message from.
 */
package de.welravel.helper.utils;

/** What a DefaultAlertDialog asks: to stop the running ride, or to delete a ride. */
public enum AlertDialogType {
    RIDE_ACTIVE,
    DELETE_RIDE
}
