/*
 * Shows an onboarding page that previews what a shared ride looks like, filling a screenshot-style
 * layout with a bundled image and fixed sample ride figures in the user's current units.
 * onCreateView creates the binding, and onViewCreated then reads it, so that order is required.
 * The image is decoded once and handed to a pager adapter.
 */
package app.onboarding

import android.graphics.BitmapFactory
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import app.ui.binding.ScreenshotBindingBase as FragmentOnboardingSharingBinding
import de.welravel.R
import de.welravel.helper.Utils
import de.welravel.helper.toFormattedDuration
import de.welravel.helper.visible
import adapters.SharePreviewAdapter

class SharingOnboardingFragment : Fragment() {

    lateinit var binding : FragmentOnboardingSharingBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToRoot is false because the fragment attaches the returned root itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_onboarding_sharing, container, false)
        binding.apply {
            // A lifecycle owner lets LiveData-backed binding expressions update.
            lifecycleOwner = this@SharingOnboardingFragment
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // If the fragment is detached, activity is null and the preview stays unfilled.
        activity?.resources?.let { res ->
            val sharePreviewBitmap = BitmapFactory.decodeResource(res, R.drawable.share_preview)
            val adpr = SharePreviewAdapter(sharePreviewBitmap)
            binding.screenshot.viewPagerRideImages.adapter = adpr
            binding.screenshot.viewPagerRideImages.visible()

            // Sample ride values shown in the share preview
            run showWeight@ {
                val dUnit = Utils.currentSpeedUnit
                val distUnitText = Utils.currentDistanceUnit.toString()
                val timeUnitText = "min"
                // 5,640,000 ms / 60,000 = 94 minutes of sample riding time.
                val timeValueMS = 5640000L
                // 35,000 meters, or 35 km, is converted to the current distance unit by the
                // formatter.
                val distValue = 35000.0
                val avgUnitConverted = 23.8f
                val distText = Utils.formatDistanceMetersToCurrentUnit(distValue)
                // 23.8 is a km/h value, so it is converted to the current speed unit before
                // formatting.
                val avgSpeedText = Utils.formatSpeed( Utils.convertKmhToCurrent(avgUnitConverted) )
                binding.screenshot.apply {
                    distanceValue.setDivider(distUnitText)
                    // The unit is appended directly with no space.
                    distanceValue.text = distText + distUnitText
                    avgSpeedValue.setDivider(dUnit)
                    avgSpeedValue.text = avgSpeedText + dUnit
                    timeValue.text = timeValueMS.toFormattedDuration()
                    timeValue.setDivider(timeUnitText)
                }

            }
        }
    }
}
