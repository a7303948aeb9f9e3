@file:JvmName("ViewFinder")

package data

import de.welravel.helper.App
import de.welravel.model.Ride

/** Every ride stored on this device, copied out of the store. */
fun findAllRides(): ArrayList<Ride> {
    val realm = App.getRealm()
    try {
        return ArrayList(realm.copyFromRealm(realm.where(Ride::class.java).findAll()))
    } finally {
        realm.close()
    }
}
