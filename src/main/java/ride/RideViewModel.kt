/*
 * Keeps the progress screen's ride setup in a ViewModel, so it survives configuration changes and
 * several fragments can read it. currentRideType works out the type afresh on each read, and
 * rideTypeEvent publishes that result again whenever counterLimit or selectedRideType changes, so
 * observers never see a type that the goal would override. finishRide resets only the picked type;
 * the goal, the location flags and the images stay as they are.
 */
package ride

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.u_2
import de.welravel.helper.Counter

/**
 * The ride being prepared and recorded on the progress screen, shared by the activity and its
 * fragments: the goal, the picked ride type, whether location is ready, and the ride's photos.
 */
class RideViewModel : ViewModel() {
    /** The goal of the next ride; its ride type wins over the picked one. */
    @JvmField
    val counterLimit = u_2<Counter.CounterLimit?>()
    val selectedRideType = MutableLiveData(Counter.RideType.FREE_RIDE)
    val locationReady = MutableLiveData(false)
    @JvmField
    val locationEnabled = u_2(false)
    /**
     * A plain list rather than LiveData, so adding or removing photos notifies no observer.
     */
    val images: MutableList<String> = ArrayList()

    val currentRideType: Counter.RideType
        get() = counterLimit.value?.rideType ?: selectedRideType.value ?: Counter.RideType.FREE_RIDE

    val rideLimitEvent: LiveData<Counter.CounterLimit?> get() = counterLimit

    /** The current ride type, again whenever the goal or the picked type changes. */
    val rideTypeEvent: LiveData<Counter.RideType> = MediatorLiveData<Counter.RideType>().apply {
        addSource(counterLimit) { value = currentRideType }
        addSource(selectedRideType) { value = currentRideType }
    }

    /** Back to a free ride once a ride is over. */
    fun finishRide() {
        selectedRideType.value = Counter.RideType.FREE_RIDE
    }
}
