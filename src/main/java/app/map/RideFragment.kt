/*
 * Drives a ride dashboard from counter broadcasts. Each broadcast is stored and passed to
 * applyCounter, which moves the speedometer and updates the labels and ride animation. While the
 * ride is started, it also appends speed samples to the activity-scoped SpeedViewModel and redraws
 * a 60-bar chart from them. onViewCreated starts and binds the background service, prepares the
 * chart and crown button, and creates the review manager. onResume registers the local receivers
 * that onPause removes and may launch a review prompt. Between onStart and onStop the fragment is
 * an EventBus subscriber for needle updates.
 */
package app.map

import android.content.BroadcastReceiver
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.ServiceConnection
import android.location.Location
import android.os.Bundle
import android.os.IBinder
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton

import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.createViewModelLazy
import androidx.localbroadcastmanager.content.LocalBroadcastManager

import app.billing.BillingViewModel
import app.ride.SpeedViewModel
import app.ui.binding.DashboardBindingBase

import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.google.android.play.core.review.ReviewManager
import com.google.android.play.core.review.ReviewManagerFactory

import de.welravel.BackgroundService
import de.welravel.R
import de.welravel.helper.App
import de.welravel.helper.Constants
import de.welravel.helper.Counter
import de.welravel.helper.CounterState
import de.welravel.helper.Utils
import de.welravel.helper.gone
import de.welravel.helper.init
import de.welravel.helper.toFormattedTime
import de.welravel.helper.visible
import de.welravel.helper.zeroDistanceText
import de.welravel.helper.zeroSpeedText
import de.welravel.helper.zeroTimeText
import de.welravel.helper.chart.CustomMarkerView
import de.welravel.helper.utils.UserAttributes

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable

import java.util.concurrent.TimeUnit

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import timber.log.Timber

abstract class RideFragment : Fragment() {

    /**
     * Assigned in onCreateView; every handler below writes through it, so reading it before then
     * throws UninitializedPropertyAccessException.
     */
    open lateinit var binding: DashboardBindingBase
    /**
     * Null until onServiceConnected delivers the binder of the service bound in onViewCreated.
     */
    open var serviceBinder: BackgroundService.ServiceBinder? = null
    /**
     * Last counter taken from a counter_update broadcast; it becomes null when a broadcast carries
     * no counter extra.
     */
    open var currentCounter: Counter? = null
    /**
     * Created in onCreateView and disposed in onDestroyView, so each view has its own ticking
     * subscription.
     */
    open var frameSubscription: Disposable? = null
    /**
     * Stays null until onViewCreated creates it; while it is null, onResume skips the review flow.
     */
    open var reviewManager: ReviewManager? = null
    /**
     * Captured from App.preferences at construction. onResume reads the ride total from
     * App.preferences and the review flag through this field.
     */
    open val preferences = App.preferences
    open val locationReceiver = LocationReceiver()

    companion object {
        const val INITIAL_FLAG: Int = 0
    }

    // The extension of Extention.kt in the call form the dashboards use.
    protected fun toFormattedTime(millis: Long) = millis.toFormattedTime()

    /**
     * Lazily resolved on first access from the activity's store, factory and extras. The speed
     * history it holds therefore outlives this fragment's view, and the chart can be redrawn from
     * it after the view is recreated.
     */
    private val speedViewModel: SpeedViewModel by createViewModelLazy(
        SpeedViewModel::class,
        ActivityStoreSupplier(this),
        ActivityExtrasSupplier(this),
        ActivityFactorySupplier(this),
    )
    /**
     * All three suppliers read from the host activity, so this BillingViewModel is scoped to the
     * activity as well.
     */
    private val statsViewModel: BillingViewModel by createViewModelLazy(
        BillingViewModel::class,
        FragmentStoreSupplier(this),
        FragmentExtrasSupplier(this),
        FragmentFactorySupplier(this),
    )
    /**
     * Passed to bindService in onViewCreated; its callback fills serviceBinder.
     */
    val serviceConnection = ServiceConnectionHandler()
    /**
     * Registered in onResume for "de.welravel.counter_update" and removed in onPause.
     */
    private val counterReceiver = CounterReceiver()

