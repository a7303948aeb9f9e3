/*
 * Gives views a setHidden call that forwards to the isHidden property.
 */
package de.welravel.helper

import android.view.View

/** Kotlin form of the isHidden setter that the screens call as setHidden(...). */
fun View.setHidden(hidden: Boolean) {
    isHidden = hidden
}
