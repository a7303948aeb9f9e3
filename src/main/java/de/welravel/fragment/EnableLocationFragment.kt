/*
 * Inflates the location prompt and routes its one button to the hosting ProgressActivity. A tap
 * asks for the location permission first, and for the location settings only once the permission
 * is granted, so the user is taken through both steps in that order.
 */
package de.welravel.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import app.ui.binding.EnableLocationBaseBinding
import de.welravel.R
import de.welravel.activity.ProgressActivity

/**
 * Shown while location permission or GPS is missing: its button asks for what is missing. The
 * progress screen leaves it once location is ready.
 */
class EnableLocationFragment : Fragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = DataBindingUtil.inflate<EnableLocationBaseBinding>(
            inflater, R.layout.fragment_enable_location, container, false
        )
        // Each tap reads the activity's current permission state, so a second tap after granting
        // moves on to the settings request.
        binding.enableLocationButton.setOnClickListener {
            // Does nothing when the fragment is detached or hosted by an activity other than
            // ProgressActivity.
            val activity = activity as? ProgressActivity ?: return@setOnClickListener
            if (!activity.hasLocationPermission) activity.requestLocationPermission() else activity.requestLocationSettings()
        }
        return binding.root
    }
}
