/*
 * Shows a ride's calories on a slider whose top is the counter's limit. Elapsed time, distance and
 * both speeds appear in the four custom labels. onViewCreated calls resetLabels once to set the
 * static titles, icons and panel visibility. applyCounter then refreshes the values from each
 * Counter it receives. onDestroyView unbinds the shared serviceConnection before the parent tears
 * the view down.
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
import app.map.RideFragment

class CaloriesFragment : RideFragment() {

    override fun onDestroyView() {
        activity?.unbindService(serviceConnection)
        super.onDestroyView()
    }

    override fun applyCounter(counter: Counter) {
        super.applyCounter(counter)

        // Without a limit the slider tops out at 1000 kcal. The limit is also truncated for
        // maxLabel, so a limit of 850.7 shows as "850 kcal".
        val ld = counter.counterLimit?.limit ?: 1000.0f
        binding.slider.valueTo = ld
        binding.maxLabel.text = "${ld.toInt()} kcal"

        val unit = Utils.getCurrentDistanceUnit().toString()
        val speedUnit = Utils.getCurrentSpeedUnit()

        val slideValue = counter.calories

        val distance = "${Utils.formatDistanceMetersToCurrentUnit(counter.distance)}$unit"
        val topSpeed = "${Utils.formatSpeed(Utils.convertKilometersToCurrentUnit(counter.max_speed))}$speedUnit"
        val avgSpeed = "${Utils.formatSpeed(Utils.convertKilometersToCurrentUnit(counter.avg_speed))}$speedUnit"

        binding.apply {
            customLabelOne.text = toFormattedTime(counter.durationMillis)
            customLabelTwo.text = topSpeed
            customLabelThree.text = distance
            customLabelFour.text = avgSpeed
            // Calories at or above valueTo pin the slider at its top, so a limit of 500 with 620
            // kcal burned shows 500.
            slider.value = slideValue.toFloat().takeIf { it < slider.valueTo }?:slider.valueTo
        }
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

            leftPanel.visible()
            middlePanel.gone()
            chart.gone()
            slider.valueFrom = 0f
            minLabel.text = "0 kcal"
            rightPanel.visible()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        resetLabels()
    }
}
