/*
 * Shows one saved ride: its title, difficulty, stats, photos, a static map of its route, and
 * charts that need the pro subscription. The fragment reads the ride from its navigation arguments
 * into the activity-scoped ride view model in onCreate. The billing view model's subscribed flag
 * drives updateProUi through a LiveData observer and a FORCE_CHECK_PRO_UI bus event. The photo
 * list lives in rideViewModel.images: the adapter callbacks and the image picker edit it, and
 * saveRideImages writes it back to the ride in Realm on each pause. The map draws the route only
 * after both the map and its view's layout are ready.
 */
package de.welravel.fragment

import adapters.RideImageAdapter
import analytics.AnalyticsProvider
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.content.SharedPreferences
import android.graphics.RenderEffect
import android.graphics.Shader
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import app.billing.BillingViewModel
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.PolylineOptions
import com.google.android.material.button.MaterialButton
import de.welravel.R
import app.ui.binding.TrackScreenBinding as FragmentRideDetailsBinding
import de.welravel.helper.App
import de.welravel.helper.Constants
import de.welravel.helper.GpxExporter
import de.welravel.helper.Utils
import de.welravel.helper.asColor
import de.welravel.helper.asColorStateList
import de.welravel.helper.asDrawable
import de.welravel.helper.dpToPx
import de.welravel.helper.formatDate
import de.welravel.helper.setHidden
import de.welravel.helper.setUp
import de.welravel.helper.toSpannable
import de.welravel.helper.toast
import de.welravel.helper.utils.EqualSpacingID
import de.welravel.helper.visible
import app.dialogs.ListSelectBottomSheet
import app.dialogs.StringSelectListener
import java.util.Date
import java.util.concurrent.Callable
import listeners.RideImageListener
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import paywall.PaywallDialogFragment
import rideshare.RideShareFragment
import viewmodel.RideDetailsViewModel as RideViewModel
import app.map.DescriptionEditClickListener
import app.map.ImageGalleryFragment
import app.map.RideDetailsArgs as RideDetailsFragmentArgs
import app.map.RideDetailsClickListener
import app.map.DifficultyEditClickListener
import de.welravel.model.Ride
import de.welravel.model.SyncOperation
import androidx.lifecycle.Observer

class RideDetailsFragment : Fragment(), OnMapReadyCallback {

    private var _binding: FragmentRideDetailsBinding? = null
    val binding get() = _binding!!
    @JvmField var map: GoogleMap? = null
    /**
     * Holds the route-drawing and GPX-export observers; onDestroyView hands it on, so those
     * observers are tied to the view's lifetime.
     */
    private val disposables = wa.a_2()
    private val args by navArgs<RideDetailsFragmentArgs>()
    val rideViewModel by activityViewModels<RideViewModel>()
    val proViewModel by activityViewModels<BillingViewModel>()
    private val proPreferences: SharedPreferences = App.preferencesForProVersion

    @JvmField val photoAdapter = RideImageAdapter(object : RideImageListener {

        override fun onImageRemoved(uri: Uri) {
            // Removes the URI from the live list in place and pushes that list back; a null list
            // means there is nothing to remove.
            val list = rideViewModel.images.value?.apply { remove(uri) } ?: return
            rideViewModel.images.k(list)
        }

        override fun onImageClicked(index: Int) {
            val list = rideViewModel.images.value ?: return
            // Opens the gallery over the whole list at the position one before the clicked adapter
            // index.
            ImageGalleryFragment(list, index - 1).show(
                parentFragmentManager,
                javaClass.simpleName
            )
        }

        override fun onAddClicked() {
            showImageSourceChooser()
        }
    })

    private val placeholderIcon by lazy {
        R.drawable.ic_location_circle.asDrawable()?.let { androidx.activity.n_2.p0(it) }
    }

