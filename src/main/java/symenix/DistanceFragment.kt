/*
 * Shows the distance ridden as the main figure and fills a slider toward a distance limit, with
 * top speed, time and average speed beside it. resetLabels runs from onViewCreated and writes unit
 * dividers and zero texts. applyCounter replaces these with the counter's values and rescales the
 * slider in the user's current distance unit. onDestroyView unbinds serviceConnection before the
 * parent tears the view down.
 */
package symenix

import android.os.Bundle
import android.view.View
import de.welravel.helper.Counter
import de.welravel.helper.Utils
import de.welravel.helper.gone
import de.welravel.helper.toFormattedTime
import de.welravel.helper.visible
import de.welravel.helper.zeroDistanceText
import de.welravel.helper.zeroTimeText
import app.map.RideFragment

class DistanceFragment : RideFragment() {

    override fun onDestroyView() {
        activity?.unbindService(serviceConnection)
        super.onDestroyView()
    }

    override fun resetLabels() {
        super.resetLabels()
        val unit = Utils.getCurrentDistanceUnit().toString()
        val speedUnit = Utils.getCurrentSpeedUnit()

        binding.apply {
            customLabelOne.apply {
                setDivider(unit)
                text = zeroDistanceText()
            }
            customLabelTwo.setDivider(speedUnit)
            customLabelFour.setDivider(speedUnit)
            customLabelThree.text = zeroTimeText()
            slider.valueFrom = 0f
            minLabel.text = "0 $unit"
            rightPanel.visible()
            chart.gone()
        }
    }

    override fun applyCounter(counter: Counter) {
        super.applyCounter(counter)

        val unit = Utils.getCurrentDistanceUnit().toString()
        val speedUnit = Utils.getCurrentSpeedUnit()

        val distance = "${Utils.formatDistanceMetersToCurrentUnit(counter.distance)}$unit"
        val topSpeed = "${Utils.formatSpeed(Utils.convertKilometersToCurrentUnit(counter.max_speed))}$speedUnit"
        val avgSpeed = "${Utils.formatSpeed(Utils.convertKilometersToCurrentUnit(counter.avg_speed))}$speedUnit"

        // distance and limit are in meters, the slider works in the current unit
        val slideValue = Utils.convertKilometersToCurrentUnit(counter.distance.toFloat().div(1000))
        // The limit is divided by 1000 before conversion, so the default of 1000 m becomes 1 km. A
        // 5000 m limit gives valueTo 5.0 and maxLabel "5.0 km" when kilometers are the current
        // unit.
        val ld = Utils.convertKilometersToCurrentUnit((counter.counterLimit?.limit ?: 1000.0f).div(1000))
        binding.slider.valueTo = ld

        // The "%.1f" format uses the default locale, so the decimal mark may be a comma.
        binding.maxLabel.text = "${"%.1f".format(ld)} $unit"

        binding.apply {
            customLabelOne.text = distance
            customLabelTwo.text = topSpeed
            customLabelThree.text = toFormattedTime(counter.durationMillis)
            customLabelFour.text = avgSpeed
            // Values that reach valueTo are held at the top, which keeps the slider within its
            // range.
            slider.value = slideValue.takeIf { it < slider.valueTo }?:slider.valueTo
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        resetLabels()
    }
}
