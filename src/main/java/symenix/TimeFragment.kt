/*
 * Shows elapsed ride time against a limit on a slider, with top speed, distance and average speed
 * in the other labels. resetLabels runs from onViewCreated, fills every label with zero texts and
 * sets the time and distance titles. applyCounter then sets the slider's range and end labels from
 * the counter's limit and writes the live values. onDestroyView unbinds serviceConnection before
 * the view is destroyed.
 */
package symenix

import android.os.Bundle
import android.view.View
import de.welravel.R
import de.welravel.helper.Counter
import de.welravel.helper.Utils
import de.welravel.helper.gone
import de.welravel.helper.toFormattedTime
import de.welravel.helper.visible
import de.welravel.helper.zeroDistanceText
import de.welravel.helper.zeroSpeedText
import de.welravel.helper.zeroTimeText
import app.map.RideFragment

class TimeFragment : RideFragment() {

    override fun onDestroyView() {
        activity?.unbindService(serviceConnection)
        super.onDestroyView()
    }

    override fun resetLabels() {
        super.resetLabels()

        val unit = Utils.getCurrentDistanceUnit().toString()

        binding.apply {
            topLabel.text = getString(R.string.time)
            valueLabel.text = getString(R.string.distance)
            iconLeft.setImageResource(R.drawable.ic_time)
            iconCenter.setImageResource(R.drawable.ic_speedometer)

            customLabelThree.setDivider(unit)
            customLabelOne.text = zeroTimeText()
            customLabelTwo.text = zeroSpeedText()
            customLabelThree.text = zeroDistanceText()
            customLabelFour.text = zeroSpeedText()

            leftLabel.text = "0"
            rightLabel.text = "0"

            slider.valueFrom = 0f
            minLabel.text = "0 min"

            rightPanel.visible()
            chart.gone()
        }
    }

    override fun applyCounter(counter: Counter) {
        super.applyCounter(counter)

        // The limit feeds valueTo unchanged, on the same scale as durationMillis, which the slider
        // tracks. It is divided by 1000 and truncated only for the label, so the default of 1000
        // gives 1.
        val ld = counter.counterLimit?.limit ?: 1000.0f
        val minutes = (ld/1000).toInt()
        binding.slider.valueTo = ld

        // Up to 60, the label shows that number with "sec" and minLabel switches to "0 sec". Above
        // 60, integer division by 60 gives minutes: 600000 gives 600 and then "10 min", and 90000
        // gives 90 and then "1 min".
        binding.maxLabel.text = if (minutes <= 60) {
            binding.minLabel.text = "0 sec"
            "$minutes sec"
        }else{
            binding.minLabel.text = "0 min"
            "${minutes/60} min"
        }

        val unit = Utils.getCurrentDistanceUnit().toString()
        val speedUnit = Utils.getCurrentSpeedUnit()

        val slideValue = counter.durationMillis

        val distance = "${Utils.formatDistanceMetersToCurrentUnit(counter.distance)}$unit"
        val topSpeed = "${Utils.formatSpeed(Utils.convertKilometersToCurrentUnit(counter.max_speed))}$speedUnit"
        val avgSpeed = "${Utils.formatSpeed(Utils.convertKilometersToCurrentUnit(counter.avg_speed))}$speedUnit"

        binding.apply {
            customLabelOne.text = toFormattedTime(counter.durationMillis)
            customLabelTwo.text = topSpeed
            customLabelThree.text = distance
            customLabelFour.text = avgSpeed
            // A duration at or over valueTo pins the slider to its top.
            slider.value = slideValue.toFloat().takeIf { it < slider.valueTo }?:slider.valueTo
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        resetLabels()
    }
}
