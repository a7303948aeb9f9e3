@file:JvmName("Rides")

package data

import de.welravel.helper.App
import de.welravel.model.Ride

/** Every ride stored on this device, copied out of the store. */
fun findAllRides(): ArrayList<Ride> {
    val realm = App.getRealm()
    try {
        return realm.where(Ride::class.java).findAll().mapTo(ArrayList()) { realm.copyFromRealm(it) }
    } finally {
        realm.close()
    }
}