    /**
     * Needs the view to exist, since requireView throws otherwise; it is called from onViewCreated
     * and again on each onResume. Initial visibility comes from UserAttributes, after which the
     * observer hides the button whenever subscribed emits true.
     */
    fun setupCrownButton() {
        if (UserAttributes.Companion.isSubscribed) {
            requireView().findViewById<ImageButton>(R.id.crownButton).gone()
        } else {
            requireView().findViewById<ImageButton>(R.id.crownButton).visible()
        }
        requireView().findViewById<ImageButton>(R.id.crownButton)
            .setOnClickListener {
                // The dialog is stored in the activity-scoped view model before it is shown. The
                // same "RideFragment" string serves as both the source argument and the
                // fragment-manager tag.
                statsViewModel.offerConfig = paywall.PaywallDialogFragment.PaywallDialogFactory.newInstance("RideFragment", null)
                statsViewModel.offerConfig?.show(requireActivity().supportFragmentManager, "RideFragment")
            }
        // Observation is tied to viewLifecycleOwner, so it ends when the view is destroyed.
        statsViewModel.subscribed.observe(viewLifecycleOwner, ObserverAdapter(CrownObserver(this)))
    }


    /**
     * Rebuilds the whole bar chart from speedViewModel.chartSpeeds on each call. It runs after
     * view creation and after every counter update.
     */
    fun updateChart() {
        val primaryGreen: Int =
            ContextCompat.getColor(requireContext(), R.color.cl_green_22)
        val white = ContextCompat.getColor(requireContext(), R.color.colorAccent)

        val chartData: List<kotlin.Float> = speedViewModel.chartSpeeds

        // Convert float list to list of Entry
        val entryList = chartData.mapIndexed { index, speed ->
            val offset = Utils.convertKmhToCurrent(speed) + 10
            BarEntry(index.toFloat(), offset)
        }.toMutableList()

        // Pads to 60 bars at the baseline height of 10. With 3 samples, indices 3 to 59 are
        // filled; with 60 or more samples, nothing is added.
        if (entryList.size < 60) {
            for (i in entryList.size until 60) {
                // Index i always equals the current list size here, so each add appends.
                entryList.add(i, BarEntry(i.toFloat(), 10f))
            }
        }

        // Create a BarDataSet with the entries
        val barDataSet = BarDataSet(entryList, "")

        // Hides the numeric label above each bar.
        barDataSet.setDrawValues(false)
        barDataSet.setGradientColor(primaryGreen, white)

        // Create a BarData object with the dataset
        val barData = BarData(barDataSet)
        // Bar width is in x units, so each bar fills half of its one-unit slot.
        barData.barWidth = 0.5f

        // Add marker view to the chart
        val markerView = CustomMarkerView(requireContext(), R.layout.custom_marker_view, 10f, null)
        binding.chart.marker = markerView
        binding.chart.data = barData
        binding.chart.invalidate()
        // Limits the visible window to 60 x units, so with more than 60 entries only part of the
        // chart shows at once.
        binding.chart.setVisibleXRangeMaximum(60f) // Show only 60 elements
    }

    /**
     * Called for each counter broadcast, and subclasses may extend it. The needle uses
     * convertKmhToCurrent, while the text uses convertKilometersToCurrentUnit with formatSpeed
     * plus the unit suffix.
     */
    open fun applyCounter(counter: Counter) {
        val currentSpeed = Utils.convertKmhToCurrent(counter.speed)
        val speedUnit = Utils.currentSpeedUnit
        val maxSpeed = Utils.currentMaxSpeed()

        val displayedSpeed =
            Utils.formatSpeed(Utils.convertKilometersToCurrentUnit(counter.speed)) + speedUnit

        val isRideStarted = counter.counterState is CounterState.StateStarted

        binding.animationView.apply {

            if (isRideStarted) {
                // Playback only starts when the animation is idle, so a running animation is not
                // restarted on every broadcast; any non-started state pauses it.
                if (!isAnimating) {
                    playAnimation()
                }
            } else {
                pauseAnimation()
            }
        }
        binding.speedometer.setCurrentSpeed(currentSpeed)
        binding.customLabelFive.text = displayedSpeed
        // The arrow icon is rotated to the angle computed from the converted speed and the current
        // maximum.
        binding.speedometerIcon.animate()
            .rotation(Utils.toSpeedometerArrowAngle(currentSpeed, maxSpeed.toFloat())).start()

        // Burnt calories
        val value = Utils.formatCalories(counter.calories)
        binding.leftLabel.text = value
        // Both labels receive the same formatted calorie value.
        binding.rightLabel.text = Utils.formatCalories(counter.calories)

        // Samples are recorded only while the ride is started. speeds keeps every sample, while
        // chartSpeeds loses its oldest entry once speeds holds 60. Starting from two empty lists,
        // the 61st sample removes one chart entry before adding one, so chartSpeeds stays at 60.
        if (counter.counterState is CounterState.StateStarted) {
            speedViewModel.apply {
                val speed = counter.speed
                if (speeds.size >= 60) {
                    chartSpeeds.removeFirst()
                }
                speeds.add(speed)
                chartSpeeds.add(speed)
            }
        }

        // Update plot diagram
        updateChart()
    }


