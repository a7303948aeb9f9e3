/*
 * Shows a plain summary of the ride: distance, top speed, elapsed time and average speed, with no
 * slider handling. onViewCreated resets the labels first. Each onResume then refills them from
 * BackgroundService.currentCounter once a service binder is present, and otherwise resets them
 * again.
 */
package symenix

import android.os.Bundle
import android.view.View
import de.welravel.BackgroundService
import de.welravel.helper.Counter
import de.welravel.helper.Utils
import de.welravel.helper.toFormattedTime
import app.map.RideFragment

class SummaryFragment : RideFragment() {

    override fun onDestroyView() {
        activity?.unbindService(serviceConnection)
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()

        // Without a binder the shared counter is ignored. The labels keep their reset values until
        // the service is bound and the fragment resumes again.
        var counter: Counter? = if (serviceBinder != null) {
            BackgroundService.currentCounter
        } else {
            null
        }

        if (counter != null) {
            applyCounter(counter)
        } else {
            resetLabels()
        }
    }

    override fun applyCounter(counter: Counter) {
        super.applyCounter(counter)

        val unit = Utils.getCurrentDistanceUnit().toString()
        val speedUnit = Utils.getCurrentSpeedUnit()

        val distance = "${Utils.formatDistanceMetersToCurrentUnit(counter.distance)}$unit"
        val topSpeed = "${Utils.formatSpeed(Utils.convertKilometersToCurrentUnit(counter.max_speed))}$speedUnit"
        val avgSpeed = "${Utils.formatSpeed(Utils.convertKilometersToCurrentUnit(counter.avg_speed))}$speedUnit"

        binding.apply {
            // Unlike the calories and time screens, distance leads in the first label here and
            // time sits in the third.
            customLabelOne.text = distance
            customLabelTwo.text = topSpeed
            customLabelThree.text = toFormattedTime(counter.durationMillis)
            customLabelFour.text = avgSpeed
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        resetLabels()
    }

}
