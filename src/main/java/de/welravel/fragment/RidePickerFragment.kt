/*
 * Shows three ride-type cards (time, distance, calories) and styles them as locked or unlocked
 * based on the billing view model's subscription state, then routes a card choice to a goal dialog
 * or a stop-ride dialog. onCreateView inflates the binding. onViewCreated observes the
 * subscription, starts and binds BackgroundService, and stores a fresh paywall dialog in the
 * activity-scoped BillingViewModel. onViewStateRestored, which Android runs after onViewCreated,
 * may reopen that paywall. While the fragment is started it is registered on EventBus, and a
 * FORCE_CHECK_PRO_UI event reapplies the lock styling and click listeners together.
 */
package de.welravel.fragment

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.Bundle
import android.os.IBinder
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import app.billing.BillingViewModel
import listeners.SharedClickListener2
import de.welravel.BackgroundService
import de.welravel.R
import de.welravel.helper.App
import de.welravel.helper.Constants
import de.welravel.helper.Counter
import de.welravel.helper.CounterState
import de.welravel.helper.asColor
import de.welravel.helper.setHidden
import de.welravel.helper.utils.AlertDialogType
import de.welravel.helper.utils.DefaultAlertDialog
import app.dialogs.SetGoalDialog
import logging.Logger
import app.map.ActionClickListener
import app.map.DistanceRideTypeClickListener
import app.map.FragmentActionClickListener
import app.map.RideLimitInputListener
import app.map.RidePickerDialogListener
import app.map.RidePickerPermissionHandler
import app.map.RideTypeClickListener
import app.map.TimeRideTypeClickListener
import androidx.navigation.fragment.NavHostFragment
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import paywall.PaywallDialogFragment
import app.ui.binding.RideStatsBaseBinding
import ride.RideViewModel

class RidePickerFragment : Fragment() {
    lateinit var binding: RideStatsBaseBinding
    @JvmField
    var serviceBinder: BackgroundService.ServiceBinder? = null
    /**
     * Cleared in onDestroyView so no entries outlive the view.
     */
    val cache = LinkedHashMap<Any, Any>()
    @JvmField
    val mainViewModel: Lazy<RideViewModel> = activityViewModels()
    /**
     * Activity-scoped, so offerConfig and isReady survive this fragment being recreated.
     */
    val proViewModel: BillingViewModel by activityViewModels()
    @JvmField
    val rideTypeHandler: (Counter.RideType) -> Unit = { rideType ->
        val counterState = if (serviceBinder != null) BackgroundService.currentCounter?.counterState else null
        if (counterState is CounterState.StateStarted || counterState is CounterState.StatePaused) {
            // Picking the type that is already running leaves the picker; for example, a started
            // TIME ride plus a TIME tap pops the back stack.
            if (rideType == if (serviceBinder != null) BackgroundService.currentCounter?.rideType else null) {
                NavHostFragment.findNavController(this).popBackStack()
            } else {
                if (context != null) {
                    // A different type while a ride is started or paused asks for confirmation,
                    // and the picked type goes to RidePickerDialogListener for the positive
                    // button.
                    val stopRideDialog = DefaultAlertDialog(
                        alertDialogType = AlertDialogType.RIDE_ACTIVE,
                        positiveCallback = RidePickerDialogListener(this, rideType)
                    )
                    activity?.supportFragmentManager?.let {
                        stopRideDialog.show(it, "StopRideAlertDialog")
                    }
                }
            }
        } else {
            val setGoalDialog =
                SetGoalDialog(
                    rideType,
                    RideLimitInputListener(
                        this,
                        rideType
                    )
                )
            // With no active ride the goal dialog cannot be dismissed by back or an outside tap,
            // so the user has to finish it through RideLimitInputListener.
            setGoalDialog.isCancelable = false
            setGoalDialog.show(
                parentFragmentManager, null
            )
        }
    }

