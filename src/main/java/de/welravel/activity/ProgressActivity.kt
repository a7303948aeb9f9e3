/*
 * Runs the ride-tracking screen. It binds to BackgroundService, hosts a navigation graph of
 * progress, history, map, settings and save screens, and shows the shared Counter in a record card
 * whose buttons start, pause, resume and save a ride. The counter lives in the static
 * BackgroundService.currentCounter. Updates reach the card through a local broadcast, the service
 * connection and EventBus events, and each one goes through updateCounterUi, which swaps the
 * card's click handlers for each state. A ride starts only once location permission and GPS are
 * confirmed, and saving it stops the counter, writes a Ride to Realm and opens the save screen.
 */
package de.welravel.activity

import android.Manifest
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.ServiceConnection
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.location.LocationManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.IBinder
import android.provider.Settings
import android.view.Gravity
import android.view.MenuItem
import android.view.WindowManager
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import auth.LoginViewModel
import app.billing.BillingViewModel
import com.amplifyframework.core.Amplify
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.github.dhaval2404.imagepicker.ImagePicker
import com.github.dhaval2404.imagepicker.constant.ImageProvider
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.location.ActivityRecognition
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.location.Priority
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import app.ui.binding.MainNavigationBinding as ActivityProgressBinding
import de.welravel.BackgroundService
import de.welravel.R
import de.welravel.helper.App
import de.welravel.helper.Constants
import de.welravel.helper.Counter
import de.welravel.helper.NotificationActionReceiver
import de.welravel.helper.CounterState
import de.welravel.helper.Utils
import de.welravel.helper.asColorStateList
import de.welravel.helper.isHidden
import de.welravel.helper.utils.DefaultBottomSheetDialogFragment
import de.welravel.helper.utils.DialogType
import de.welravel.helper.utils.TransitionAnimationManager
import de.welravel.helper.utils.UserAttributes
import de.welravel.model.Ride
import app.dialogs.ListSelectBottomSheet
import app.dialogs.StringSelectListener
import app.progress.NavDestinationListener
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import java.util.concurrent.TimeUnit
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import paywall.PaywallDialogFragment.PaywallDialogFactory
import paywall.PaywallDialogFragment
import ride.RideViewModel

/**
 * Implements PurchasesUpdatedListener so the BillingClient built in onCreate reports purchase
 * updates to onPurchasesUpdated.
 */
class ProgressActivity : AppCompatActivity(), PurchasesUpdatedListener {
    companion object {
        const val NO_CODE = 0
    }

    /**
     * Set only at the end of onServiceConnected. Until then saveRide returns early, UPDATE_UI
     * events are ignored and startRide stops after its analytics calls.
     */
    @JvmField
    var serviceBinder: BackgroundService.ServiceBinder? = null

    val rideViewModel: RideViewModel by viewModels()
    val signInRequestCode = 100
    val locationSettingsRequestCode = 101
    val loginViewModel: LoginViewModel by viewModels()
    val billingViewModel: BillingViewModel by viewModels()
    lateinit var navController: NavController

    lateinit var sharedPreferences: SharedPreferences

    lateinit var binding: ActivityProgressBinding


    /**
     * Each connection refreshes the card, wires the activity-recognition receivers and cancels the
     * service's timer. Only then is the binder published, so code that checks serviceBinder finds
     * a prepared service.
     */
    val serviceConnection: ServiceConnection = object : ServiceConnection {
        override fun onServiceConnected(componentName: ComponentName?, iBinder: IBinder?) {
            val binder = iBinder as BackgroundService.ServiceBinder
            // The !! requires BackgroundService.currentCounter to be set by the time the
            // connection arrives; a null counter throws here.
            updateCounterUi(BackgroundService.currentCounter!!)
            setupTransitionReceivers(binder.getService())
            binder.cancelTimer()
            serviceBinder = binder
        }

        override fun onServiceDisconnected(componentName: ComponentName?) {}
    }