    /**
     * Registered in onResume for "de.welravel.new_location". Only Location extras pass the check;
     * other parcelables are ignored.
     */
    inner class LocationReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent) {
            // Null when the extra is missing, which fails the is-check below.
            val extra = intent.getParcelableExtra<Parcelable>("location")

            if (extra is Location) {
                val location = extra
            }
        }
    }

    inner class CounterReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent) {
            // The serializable extra is cast to Counter?. A missing extra clears currentCounter
            // and skips applyCounter.
            currentCounter = intent.getSerializableExtra("counter") as Counter?
            currentCounter?.let { applyCounter(it) }
        }
    }

    // SERVICE

    inner class ServiceConnectionHandler : ServiceConnection {
        override fun onServiceConnected(arg0: ComponentName, binder: IBinder?) {
            // Called only after the bindService in onViewCreated connects; the binder is cast to
            // the service's own binder type.
            serviceBinder = binder as BackgroundService.ServiceBinder
        }

        override fun onServiceDisconnected(arg0: ComponentName) {
        }
    }

    // THEN VIEW
    final override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        binding = DataBindingUtil.inflate<DashboardBindingBase>(
            inflater,
            R.layout.fragment_ride,
            container,
            false,
        )

        // Ticks once a second; only the current counter is read here
        frameSubscription = Observable.interval(1L, TimeUnit.SECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                val counter = currentCounter
            }

        // Lets data-binding expressions observe LiveData for the view's lifetime rather than the
        // fragment's.
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Stops the one-second ticks once the view is gone.
        frameSubscription?.dispose()
    }

    /**
     * Delivered on the main thread only while registered, between onStart and onStop. A null event
     * or any other value falls to the empty else branch.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    @Suppress("unused")
    fun onProgressEvent(event: Constants.ProgressEvent?) {
        when (event) {
            // 💾 handle the progress event

            Constants.ProgressEvent.UPDATE_SPEED_NEEDLE -> {
                // The pair's first value is used as the current speed and the second as the
                // maximum, so the arrow follows the speedometer's own state rather than a counter.
                val speedAndMax = binding.speedometer.getCurrentSpeed()
                binding.speedometerIcon.animate()
                    .rotation(
                        Utils.toSpeedometerArrowAngle(
                            speedAndMax.first,
                            speedAndMax.second.toFloat(),
                        )
                    )
                    .start()
            }

            else -> {}
        }
    }

    override fun onResume() {
        super.onResume()
        context?.let {
            LocalBroadcastManager.getInstance(it)?.apply {
                // Both receivers are paired with unregister calls in onPause, so broadcasts are
                // handled only while the fragment is resumed.
                registerReceiver(counterReceiver, IntentFilter("de.welravel.counter_update"))
                registerReceiver(locationReceiver, IntentFilter("de.welravel.new_location"))
            }
        }

        // A review is attempted only when at least 3 rides exist and the AFTER_RIDE_DETAILS flag
        // is set. The flag is cleared first, so a set flag triggers at most one attempt. With 2
        // rides and the flag set, nothing is requested, but the reset below still clears the flag.
        if (App.preferences.getInt("TOTAL_RIDES_CREATED", 0) >= 3) {
            if (preferences.getBoolean(Constants.AppReviewCondition.AFTER_RIDE_DETAILS.name, false)
            ) {
                preferences.edit().putBoolean(
                    Constants.AppReviewCondition.AFTER_RIDE_DETAILS.name,
                    false
                ).apply()
                // requestReviewFlow completes asynchronously, and the flow is launched only when
                // that task succeeds.
                reviewManager?.let { manager ->
                    manager.requestReviewFlow().addOnCompleteListener { task ->
                        if (task.isSuccessful) {
                            manager.launchReviewFlow(requireActivity(), task.result)
                        }
                    }
                }
            }
        }
        // Always reset the flag
        preferences.edit()
            .putBoolean(Constants.AppReviewCondition.AFTER_RIDE_DETAILS.name, false).apply()
        // Refreshes crown visibility, since the subscription may have changed while the fragment
        // was paused.
        setupCrownButton()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // startService keeps the service running on its own, and BIND_AUTO_CREATE creates it if
        // needed before binding. Catching both exceptions lets view setup continue when the
        // platform refuses to start the service.
        try {
            val serviceIntent = Intent(context, BackgroundService::class.java)
            context?.startService(serviceIntent)
            context?.bindService(
                serviceIntent,
                serviceConnection,
                Context.BIND_AUTO_CREATE
            )
        } catch (e: IllegalArgumentException) {
            Timber.i("MainFragment.onViewCreated: Failed to restart DownloadService (process is idle).")
        } catch (e: IllegalStateException) {
            Timber.i("MainFragment.onViewCreated: Failed to restart DownloadService (app is in background)")
        }

        // The chart is initialized before the first updateChart. That call draws any samples the
        // activity-scoped view model already holds, or 60 baseline bars.
        binding.chart.init()

        updateChart()
        setupCrownButton()
        // Uses the application context rather than the activity.
        App.application.applicationContext?.let {
            reviewManager = ReviewManagerFactory.create(it)
        }
    }

    /**
     * Restores captions, icons and zero values, taking unit dividers from the current unit
     * settings. The calorie labels written by applyCounter return to "0".
     */
    open fun resetLabels() {
        val speedUnit = Utils.currentSpeedUnit
        val distanceUnit = Utils.currentDistanceUnit.toString()
        binding.topLabel.setText(getString(R.string.distance))
        binding.subLabel.setText(getString(R.string.max_speed))
        binding.valueLabel.setText(getString(R.string.time))
        binding.unitLabel.setText(getString(R.string.avg_speed))
        binding.iconLeft.setImageResource(R.drawable.ic_ride_distance)
        binding.iconRight.setImageResource(R.drawable.ic_speedometer)
        binding.iconCenter.setImageResource(R.drawable.ic_time)
        binding.iconExtra.setImageResource(R.drawable.ic_speedometer)

        // Custom labels
        binding.customLabelFive.setDivider(speedUnit)
        binding.customLabelFive.setText(zeroSpeedText())
        binding.customLabelOne.setDivider(distanceUnit)
        binding.customLabelTwo.setDivider(speedUnit)
        binding.customLabelFour.setDivider(speedUnit)

        binding.customLabelOne.setText(zeroDistanceText())
        binding.customLabelTwo.setText(zeroSpeedText())
        binding.customLabelThree.setText(zeroTimeText())
        binding.customLabelFour.setText(zeroSpeedText())

        binding.leftLabel.text = "0"
        binding.rightLabel.text = "0"
    }

    /**
     * Final, so subclasses cannot break the register/unregister pairing with onResume.
     */
    final override fun onPause() {
        super.onPause()
        context?.let {
            LocalBroadcastManager.getInstance(it)?.apply {
                unregisterReceiver(counterReceiver)
                unregisterReceiver(locationReceiver)
            }
        }
    }

    final override fun onStart() {
        super.onStart()
        // The isRegistered check avoids registering twice, which EventBus rejects with an
        // exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    final override fun onStop() {
        super.onStop()
        // Unregisters only when registered, so a stop without a matching registration does not
        // throw.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }
}