    /**
     * Returns early when nothing in the activity has focus, since there is then no window token to
     * hide the keyboard from.
     */
    fun hideKeyboard() {
        if (activity != null) {
            val view: View = activity!!.currentFocus ?: return
            val inputManager =
                (if (activity != null) activity!!.getSystemService(Context.INPUT_METHOD_SERVICE) else null) as InputMethodManager
            inputManager.hideSoftInputFromWindow(view.windowToken, 0)
        }
    }

    /**
     * true gives the unlocked palette (green titles and icons, red calories icon), while false
     * gives grey cards with dark text and icons. The lock icon, curtain and pro badge of each card
     * are passed isSubscribe through setHidden.
     */
    fun updateLockState(isSubscribe: Boolean) {
        val backgroundColor =
            (if (isSubscribe) R.color.cl_primary_text else R.color.cl_gray_locked).asColor()
        val titleColor = (if (isSubscribe) R.color.cl_green else R.color.cl_dark_text).asColor()
        val descriptionColor = R.color.cl_dark_text.asColor()
        val iconColor = (if (isSubscribe) R.color.cl_green else R.color.cl_dark_text).asColor()
        val lockIconColor = R.color.cl_dark_text.asColor()

        // Time Card
        binding.timeCard.setCardBackgroundColor(backgroundColor)
        binding.timeTitle.setTextColor(titleColor)
        binding.timeDescription.setTextColor(descriptionColor)
        binding.timeIcon.setColorFilter(iconColor)
        binding.rideTimeLockIcon.setHidden(isSubscribe)
        binding.rideTimeLockedCurtain.setHidden(isSubscribe)
        binding.proBadgeTime.root.setHidden(isSubscribe)

        // Distance Card
        binding.distanceCard.setCardBackgroundColor(backgroundColor)
        binding.distanceTitle.setTextColor(titleColor)
        binding.distanceDescription.setTextColor(descriptionColor)
        binding.distanceIcon.setColorFilter(iconColor)
        binding.rideDistanceLockIcon.setHidden(isSubscribe)
        binding.rideDistanceLockedCurtain.setHidden(isSubscribe)
        binding.proBadgeDistance.root.setHidden(isSubscribe)

        // Calories Card
        binding.caloriesCard.setCardBackgroundColor(backgroundColor)
        binding.caloriesTitle.setTextColor(titleColor)
        binding.caloriesDescription.setTextColor(descriptionColor)
        binding.caloriesIcon.setColorFilter(if (isSubscribe) R.color.cl_red.asColor() else lockIconColor)
        binding.rideCaloriesLockIcon.setHidden(isSubscribe)
        binding.rideCaloriesLockedCurtain.setHidden(isSubscribe)
        binding.proBadgeCalories.root.setHidden(isSubscribe)
    }


    /**
     * Does nothing without an attached activity or before onViewCreated has stored offerConfig.
     */
    fun showDialog() {
        val fragmentManager: FragmentManager = activity?.supportFragmentManager ?: return
        proViewModel.offerConfig?.show(fragmentManager, "RidePickerFragment")
    }