    /**
     * Receives the camera or gallery result set up in showImageSourceChooser. Cancelled results
     * and results without a data URI are ignored.
     */
    @JvmField val resultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            result.data?.data?.let { uri ->
                val list = rideViewModel.images.value ?: mutableListOf()
                list.add(uri)
                rideViewModel.images.k(list)
            }
        }
    }

    /**
     * Once the map has loaded, gestures are turned off, so the route view cannot be panned or
     * zoomed.
     */
    private val mapLoadedCallback = GoogleMap.OnMapLoadedCallback {
        map?.uiSettings?.setAllGesturesEnabled(false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before any view code, because every later method reads rideViewModel.ride.
        rideViewModel.ride = args.ride
    }

    /**
     * Creates the view and binds data.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = DataBindingUtil.inflate<FragmentRideDetailsBinding>(inflater, R.layout.fragment_ride_details, container, false)
        return binding.root
    }

    /**
     * Called after the view has been created and draws map and sets up the UI.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
            activity?.let { App.adManager.showAdIfPossible(it) }
            // The subscribed flag is set from the "concierge" preference, which defaults to false.
            // Its observer below then renders the pro or locked UI.
            proViewModel.subscribed.setValue(proPreferences.getBoolean("concierge", false))

            with(binding) {
                unitText.text = getRideTitle()
                // Rename and delete both use RideDetailsClickListener and differ only by the
                // integer passed with the fragment.
                btnRename.setOnClickListener(RideDetailsClickListener(this@RideDetailsFragment, 1))
                btnEditDifficulty.setOnClickListener(DifficultyEditClickListener(this@RideDetailsFragment, 0))
                root.findViewById<View>(R.id.btn_delete).setOnClickListener(RideDetailsClickListener(this@RideDetailsFragment, 0))
            }

            val layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
            with(binding.list) {
                this.layoutManager = layoutManager
                itemAnimator = DefaultItemAnimator()
                addItemDecoration(EqualSpacingID(10.dpToPx(), 5))
                adapter = photoAdapter
            }

            // The MapView needs the fragment's lifecycle calls forwarded to it: onCreate here,
            // then onResume, onPause, onDestroy and onLowMemory below.
            binding.map.onCreate(savedInstanceState)
            binding.map.getMapAsync(this)

            // A new paywall dialog is created with each view and tagged with this class name as
            // "openedFrom". openPaywall and onViewStateRestored show this same instance.
            proViewModel.offerConfig = PaywallDialogFragment(null).apply {
                arguments = Bundle().apply { putString("openedFrom",
                    RideDetailsFragment::class.java.simpleName) }
            }

            rideViewModel.images.observe(viewLifecycleOwner) {
                photoAdapter.list = it
            }

            proViewModel.subscribed.observe(viewLifecycleOwner) {
                // A null value counts as not subscribed.
                updateProUi(it == true)
            }

            with(binding) {
                editDescIcon.setOnClickListener(DescriptionEditClickListener(this@RideDetailsFragment, 0))
                // Pro users pick a destination file for the GPX export; the result comes back to
                // onActivityResult with request code 1001. Other users get the paywall.
                stopButton.setOnClickListener {
                    if (proViewModel.subscribed.value == true) {
                        startActivityForResult(Intent(Intent.ACTION_CREATE_DOCUMENT).apply {
                            addCategory(Intent.CATEGORY_OPENABLE)
                            type = "*/*"
                        }, 1001)
                    } else {
                        openPaywall()
                    }
                }
                backButton.setOnClickListener {
                    requireActivity().onBackPressed()
                }
                menuButton.setOnClickListener {
                    // The event is handled by onProgressEvent, but only while the fragment is
                    // started and so registered on the bus.
                    EventBus.getDefault().post(Constants.ProgressEvent.RIDE_SHARE)
                }
            }
    }

    /**
     * Called to restore the UI state.
     */
    override fun onViewStateRestored(savedViewState: Bundle?) {
        super.onViewStateRestored(savedViewState)
        // The paywall is shown again if onSaveInstanceState recorded it as added. The flag is then
        // cleared, so a later restore without that key does not reopen it.
        proViewModel.isReady = savedViewState?.get("IS_PRO_DIALOG_OPEN") == true
        if (proViewModel.isReady) {
            proViewModel.offerConfig?.show(parentFragmentManager, RideDetailsFragment::class.java.simpleName)
            proViewModel.isReady = false
        }
    }

    /**
     * Called when the view is paused and updates map.
     */
    override fun onPause() {
        super.onPause()
        binding.map.onPause()
        saveRideImages()
    }

    /**
     * Called when the view is resumed and updates map.
     */
    override fun onResume() {
        super.onResume()
        binding.map.onResume()
    }

    /**
     * Called when the fragment is started and registers the event bus as listener.
     */
    override fun onStart() {
        super.onStart()
        EventBus.getDefault().let {
            // The isRegistered check matters because EventBus throws if the same subscriber
            // registers twice.
            if (!it.isRegistered(this)) {
                it.register(this)
            }
        }
    }

    /**
     * Called when the fragment is stopped and unregisters the event bus.
     */
    override fun onStop() {
        super.onStop()
        EventBus.getDefault().let {
            if (it.isRegistered(this)) {
                it.unregister(this)
            }
        }
    }

    override fun onDestroyView() {
        // The map is destroyed before _binding is cleared, because the binding getter throws once
        // _binding is null.
        binding.map.onDestroy()
        _binding = null
        disposables.d()
        super.onDestroyView()
    }

    override fun onLowMemory() {
        super.onLowMemory()
        // Uses _binding safely because this callback can arrive while no view exists.
        _binding?.map?.onLowMemory()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        proViewModel.offerConfig?.let {
            // Records whether the paywall is currently attached so onViewStateRestored can show it
            // again.
            outState.putBoolean("IS_PRO_DIALOG_OPEN", it.isAdded)
        }
        super.onSaveInstanceState(outState)
    }

    /**
     * Called when the map is ready displays the route on the map and sets up the UI.
     */
    override fun onMapReady(googleMap: GoogleMap?) {
        if (googleMap == null) {
            return
        }

        map = googleMap

        map?.setOnMapLoadedCallback(mapLoadedCallback)

        // CameraUpdateFactory.newLatLngBounds with padding needs the map view to have a size.
        // Route drawing therefore runs now if layout is done, or after the next layout pass
        // otherwise.
        val view = binding.map
        if (view.isLaidOut && !view.isLayoutRequested) {
            subscribeToRideMap() // View is already laid out
        } else {
            view.addOnLayoutChangeListener(object : View.OnLayoutChangeListener { // Wait for the layout
                override fun onLayoutChange(
                    view: View,
                    left: Int,
                    top: Int,
                    right: Int,
                    bottom: Int,
                    oldLeft: Int,
                    oldTop: Int,
                    oldRight: Int,
                    oldBottom: Int,
                ) {
                    // The listener removes itself so the route is drawn only once, not after every
                    // later layout change.
                    view.removeOnLayoutChangeListener(this)
                    subscribeToRideMap()
                }
            })
        }
    }

    /**
     * Handles the progress events posted on the event bus.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onProgressEvent(event: Constants.ProgressEvent?) {
        event?.let {
            when (it) {
                Constants.ProgressEvent.RIDE_SHARE -> {
                    // A dialog already shown stays the only one.
                    if (rideViewModel.shareDialog?.isAdded == true) return@let
                    // A ride without a uuid leaves shareDialog null, and the showNow call below
                    // then does nothing.
                    rideViewModel.shareDialog = rideViewModel.ride.uuid?.let { id ->
                        RideShareFragment.newInstance(id, false, null)
                    }
                    // showNow commits at once, so isAdded is already true if another RIDE_SHARE
                    // event arrives right after.
                    rideViewModel.shareDialog?.showNow(childFragmentManager, RideDetailsFragment::class.java.simpleName)
                }
                Constants.ProgressEvent.FORCE_CHECK_PRO_UI -> {
                    updateProUi(proViewModel.subscribed.value == true)
                }
                else -> Unit
            }
        }
    }

    /**
     * Subscribe to ride map
     */
    private fun subscribeToRideMap() {
        // Reads the ride's location_path inside the Callable and passes the points to the lambda
        // below. The lambda draws them as one polyline and fits the camera to their bounds with 10
        // dp padding.
        val observer = cb.c_2(ab.a_2.d, ab.a_2.e)
        fb.b_2(
            fb.d_2(
                fb.c_2(Callable {
                    rideViewModel.ride.toNormalRide().location_path
                }).c(lb.a_2.a),
                va.a_2.a()
            ),
            { points: List<LatLng> ->
                map?.let { googleMap ->
                    googleMap.addPolyline(PolylineOptions().addAll(points))
                    // An empty path still adds an empty polyline but leaves the camera alone,
                    // since a bounds builder with no points cannot be built.
                    if (points.isNotEmpty()) {
                        val bounds = LatLngBounds.builder().apply { points.forEach { include(it) } }.build()
                        googleMap.moveCamera(CameraUpdateFactory.newLatLngBounds(bounds, 10.dpToPx()))
                    }
                }
            }
        ).a(observer)
        disposables.b(observer)
    }

    /**
     * Handles the result of the activity, specifically for exporting GPX data.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Handles only the GPX export started by stopButton's 1001 request. A missing URI or a
        // detached fragment stops it silently.
        if (resultCode == Activity.RESULT_OK && requestCode == 1001 && data != null) {
            val uri = data.data ?: return
            val context = context ?: return
            // Writes the ride as GPX to the chosen URI, with the ride date's toString as the first
            // argument. On success it offers the same file through a share chooser; on failure it
            // shows a toast.
            fb.d_2(
                GpxExporter.generateGfx(
                    rideViewModel.ride.date.toString(),
                    rideViewModel.rideName, rideViewModel.ride.toNormalRide(),
                    context,
                    uri,
                ).c(lb.a_2.a),
                va.a_2.a()
            ).a(cb.c_2({ _: Boolean ->
                with(Intent(Intent.ACTION_SEND)) {
                    type = "*/*"
                    putExtra(Intent.EXTRA_STREAM, uri)
                    putExtra(Intent.EXTRA_SUBJECT, "Share your route")
                    putExtra(Intent.EXTRA_TEXT, "Share your route")
                    val shareIntent = Intent.createChooser(this, "Share File")
                    startActivity(shareIntent)
                }
            }, { _: Throwable ->
                getString(R.string.gpx_exporting_fail).toast()
            }).also { disposables.b(it) })
        }
    }

    /**
     * Shows the pro dialog unless the pro version is active.
     */
    fun showProDialog() = openPaywall()

    /** Shares the ride through the share dialog, as the share button does. */
    fun shareRide() {
        EventBus.getDefault().post(Constants.ProgressEvent.RIDE_SHARE)
    }

    /** Deletes the ride, queues its deletion in the cloud and leaves the screen. */
    fun deleteRide() {
        val uuid = rideViewModel.ride.uuid
        // The ride deletion and the queued cloud DELETE for the same uuid happen in one
        // transaction, so they commit together. A ride missing from Realm still queues the
        // operation.
        App.getRealm().executeTransaction {
            it.where(Ride::class.java).equalTo("uuid", uuid).findFirst()?.deleteFromRealm()
            it.insertOrUpdate(SyncOperation(Constants.SyncOperationType.DELETE, Constants.SyncOperationTarget.RIDE, uuid))
        }
        // Without photos, leaving the screen (saveRideImages on pause) writes nothing back.
        rideViewModel.images.value = null
        requireActivity().onBackPressedDispatcher.onBackPressed()
    }

    private fun openPaywall() {
        // Subscribers never see the paywall; a null offerConfig also shows nothing.
        if (proViewModel.subscribed.value != true) {
            proViewModel.offerConfig?.show(parentFragmentManager, RideDetailsFragment::class.java.simpleName)
        }
    }

    /**
     * Shows the image source chooser dialog.
     */
    private fun showImageSourceChooser() {
        val optionTakePhoto = getString(R.string.camera)
        val optionChooseFromGallery = getString(R.string.gallery)
        val options = listOf(optionTakePhoto, optionChooseFromGallery)
        // Options are matched by their localized text, so if the two strings were ever equal the
        // camera branch would win.
        val chooser = ListSelectBottomSheet(options, object : StringSelectListener {
            override fun onItemSelected(item: String) {
                when {
                    item == optionTakePhoto -> {
                        val builder = j4.a_2(requireActivity())
                        builder.a = k4.a_2.CAMERA
                        builder.b { intent -> resultLauncher.launch(intent) }
                    }
                    item == optionChooseFromGallery -> {
                        val builder = j4.a_2(requireActivity())
                        builder.a = k4.a_2.GALLERY
                        // The gallery branch limits picks to PNG and JPEG types; both branches
                        // hand the built intent to resultLauncher.
                        builder.b = arrayOf("image/png", "image/jpg", "image/jpeg")
                        builder.b { intent -> resultLauncher.launch(intent) }
                    }
                }
            }
        })
        chooser.show(parentFragmentManager, chooser.tag)
    }

    /**
     * Updates the UI based on the Pro feature status.
     */
    @SuppressLint("SetTextI18n")
    fun updateProUi(
        isProFeatureUnlocked: Boolean
    ) {
        // Resets the photo list from the ride's stored URI strings on every call, including each
        // subscription change.
        rideViewModel.images.k(rideViewModel.ride.images.map(Uri::parse).toMutableList())

        updateDifficultyLabel()

        with(binding) {
            slider.isEnabled = false
            searchInput.apply {
                setText(rideViewModel.ride.description.orEmpty())
                cardRideDifficulty.visible()
                isEnabled = false
            }
            val defaultTextSize = resources.getDimensionPixelSize(R.dimen.text20)
            val dividerTextSize = resources.getDimensionPixelSize(R.dimen.text12)
            val distanceDivider = Utils.getCurrentDistanceUnit().toString()
            val currentDistance = Utils.formatDistanceMetersToCurrentUnit(rideViewModel.ride.distance)
            val calories = Utils.formatCalories(rideViewModel.ride.calories)
            val speedDivider = Utils.getCurrentSpeedUnit()
            // Speeds are stored in km/h and converted to the user's unit before formatting.
            val averageSpeed = Utils.formatSpeed(Utils.convertKmhToCurrent(rideViewModel.ride.avg_speed))
            val maximumSpeed = Utils.formatSpeed(Utils.convertKmhToCurrent(rideViewModel.ride.max_speed))
            // Elevation uses metres when distance is in km, and feet otherwise.
            val elevationDivider = if (Utils.getCurrentDistanceUnit() == Constants.DistanceUnit.km) Constants.DistanceUnitMini.m.name else Constants.DistanceUnitMini.f.name
            val startTime = rideViewModel.ride.date.formatDate("HH:mm")
            // Duration is in milliseconds. For example, a 10:00 start with 5,400,000 ms gives an
            // end of 11:30, and valueText shows 5400 seconds.
            val endDate = Date().apply { time = rideViewModel.ride.date.time + rideViewModel.ride.duration }
            val endTime = endDate.formatDate("HH:mm")
            with(distanceText) {
                setDivider(distanceDivider)
                // toSpannable gets the length of the number part, for example 4 for "12.5" in
                // "12.5km", along with the 20 and 12 text sizes.
                setText("$currentDistance$distanceDivider".toSpannable(currentDistance.length, defaultTextSize, dividerTextSize))
            }
            statusText.text = calories
            with(titleView) {
                setDivider(speedDivider)
                // titleView shows the average speed and altitudeText the maximum speed. Below,
                // durationText and speedText show minimum and maximum altitude, and errorText and
                // hintText show start and end times.
                setText("$averageSpeed$speedDivider".toSpannable(averageSpeed.length, defaultTextSize, dividerTextSize))
            }
            with(altitudeText) {
                setDivider(speedDivider)
                setText("$maximumSpeed$speedDivider".toSpannable(maximumSpeed.length, defaultTextSize, dividerTextSize))
            }
            valueText.text = Utils.formatDurationSeconds(rideViewModel.ride.duration / 1000L)
            with(durationText) {
                setDivider(elevationDivider)
                setText("${Utils.convertMtoCurrent(rideViewModel.ride.minAltitude().toInt())}$elevationDivider")
            }
            with(speedText) {
                setDivider(elevationDivider)
                setText("${Utils.convertMtoCurrent(rideViewModel.ride.maxAltitude().toInt())}$elevationDivider")
            }
            errorText.text = startTime
            hintText.text = endTime
            with(stopButton) {
                setTextColor((if (isProFeatureUnlocked) R.color.cl_primary_text else R.color.cl_dark_text).asColor())
                backgroundTintList = (if (isProFeatureUnlocked) R.color.cl_green else R.color.cl_gray_20).asColorStateList()
                // When locked, the export button is grey with a red lock icon at the end of its
                // text; when unlocked, it is green with no icon.
                icon = if (isProFeatureUnlocked) null else R.drawable.ic_lock_icon.asDrawable()
                iconTint = R.color.cl_red.asColorStateList()
                iconGravity = MaterialButton.ICON_GRAVITY_TEXT_END
            }
            val radius = 5f
            val androidVersion = Build.VERSION.SDK_INT
            // From API 31, the placeholder charts are blurred with a RenderEffect of radius 10.
            // Older versions set up the curtain blur views over the panels instead.
            if (androidVersion >= 31) {
                val blurEffect = RenderEffect.createBlurEffect(radius * 2, radius * 2, Shader.TileMode.MIRROR)
                if (!isProFeatureUnlocked) {
                    noProSpeedChart.setRenderEffect(blurEffect)
                    noProAltitudeChart.setRenderEffect(blurEffect)
                }
            } else {
                speedProCurtainBlurView.setUp(topPanel, radius, false)
                altitudeProCurtainBlurView.setUp(bottomPanel, radius)
            }
            speedProCurtainBlurView.setHidden(isProFeatureUnlocked)
            speedChart.setHidden(!isProFeatureUnlocked)
            speedChartLabel.setHidden(!isProFeatureUnlocked)
            altitudeProCurtainBlurView.setHidden(isProFeatureUnlocked)
            altitudeChart.setHidden(!isProFeatureUnlocked)
            altitudeChartLabel.setHidden(!isProFeatureUnlocked)
            // When locked, every chart area and curtain opens the paywall on tap.
            if (!isProFeatureUnlocked) {
                speedProCurtainBlurView.setOnClickListener { openPaywall() }
                saveButton.setOnClickListener { openPaywall() }
                topPanel.setOnClickListener { openPaywall() }
                altitudeProCurtainBlurView.setOnClickListener { openPaywall() }
                startButton.setOnClickListener { openPaywall() }
                bottomPanel.setOnClickListener { openPaywall() }
            }
            if (isProFeatureUnlocked) {
                // The real charts are only built from the ride once the feature is unlocked.
                altitudeChart.init(rideViewModel.ride)
                speedChart.init(rideViewModel.ride)
            }
            noProSpeedChart.setHidden(isProFeatureUnlocked)
            noProAltitudeChart.setHidden(isProFeatureUnlocked)
        }
    }

    fun updateDifficultyLabel() {
        with(binding) {
            // Any unknown difficulty value is shown as easy, in green.
            when (rideViewModel.ride.difficulty) {
                Constants.RIDE_DIFFICULTY_EASY -> {
                    nameText.setText(getString(R.string.easy))
                    nameText.setTextColor(R.color.cl_green.asColor())
                }
                Constants.RIDE_DIFFICULTY_MODERATE -> {
                    nameText.setText(getString(R.string.moderate))
                    nameText.setTextColor(R.color.cl_paused.asColor())
                }
                Constants.RIDE_DIFFICULTY_EXHAUSTING -> {
                    nameText.setText(getString(R.string.exhausting))
                    nameText.setTextColor(R.color.cl_red.asColor())
                }
                else -> {
                    nameText.setText(getString(R.string.easy))
                    nameText.setTextColor(R.color.cl_green.asColor())
                }
            }
        }
    }

    fun getRideTitle(): String {
        // Blank or missing titles fall back to the ride type's display name. Anything over 20
        // characters is cut to 17 plus "...", so a 25-character title becomes 20 characters, while
        // one of exactly 20 stays as it is.
        return (if (rideViewModel.ride.title.isNullOrBlank()) {
            rideViewModel.ride.rideTypeDisplayName()
        } else {
            rideViewModel.ride.title
        }).orEmpty()
            .let {
                if (it.length > 20) { it.take(17) + "..." } else it
            }
    }

    fun saveRideImages() {
        // Returns early when the list is null, as after deleteRide. Blank URI strings are dropped
        // before the ride's image list is replaced.
        val itemList = rideViewModel.images.value?.map { it.toString() }?.filter { it.isNotBlank() } ?: return
        val ride = rideViewModel.ride
        with(ride.images) { clear(); addAll(itemList) }
        try {
            // Realm errors are swallowed, so the analytics event below is logged whether or not
            // the write succeeded.
            App.realm.U { it.copyToRealmOrUpdate(ride) }
        } catch (e: Exception) {
        }
        AnalyticsProvider.get().logEvent(Bundle(), "saved_ride")
    }

    companion object {
        const val DEFAULT_INT = 0
    }

    /** Hands each value of a LiveData on to a function. */
    class LiveDataObserverWrapper(private val function: (Any?) -> Any?) : Observer<Any?> {
        override fun onChanged(value: Any?) {
            // The function's return value is discarded.
            function(value)
        }
    }
}
