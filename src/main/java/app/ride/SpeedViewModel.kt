package app.ride

import androidx.lifecycle.ViewModel

/** The running ride's speeds (km/h), shared by the dashboards of one activity. */
class SpeedViewModel : ViewModel() {
    val speeds: MutableList<Float> = ArrayList()
    val chartSpeeds: MutableList<Float> = ArrayList()
}