    /**
     * Delivered on the main thread because the handler changes views; every other ProgressEvent,
     * and null, is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun forceUpdateUI(progressEvent: Constants.ProgressEvent?) {
        when (progressEvent) {
            Constants.ProgressEvent.FORCE_CHECK_PRO_UI -> {
                // A LiveData value that has not been set yet counts as not subscribed.
                val isSubscribe = proViewModel.subscribed.value == true
                updateLockState(isSubscribe)
                setClickListeners(isSubscribe)
            }
            else -> {
            }
        }
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Setting the lifecycle owner lets LiveData expressions in the layout update while the
        // fragment is alive.
        binding = DataBindingUtil.inflate<RideStatsBaseBinding>(
            inflater,
            R.layout.fragment_ride_picker, container, false
        ).apply { lifecycleOwner = this@RidePickerFragment }
        return binding.root
    }

    override fun onDestroyView() {

        super.onDestroyView()
        cache.clear()
        // Each view binds the service in onViewCreated; no binding is held if that call failed.
        try {
            // Unbinding a connection that was never bound throws IllegalArgumentException, which
            // is swallowed here.
            context?.unbindService(serviceConnection)
        } catch (ex: IllegalArgumentException) {
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Records whether the paywall is currently attached, and onViewStateRestored reads the
        // flag back.
        proViewModel.offerConfig?.let {
            outState.putBoolean("IS_PRO_DIALOG_OPEN", it.isAdded)
        }
        super.onSaveInstanceState(outState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        super.onViewCreated(view, savedInstanceState)
        // The observer runs on every later change to subscribed, for as long as the view lifecycle
        // lasts.
        proViewModel.subscribed.observe(viewLifecycleOwner, Observer { RidePickerPermissionHandler(this).e(it) })
        // Passes the stored "concierge" preference (false when absent) to k.
        proViewModel.subscribed.k(
            App.getPreferencesForProVersion().getBoolean(
                "concierge",
                false
            )
        )

        try {
            val intent = Intent(context, BackgroundService::class.java)
            // The service is started before it is bound so that it can outlive this binding;
            // BIND_AUTO_CREATE creates it if needed. Starting a service while the app is in the
            // background can throw IllegalStateException on newer Android versions, and that case
            // is caught below.
            context?.startService(intent)
            context?.bindService(intent, serviceConnection, Context.BIND_AUTO_CREATE)
        } catch (ex: IllegalArgumentException) {
            Logger.info(
                "MainFragment.onViewCreated: Failed to restart DownloadService (process is idle)."
            )
        } catch (ex: IllegalStateException) {
            Logger.info(
                "MainFragment.onViewCreated: Failed to restart DownloadService (app is in background)"
            )
        }
        // Each new view replaces the stored paywall with a fresh instance whose arguments say it
        // was opened from this fragment.
        proViewModel.offerConfig =
            PaywallDialogFragment(
                null,
            ).apply {
                arguments = bundleOf(
                    "openedFrom" to "RidePickerFragment"
                )
            }
    }


    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        if (savedInstanceState != null) {
            // A missing key reads as null, which is not true, so isReady becomes false.
            proViewModel.isReady = savedInstanceState["IS_PRO_DIALOG_OPEN"] == true
        } else {
            proViewModel.isReady = false
        }

        if (proViewModel.isReady) {
            proViewModel.let {
                it.offerConfig?.show(parentFragmentManager, "RidePickerFragment")
            }
            // The flag is reset so the paywall is restored only once per saved state.
            proViewModel.isReady = false
        }
    }


    private val serviceConnection: ServiceConnection = object : ServiceConnection {
        override fun onServiceConnected(name: ComponentName?, service: IBinder?) {
            // Assumes the binder comes from BackgroundService in this process; any other binder
            // type fails the cast.
            serviceBinder = service as BackgroundService.ServiceBinder
        }

        override fun onServiceDisconnected(name: ComponentName?) {
        }
    }

    /**
     * Cards are rebuilt with the current subscription flag, so calling this again after a status
     * change replaces the old listeners. Each badge button gets its own listener with an integer
     * argument.
     */
    fun setClickListeners(isSubscribe: Boolean) {
        binding.timeCard.setOnClickListener(TimeRideTypeClickListener(this, isSubscribe))
        binding.distanceCard.setOnClickListener(DistanceRideTypeClickListener(this, isSubscribe))
        binding.caloriesCard.setOnClickListener(RideTypeClickListener(this, isSubscribe))

        binding.proBadgeTime.badgeButton.setOnClickListener(
            FragmentActionClickListener(
                this,
                1
            )
        )
        binding.proBadgeDistance.badgeButton.setOnClickListener(
            SharedClickListener2(
                this,
                2
            )
        )
        binding.proBadgeCalories.badgeButton.setOnClickListener(
            ActionClickListener(
                this,
                1
            )
        )
    }

    override fun onStart() {
        super.onStart()
        // onStart can run many times per instance, and the check avoids registering twice, which
        // EventBus rejects.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    override fun onStop() {

        super.onStop()
        // After unregistering, no FORCE_CHECK_PRO_UI events arrive while the fragment is stopped.
        if (EventBus.getDefault().isRegistered(this)) EventBus.getDefault().unregister(this)
    }

    companion object {
        const val requestCode = 0
    }
}
