/*
 * Hosts one dashboard child fragment in progress_container, chosen from the ride type. On first
 * creation, the type comes from the "ride_type" argument and is stored in the fragment's
 * ProgressViewModel before the matching dashboard is committed. Ride type events from the
 * activity-wide RideViewModel are forwarded to a RideTypeChangeHandler for as long as the view
 * lives. onResume asks the activity to refresh its toolbar.
 */
package de.welravel.fragment

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import app.map.RideTypeChangeHandler
import de.welravel.R
import de.welravel.activity.ProgressActivity
import de.welravel.helper.Counter
import ride.RideViewModel
import symenix.CaloriesFragment
import symenix.DistanceFragment
import symenix.SummaryFragment
import symenix.TimeFragment
import viewmodel.ProgressViewModel

/**
 * The start destination: the live dashboard of the current ride type (the summary for a free ride,
 * else the time, distance or calories dashboard), swapped when the ride type changes.
 */
class ProgressFragment : Fragment(R.layout.fragment_progress) {
    /**
     * Scoped to this fragment, so it outlives configuration changes but not the fragment.
     */
    val viewModel: ProgressViewModel by viewModels()
    /**
     * Shared with the activity, so every fragment of that activity sees the same rideTypeEvent.
     */
    private val rideViewModel: RideViewModel by activityViewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Only on first creation: after recreation the child fragment manager restores the
        // dashboard it had, and a second replace would be redundant.
        if (savedInstanceState == null) {
            // A missing argument, or one that is not a RideType, falls back to FREE_RIDE, which
            // gives the summary dashboard.
            val rideType = arguments?.getSerializable("ride_type") as? Counter.RideType ?: Counter.RideType.FREE_RIDE
            viewModel.rideType = rideType
            updateRideType(rideType)
        }
        val handler = RideTypeChangeHandler(this)
        // Observing with viewLifecycleOwner drops the observer when the view is destroyed, so a
        // recreated view does not get duplicate observers.
        rideViewModel.rideTypeEvent.observe(viewLifecycleOwner) { handler.invoke(it) }
    }

    /** Back on the main screen, the toolbar shows the ride type again (the other destinations title it). */
    override fun onResume() {
        super.onResume()
        (activity as? ProgressActivity)?.onRideTypeChanged()
    }

    fun updateRideType(rideType: Counter.RideType) {
        // The when has no else, so a new RideType will not compile until it gets a dashboard here.
        val dashboard = when (rideType) {
            Counter.RideType.TIME -> TimeFragment()
            Counter.RideType.DISTANCE -> DistanceFragment()
            Counter.RideType.CALORIES -> CaloriesFragment()
            Counter.RideType.FREE_RIDE -> SummaryFragment()
        }
        // replace removes whatever dashboard was in the container; commit runs asynchronously, so
        // the new child is not there right after this returns.
        childFragmentManager.beginTransaction().replace(R.id.progress_container, dashboard).commit()
    }
}