    /**
     * Registered only between onResume and onPause, so broadcasts sent while the screen is in the
     * background don't redraw it. The intent must carry a Counter as the serializable "counter"
     * extra, or the cast throws.
     */
    val counterReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent) {
            val counter = intent.getSerializableExtra("counter") as Counter
            updateCounterUi(counter)
        }
    }

    // Receives the image chosen in the photo picker and attaches it to the running ride
    val activityResultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == RESULT_OK) {
                val uri: Uri? = result.data?.data
                if (uri != null) {
                    // Uris pile up on the service until saveRide copies them into the stored ride
                    // and clears the list. With no bound service the picked image is dropped.
                    serviceBinder?.getService()?.imageUris?.add(uri)
                }
            }
        }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any non-OK result of the sign-in flow (request code 100) closes the screen.
        if (requestCode == signInRequestCode) {
            if (resultCode != RESULT_OK) {
                onBackPressed()
            }
        }
        // For this request code a cancelled result is only logged, and the screen stays open.
        if (requestCode == 49281 && resultCode == RESULT_CANCELED) {
            vd.a_2.c.f("User cancelled sign in")
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Must come first, because setToolbarTitle, updateInfoButtonVisibility and updateCounterUi
        // all read binding.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_progress)
        // Read by updateInfoButtonVisibility and showBatterySavingDialog, so it is set before
        // either can run.
        sharedPreferences = App.preferences

        // Keeps the display on for the whole life of this activity, not only while a ride runs.
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)

        Amplify.Auth.fetchAuthSession({ loginViewModel.handleSessionResult(it) }, { })

        // setListener(this) routes every purchase update to onPurchasesUpdated.
        val billingClient = BillingClient
            .newBuilder(applicationContext)
            .setListener(this)
            .enablePendingPurchases()
            .build()
        billingViewModel.startConnection(FirebaseAnalytics.getInstance(this), billingClient)
        // Notification permission is a runtime request only from Android 13 (TIRAMISU). Request
        // code 0 is also used by requestLocationPermission.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            ActivityCompat.requestPermissions(
                this, arrayOf(
                    Manifest.permission.POST_NOTIFICATIONS,
                ), 0
            )
        }
        // The check reads the stored session count before the increment below. The dialog is kept
        // in billingViewModel.offerConfig so onPurchasesUpdated can dismiss it later.
        if (UserAttributes.Companion.sessionNumber >= 2 && !UserAttributes.Companion.isSubscribed) {
            billingViewModel.offerConfig =
                PaywallDialogFactory.newInstance("appStart", null)
            billingViewModel.offerConfig?.show(supportFragmentManager, null)
        }

        UserAttributes.Companion.increaseSessionNumber()

        // EventBus rejects a second registration of the same subscriber, so registration is
        // guarded.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        val navHostFragment =
            supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        navController = navHostFragment.navController
        // The graph gets ride_type as a start argument through the rideType getter, which needs a
        // non-null BackgroundService.currentCounter at this point.
        val graph = navController.navInflater.inflate(R.navigation.progress_navigation)
        navController.setGraph(
            graph, bundleOf(
                "ride_type" to rideType
            )
        )
        // The button handlers capture the destination id when they are bound, so they are rebound
        // after every destination change. NavDestinationListener reacts to the same change
        // separately.
        navController.addOnDestinationChangedListener { _, _, _ -> setupButtonListeners() }
        navController.addOnDestinationChangedListener(NavDestinationListener(this))
        // After recreation the back stack is restored, but the toolbar text is not, so the save
        // screen's title is set again.
        if (savedInstanceState != null) {
            val currentFragment = navController.currentDestination
            if (currentFragment != null && currentFragment.id == R.id.saveRideFragment) {
                setToolbarTitle(getString(R.string.save_ride), null)
            }
        }

        setupButtonListeners()
        // Both the info button and its holder open the same one-time battery dialog.
        binding.buttonInfo.setOnClickListener { showBatterySavingDialog() }
        binding.buttonInfoHolder.setOnClickListener { showBatterySavingDialog() }

        showRideTitle()
        updateInfoButtonVisibility()
        observeRideViewModel()
        // BIND_AUTO_CREATE creates the service if needed. onServiceConnected runs later on the
        // main thread, after onCreate returns.
        bindService(Intent(this, BackgroundService::class.java), serviceConnection, BIND_AUTO_CREATE)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // The notification's save button
        if (intent.action == NotificationActionReceiver.ACTION_STOP) saveRide()
    }

    /**
     * The four LiveData sources drive the toolbar title and the location checks. The observers are
     * tied to this activity's lifecycle.
     */
    fun observeRideViewModel() {
        rideViewModel.counterLimit.observe(this) { onRideTitleChanged(it) }
        rideViewModel.locationReady.observe(this) { onRideStateChanged(it) }
        rideViewModel.rideLimitEvent.observe(this) { onRideLimitChanged() }
        rideViewModel.rideTypeEvent.observe(this) { onRideTypeChanged() }
    }

    /**
     * Both menu entries navigate with the current ride type as argument and report the item as
     * handled. Other items go to the superclass.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val navController = navController
        when (item.itemId) {
            R.id.history -> navController.navigate(
                R.id.action_global_progressFragment,
                bundleOf(
                    "ride_type" to rideType
                )
            )

            R.id.map -> navController.navigate(
                R.id.action_global_mapFragment,
                bundleOf(
                    "ride_type" to rideType
                )
            )

            else -> return super.onOptionsItemSelected(item)
        }

        return true
    }


    /**
     * Delivered on the main thread. A null or unlisted event falls into the empty else branch.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onProgressEvent(event: Constants.ProgressEvent?) {
        when (event) {

            // Ends the ride through finishRide, which stops the counter without storing a Ride.
            Constants.ProgressEvent.FINISH_RIDE -> finishRide(Counter.RideType.FREE_RIDE.name)

            Constants.ProgressEvent.UPDATE_UI -> {
                // Acts only after the service connection has completed. The counter is read from
                // the static field, not from the binder.
                if (serviceBinder != null) {
                    val currentCounter: Counter? = BackgroundService.currentCounter
                    if (currentCounter != null) {
                        updateCounterUi(currentCounter)
                    }
                }
            }

            // Pops the current destination and opens settings again with a fade.
            Constants.ProgressEvent.LANGUAGE_CHANGE -> {
                navController.popBackStack()
                navController.navigate(R.id.settingsFragment2, null, TransitionAnimationManager.INSTANCE.fadeIn())
            }

            else -> {}

        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRideTypeSelected(rideType: Counter.RideType) {
        // Choosing the type already in use does nothing. Otherwise the running counter is stopped
        // before the new type goes to selectedRideType.
        if (rideViewModel.currentRideType != rideType) {
            serviceBinder?.stopCounter()
            rideViewModel.selectedRideType.value = rideType
        }
    }

    /**
     * Runs through the locationReady observer: once location is ready, the enable-location screen
     * closes if it is on top.
     */
    fun onRideStateChanged(ready: Boolean?) {
        if (ready == true && navController.currentDestination?.id == R.id.enableLocationFragment) {
            navController.popBackStack()
        }
    }


    /**
     * Called on every resume and ride-limit change. With permission and GPS it moves locationReady
     * from false to true; a null value is left alone. postValue delivers later, so
     * onRideStateChanged runs after this returns. Otherwise it opens the enable-location screen
     * unless that screen is already current, so repeated resumes don't stack copies.
     */
    fun ensureLocationReady() {
        val viewModel = rideViewModel
        if (hasLocationPermission && isGpsEnabled) {
            val locationReady = viewModel.locationReady
            if (locationReady.value == false) {
                locationReady.postValue(true)
            }
        } else if (navController.currentDestination?.id != R.id.enableLocationFragment) {
            navController.navigate(R.id.enableLocationFragment, null, null)
        }
    }

    /**
     * Tries, in order, the running counter's type, the intent's "ride_type" extra and FREE_RIDE.
     * For example, a counter with a null type and no extra gives FREE_RIDE. The counter itself
     * must exist, or the !! throws.
     */
    val rideType: Counter.RideType
        get() {
            var rideType: Counter.RideType? =
                BackgroundService.currentCounter!!.rideType
            if (rideType == null) {
                rideType = intent.getSerializableExtra("ride_type")
                        as? Counter.RideType
                if (rideType == null) {
                    rideType = Counter.RideType.FREE_RIDE
                }
            }
            return rideType
        }

    /**
     * Resets the view model and clears the goal limit, then stops the counter and redraws the card
     * from the counter the binder returns. With no bound service nothing is stopped or redrawn.
     */
    fun finishRide(lastRideType: String) {
        rideViewModel.finishRide()
        rideViewModel.counterLimit.value = null
        val counter = serviceBinder?.stopCounter()
        if (counter != null) {
            updateCounterUi(counter)
        }
    }

    fun saveRide() {
        // The ad check runs on every save tap, even when nothing ends up saved.
        App.adManager.showAdIfPossible(this)
        if (serviceBinder == null) return
        val currentCounter: Counter? = BackgroundService.currentCounter
        // Rides shorter than one second are not saved and keep running. A counter at 999.0 ms is
        // ignored; one at 1000.0 ms is stopped and stored.
        if (currentCounter != null && currentCounter.durationMillis >= 1000.0) {
            val counter = serviceBinder?.stopCounter() ?: return
            val data = counter.asCounterData()
            val ride = Ride(data)
            ride.title = ""
            // Picked photo Uris become strings on both the stored ride and the view model. The
            // service list is then cleared so the next ride starts with none.
            serviceBinder?.getService()?.imageUris?.let { imageUris ->
                val images = imageUris.map { it.toString() }
                ride.images.addAll(images)
                rideViewModel.images.addAll(images)
            }
            serviceBinder?.getService()?.imageUris?.clear()
            // Written in its own synchronous Realm transaction; insertOrUpdate replaces a stored
            // object with the same primary key.
            App.realm.executeTransaction { realm -> realm.insertOrUpdate(ride) }
            // TOTAL_RIDES_CREATED counts saved rides, and startRide reports it as ride_count.
            val totalRides = App.preferences.getInt("TOTAL_RIDES_CREATED", 0)
            App.preferences.edit().putInt("TOTAL_RIDES_CREATED", totalRides + 1).apply()
            Firebase.analytics.logEvent("finished_ride", Bundle())
            try {
                // The save screen gets the counter data and the ride's uuid for finding the stored
                // record.
                navController.navigate(
                    R.id.action_global_saveRideFragment,
                    bundleOf(
                        "counter" to data,
                        "rideUUID" to ride.uuid
                    ),
                    TransitionAnimationManager.INSTANCE.animRight()
                )
            } catch (e: Exception) {
                // Navigation failures are ignored; the ride is already stored
            }
        }
    }

    /**
     * Each missing precondition triggers a request and returns, so the user has to tap the card
     * again once permission is granted or GPS is on.
     */
    fun startRide() {
        if (!hasLocationPermission) {
            requestLocationPermission()
            return
        }
        if (!isGpsEnabled) {
            requestLocationSettings()
            return
        }
        val counterLimit = rideViewModel.counterLimit.value
        val binder: BackgroundService.ServiceBinder? = serviceBinder
        binder?.lastStartTime = System.currentTimeMillis()
        // With no goal limit the ride falls back to FREE_RIDE, and that type's id is what
        // analytics receive.
        val rideType: Counter.RideType = counterLimit?.rideType ?: Counter.RideType.FREE_RIDE
        val id = rideType.id
        val prefs = App.preferences

        // The flag defaults to true, so first_ride is logged only while no false value is stored.
        if (prefs.getBoolean("is_first_ride", true)) {
            prefs.edit().putBoolean("is_first_ride", false).apply()
            Firebase.analytics.logEvent(
                "first_ride", bundleOf(
                    "ride_type" to id
                )
            )

        }
        // ride_count is the number of saved rides, sent as a Double.
        val amount = prefs.getInt("TOTAL_RIDES_CREATED", 0)
        Firebase.analytics.logEvent(
            "ride_started", bundleOf(
                "ride_type" to id, "ride_count" to amount.toDouble()
            )
        )

        if (binder == null) return
        // Any earlier timer is cancelled before a new 500 ms interval is stored in
        // service.disposable. Its ticks call onTimerTick on the main thread.
        binder.cancelTimer()
        val service = binder.getService()
        service.disposable = Observable.interval(500, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { service.onTimerTick() }
        // Puts the service in the foreground with the ride-in-progress notification for the
        // duration of the ride.
        service.startForeground(
            Constants.NOTIFICATION_ID_RIDE_IN_PROGRESS, Utils.getForegroundNotification(
                service.applicationContext
            )
        )
        // The counter is put into the started state before it is published.
        val counter = Counter().apply {
            this.rideType = rideType
            this.counterLimit = counterLimit
            counterState.start()
        }
        // Published in the static field before startCounter, so the rideType getter and UPDATE_UI
        // events see the new counter.
        BackgroundService.currentCounter = counter
        service.startCounter(counter)
        // Location-provider change broadcasts go to the binder's locationModeListener, registered
        // on the service's context.
        val filter = IntentFilter("android.location.PROVIDERS_CHANGED")
        filter.addAction("android.intent.action.PROVIDER_CHANGED")
        service.registerReceiver(binder.locationModeListener, filter)
    }


    fun setupButtonListeners() {
        // With no current destination it returns before binding anything, leaving earlier handlers
        // in place.
        val destinationId = navController.currentDestination?.id ?: return
        // Outside history and map, the function button opens settings, except when settings is
        // already shown.
        binding.buttonFunction.setOnClickListener {
            // The button's icon follows the destination (NavDestinationListener): on the history the
            // calendar opens the date-range sheet, on the map the map icon opens the map-style sheet.
            when (destinationId) {
                R.id.historyFragment2 -> return@setOnClickListener EventBus.getDefault()
                    .post(Constants.ProgressNavigationAction.CHANGE_HISTORY_SELECTION)
                R.id.mapFragment -> return@setOnClickListener EventBus.getDefault()
                    .post(Constants.ProgressNavigationAction.CHANGE_MAP_LAYOUT)
            }
            if (destinationId != R.id.settingsFragment2) {
                navController.navigate(R.id.settingsFragment2, null, TransitionAnimationManager.INSTANCE.fadeIn())
            }
        }
        // Elsewhere the button returns to the progress screen. On the save screen this button and
        // the map button do nothing.
        binding.buttonNavigation.setOnClickListener {
            // On the main screen the button shows the goal flag: it opens the ride picker.
            if (destinationId == R.id.progressFragment) navController.navigate(R.id.ridePickerFragment) else
            if (destinationId != R.id.saveRideFragment) {
                navController.navigate(
                    R.id.action_global_progressFragment,
                    bundleOf("ride_type" to rideType)
                )
            }
        }
        binding.buttonMap.setOnClickListener {
            if (destinationId != R.id.saveRideFragment) {
                navController.navigate(
                    R.id.action_global_mapFragment,
                    bundleOf("ride_type" to rideType)
                )
            }
        }
    }


    /**
     * Reached from EventBus and navigation callbacks. A call made before onCreate has set binding
     * is a no-op.
     */
    fun setToolbarTitle(title: String, subtitle: String?) {

        if (!::binding.isInitialized) {
            return
        }
        // A null, empty or blank subtitle is hidden. With a subtitle the title sits centred at the
        // bottom above it; without one it is centred in the bar.
        val hasSubtitle = !subtitle.isNullOrBlank()
        binding.titleText.text = title
        binding.toolbarSubTitle.run {
            text = subtitle
            isHidden = !hasSubtitle
        }

        binding.titleText.gravity = if (hasSubtitle) Gravity.CENTER_HORIZONTAL or Gravity.BOTTOM else Gravity.CENTER
    }

    fun showRideTitle() {
        // Underscores become spaces, so FREE_RIDE shows as FREE RIDE.
        val title = rideViewModel.currentRideType.name.replace('_', ' ', ignoreCase = true)
        setToolbarTitle(title, null)
        // Also resets the view model through finishRide, so the first title shown at creation
        // comes with a cleared ride state.
        rideViewModel.finishRide()
    }

    /**
     * Each branch sets icons, colours and click handlers together. Card taps change counterState
     * directly; the card is redrawn only when a counter arrives through the receiver, the service
     * connection, finishRide or an UPDATE_UI event. Other states leave the UI untouched.
     */
    fun updateCounterUi(counterNew: Counter) {
        when (counterNew.counterState) {
            is CounterState.StateIdle -> {
                // Idle: record is disabled, the card starts a ride, and record and play get empty
                // handlers so stale ones from a running ride can't fire.
                binding.buttonRecord.setImageResource(R.drawable.ic_stop_recording_inactive)
                binding.buttonRecord.isEnabled = false
                val color = R.color.cl_primary_text.asColorStateList(binding.root.context)
                binding.cardContainer.setCardBackgroundColor(color)
                val color2 = R.color.cl_controls.asColorStateList(binding.root.context)
                binding.buttonPlay.imageTintList = color2
                binding.buttonPause.setImageResource(R.drawable.ic_record)
                binding.cardContainer.strokeColor =
                    binding.root.context.getColor(R.color.cl_red)
                binding.cardContainer.setOnClickListener { startRide() }
                binding.buttonRecord.setOnClickListener {}
                binding.buttonPlay.setOnClickListener {}
            }

            is CounterState.StateStarted -> {
                // Running: the card tap pauses the counter, play opens the photo picker and record
                // saves the ride.
                binding.buttonRecord.isEnabled = true
                binding.buttonRecord.setImageResource(R.drawable.ic_stop_recording_active)
                binding.buttonPause.setImageResource(R.drawable.ic_pause)
                val color = R.color.cl_green.asColorStateList(binding.root.context)
                binding.buttonPlay.imageTintList = color
                val stroke = binding.root.context.getColor(R.color.cl_green)
                binding.cardContainer.strokeColor = stroke
                binding.cardContainer.setCardBackgroundColor(
                    R.color.cl_green.asColorStateList(
                        binding.root.context
                    )
                )
                binding.buttonPlay.setOnClickListener { showPhotoPicker() }
                binding.cardContainer.setOnClickListener {
                    BackgroundService.currentCounter?.counterState?.pause()
                }
                binding.buttonRecord.setOnClickListener { saveRide() }
            }

            is CounterState.StatePaused -> {
                // Paused: like running, but the pause button shows the play icon and the card tap
                // resumes through start().
                binding.buttonRecord.isEnabled = true
                val color = R.color.cl_green.asColorStateList(binding.root.context)
                binding.buttonPlay.imageTintList = color
                binding.buttonRecord.setImageResource(R.drawable.ic_stop_recording_active)
                binding.buttonPause.setImageResource(R.drawable.ic_play)
                val stroke = binding.root.context.getColor(R.color.cl_paused)
                binding.cardContainer.strokeColor = stroke
                binding.cardContainer.setCardBackgroundColor(
                    R.color.cl_paused.asColorStateList(
                        binding.root.context
                    )
                )
                binding.buttonPlay.setOnClickListener { showPhotoPicker() }
                binding.cardContainer.setOnClickListener {
                    BackgroundService.currentCounter?.counterState?.start()
                }
                binding.buttonRecord.setOnClickListener { saveRide() }
            }

            else -> {}
        }
    }

    override fun onSupportNavigateUp(): Boolean {
        return navController.navigateUp()
    }


    /**
     * Runs on each service connection and replaces the service's receivers, client and pending
     * intent. The broadcast is scoped to this package and mutable so the system can add transition
     * results. Without ACTIVITY_RECOGNITION permission the objects are still created, but nothing
     * is requested or registered.
     */
    fun setupTransitionReceivers(service: BackgroundService) {
        service.mTransitionReceiver = BackgroundService.ActivityTransitionReceiver()
        service.activityRecognitionClient = ActivityRecognition.getClient(service)
        service.mShutdownReceiver = BackgroundService.ShutdownReceiver()
        service.activityRecognitionPendingIntent = PendingIntent.getBroadcast(
            service,
            0,
            Intent("de.welravel.ACTION_PROCESS_ACTIVITY_TRANSITIONS").setPackage(service.packageName),
            PendingIntent.FLAG_MUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
        )
        if (ContextCompat.checkSelfPermission(
                service, Manifest.permission.ACTIVITY_RECOGNITION
            )
            == PackageManager.PERMISSION_GRANTED
        ) {
            // Requests updates every 1000 ms. They come back as the broadcast action that
            // mTransitionReceiver is registered for just below.
            service.activityRecognitionClient?.requestActivityUpdates(
                1000L, service.activityRecognitionPendingIntent
            )?.let { task ->
                task.addOnSuccessListener { }
                task.addOnFailureListener { }
            }
            service.registerReceiver(
                service.mTransitionReceiver,
                IntentFilter("de.welravel.ACTION_PROCESS_ACTIVITY_TRANSITIONS")
            )
            // The shutdown receiver is registered under the same permission condition.
            service.registerReceiver(
                service.mShutdownReceiver,
                IntentFilter(Intent.ACTION_SHUTDOWN)
            )
        }
    }

    /**
     * The choice is matched against the localized labels. Both routes deliver to
     * activityResultLauncher, and the gallery is limited to PNG and JPEG.
     */
    fun showPhotoPicker() {
        val cameraOption = getString(R.string.camera)
        val galleryOption = getString(R.string.gallery)
        ListSelectBottomSheet(
            listOf(cameraOption, galleryOption), object : StringSelectListener {
                override fun onItemSelected(item: String) {
                    if (item == cameraOption) {
                        ImagePicker.with(this@ProgressActivity)
                            .provider(ImageProvider.CAMERA)
                            .createIntent { activityResultLauncher.launch(it) }
                    } else if (item == galleryOption) {
                        ImagePicker.with(this@ProgressActivity)
                            .provider(ImageProvider.GALLERY)
                            .galleryMimeTypes(arrayOf("image/png", "image/jpg", "image/jpeg"))
                            .createIntent { activityResultLauncher.launch(it) }
                    }
                }
            }
        ).also { dialog ->
            dialog.show(supportFragmentManager, dialog.tag)
        }
    }


    /**
     * Sends the KILL_SERVICE action through startService and then unbinds. The EventBus
     * unregistration and super.onDestroy follow.
     */
    override fun onDestroy() {
        val stopIntent = Intent(this, BackgroundService::class.java)
        stopIntent.action = Constants.BackgroundServiceAction.KILL_SERVICE.name
        startService(stopIntent)
        unbindService(serviceConnection)

        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        super.onDestroy()
    }


    /**
     * Pairs with onResume: the counter receiver is registered only while resumed, and the
     * goal-achieved notification is cancelled on both transitions.
     */
    override fun onPause() {
        super.onPause()
        LocalBroadcastManager.getInstance(this)
            .unregisterReceiver(counterReceiver)

        val notificationManager = ContextCompat.getSystemService(
            this, NotificationManager::class.java
        )
        notificationManager?.cancel(Constants.NOTIFICATION_ID_GOAL_ACHIEVED)
    }


    override fun onResume() {
        super.onResume()
        // Rechecked on every resume, so coming back from system settings with GPS on closes the
        // enable-location screen.
        ensureLocationReady()
        App.adManager.showAdIfPossible(this)

        val broadcastManager = LocalBroadcastManager.getInstance(this)
        broadcastManager.registerReceiver(counterReceiver, IntentFilter("de.welravel.counter_update"))

        val notificationManager = ContextCompat.getSystemService(
            this, NotificationManager::class.java
        )
        notificationManager?.cancel(Constants.NOTIFICATION_ID_GOAL_ACHIEVED)
    }

    /**
     * EventBus matches events by class, so every Pair posted on the default bus arrives here
     * whatever its element types.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onTitleChange(event: Pair<String, String?>) {
        setToolbarTitle(event.first, event.second)
    }

    fun onRideTypeChanged() {
        setToolbarTitle(rideViewModel.currentRideType.name.replace('_', ' ', ignoreCase = true), null)
    }

    fun onRideLimitChanged() {
        ensureLocationReady()
    }

    /**
     * The title follows the goal's ride type when a limit is set, and the current type otherwise.
     */
    fun onRideTitleChanged(counterLimit: Counter.CounterLimit?) {
        val type = counterLimit?.rideType ?: rideViewModel.currentRideType
        setToolbarTitle(type.name.replace('_', ' ', ignoreCase = true), null)
    }

    fun updateInfoButtonVisibility() {
        // Uses the same flag that showBatterySavingDialog sets, so the holder hides once the
        // dialog has been shown.
        val batterySaving = sharedPreferences.getBoolean("BATTERY_SAVING", false)
        binding.buttonInfoHolder.isHidden = batterySaving
    }

    /**
     * Only the GPS provider counts; network location alone reads as disabled.
     */
    val isGpsEnabled: Boolean
        get() = (getSystemService(LOCATION_SERVICE) as LocationManager)
            .isProviderEnabled(LocationManager.GPS_PROVIDER)

    /**
     * From Android 10 (Q) every permission in LOCATION_PERMISSIONS must be granted; before that,
     * fine location alone is enough.
     */
    val hasLocationPermission: Boolean
        get() =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                Constants.LOCATION_PERMISSIONS.all {
                    ContextCompat.checkSelfPermission(this, it) == PackageManager.PERMISSION_GRANTED
                }
            } else {
                ContextCompat.checkSelfPermission(
                    this,
                    Manifest.permission.ACCESS_FINE_LOCATION
                ) == PackageManager.PERMISSION_GRANTED
            }


    /**
     * Shows at most once: the flag is written before the sheet appears, so even a dismissal counts
     * as seen, and later taps return at once.
     */
    fun showBatterySavingDialog() {
        val pref = sharedPreferences
        val isBatterySavingSeen = pref.getBoolean("BATTERY_SAVING", false)
        if (isBatterySavingSeen) return
        pref.edit().putBoolean("BATTERY_SAVING", true).apply()
        val fragment = DefaultBottomSheetDialogFragment(
            DialogType.BATTERY,
            object : DefaultBottomSheetDialogFragment.DialogListener {
                override fun onNegativeClicked() {
                    updateInfoButtonVisibility()
                }

                // The positive choice opens this app's details page in system settings.
                override fun onPositiveClicked() {
                    updateInfoButtonVisibility()
                    val intent =
                        Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
                            data = Uri.fromParts("package", packageName, null)
                        }
                    startActivity(intent)
                }
            })
        fragment.show(supportFragmentManager, fragment.tag)
    }


    /**
     * Request code 0 is the same one used for the notification permission.
     */
    fun requestLocationPermission() = ActivityCompat.requestPermissions(
        this, Constants.LOCATION_PERMISSIONS, 0
    )


    /**
     * Checks settings for high-accuracy updates at 1 s with setAlwaysShow. Only a resolvable
     * failure shows the system dialog; success and other failures change nothing.
     */
    fun requestLocationSettings() {
        val request = LocationSettingsRequest.Builder()
            .addLocationRequest(
                LocationRequest.Builder(
                    Priority.PRIORITY_HIGH_ACCURACY,
                    1000L
                )
                    .setMinUpdateIntervalMillis(1000L)
                    .build()
            )
            .setAlwaysShow(true)
            .build()
        val builder = LocationServices.getSettingsClient(this)
        val task = builder.checkLocationSettings(request)
        task.addOnCompleteListener {
            val exception = task.exception
            if (exception is ResolvableApiException) {
                // Its own request code: declining the dialog leaves the screen as it is.
                exception.startResolutionForResult(this, locationSettingsRequestCode)
            }
        }
    }


    /**
     * Every update is passed to billingViewModel. On an OK result with a purchase list, the launch
     * offer is dismissed if present and a new PaywallDialogFragment(null) is shown.
     */
    override fun onPurchasesUpdated(billingResult: BillingResult, list: MutableList<Purchase>?) {
        billingViewModel.handlePurchases(billingResult, list)
        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK && list != null) {
            billingViewModel.offerConfig?.dismiss()
            PaywallDialogFragment(null).show(supportFragmentManager, null)
        }
    }

}
