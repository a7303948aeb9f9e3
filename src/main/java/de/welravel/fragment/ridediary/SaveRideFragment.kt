/*
 * Shows a ride that has just been recorded so the user can title it, describe it, rate it and
 * attach photos, then saves it to Realm. onCreate builds the Ride from the "counter" and
 * "rideUUID" arguments and moves photos already gathered in the activity-scoped images view model
 * into it. onViewCreated wires the photo list, map and buttons, and the subscription LiveData
 * drives bindRideDetails, which locks or unlocks the charts and the GPX export. finishRide copies
 * the edits into the ride and persists it. Between onStart and onStop the fragment also reacts to
 * share and pro-recheck events posted on EventBus.
 */
package de.welravel.fragment.ridediary

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.RenderEffect
import android.graphics.Shader
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.Toast

import androidx.activity.OnBackPressedCallback
import androidx.activity.n_2
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.os.bundleOf
import androidx.core.view.doOnLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager

import com.github.dhaval2404.imagepicker.ImagePicker
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.PolylineOptions
import com.google.android.material.button.MaterialButton
import com.google.android.material.slider.Slider
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase

import de.welravel.R
import de.welravel.activity.ProgressActivity
import de.welravel.helper.App
import de.welravel.helper.Constants
import de.welravel.helper.Counter
import de.welravel.helper.CounterData
import de.welravel.helper.GpxExporter
import de.welravel.helper.Utils
import de.welravel.helper.asColor
import de.welravel.helper.asColorStateList
import de.welravel.helper.asDrawable
import de.welravel.helper.dpToPx
import de.welravel.helper.formatDate
import de.welravel.helper.setHidden
import de.welravel.helper.setUp
import de.welravel.helper.toFormattedTime
import de.welravel.helper.toSpannable
import de.welravel.helper.utils.EqualSpacingID
import de.welravel.helper.visible
import de.welravel.model.Ride

import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import io.realm.Realm

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import java.util.Date

import adapters.RideImageAdapter
import app.billing.BillingViewModel
import app.ui.binding.RecordingScreenBinding as FragmentSaveRideBinding
import app.dialogs.ListSelectBottomSheet
import app.dialogs.StringSelectListener
import app.map.ImageGalleryFragment
import ride.RideViewModel as ImagesViewModel
import listeners.RideImageListener
import paywall.PaywallDialogFragment
import rideshare.RideShareFragment
import viewmodel.RideDetailsViewModel

/**
 * The map view's lifecycle is forwarded by hand (onCreate, onResume, onPause, onLowMemory,
 * onDestroy), so the MapView calls must stay paired with the fragment's callbacks.
 */
class SaveRideFragment : Fragment(), OnMapReadyCallback {

    /**
     * Set only in onMapReady; stays null until the map is ready, so route drawing and the loaded
     * callback use safe calls.
     */
    private var googleMap: GoogleMap? = null

    /**
     * Non-null only between onCreateView and onDestroyView; the `binding!!` uses elsewhere rely on
     * being called inside that window.
     */
    private var binding: FragmentSaveRideBinding? = null
    /**
     * Holds the route-loading and GPX-export subscriptions; cleared in onDestroyView so their
     * results never reach a destroyed view.
     */
    private val disposables = CompositeDisposable()
    /**
     * Opened on first use and closed in onDestroy.
     */
    private val realm: Realm by lazy {
        App.getRealm()
    }

    /**
     * Fragment-scoped: holds the Ride being edited, its photo list and the share dialog across
     * configuration changes.
     */
    private val rideViewModel: RideDetailsViewModel by viewModels()
    /**
     * Activity-scoped, so photos added on earlier screens of the same activity are handed over
     * here in onCreate.
     */
    private val imageViewModel: ImagesViewModel by activityViewModels()
    /**
     * Activity-scoped: its subscribed LiveData, paywall dialog and isReady flag are shared with
     * the activity.
     */
    private val proViewModel: BillingViewModel by activityViewModels()

    private val proPreferences = App.getPreferencesForProVersion()
    private val preferences = App.getPreferences()

    /**
     * The callbacks change the photo list only through rideViewModel.images, and the observer in
     * onViewCreated feeds that list back to this adapter.
     */
    private val imageAdapter = RideImageAdapter(object : RideImageListener {

        // Removes the URI from the same list instance and re-posts it so observers run again.
        override fun onImageRemoved(uri: Uri) {
            val current = rideViewModel.images.value ?: return
            current.remove(uri)
            rideViewModel.images.postValue(current)
        }

        // The adapter's position is shifted down by one before it is used as the gallery's start
        // index.
        override fun onImageClicked(position: Int) {
            val images = rideViewModel.images.value ?: return

            ImageGalleryFragment(images, position - 1)
                .show(parentFragmentManager, javaClass.simpleName)
        }

        override fun onAddClicked() {
            this@SaveRideFragment.showImagePicker()
        }

    })

    private val locationIcon by lazy {
        R.drawable.ic_location_circle.asDrawable()?.let { n_2.p0(it) }
    }

    /**
     * Registered as a property initializer, i.e. while the fragment is constructed, since result
     * launchers must be registered before the fragment is created.
     */
    private val imagePickerLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                // A cancelled pick or a result without a URI leaves the list unchanged.
                val uri = result.data?.data
                if (uri != null) {
                    // Starts a new list if none was set yet; setting the value triggers the
                    // adapter observer.
                    val current = rideViewModel.images.value ?: mutableListOf()
                    current.add(uri)
                    rideViewModel.images.value = current
                }
            }
        }

    /**
     * Runs once the map has finished loading and hides the map toolbar.
     */
    private val mapLoadedCallback = GoogleMap.OnMapLoadedCallback {
        googleMap?.uiSettings?.isMapToolbarEnabled = false
    }

    // Draws the ride route once the map view has been laid out
    private fun drawRoute() {
        // Reads the path on the IO scheduler and adds the polyline on the main thread; if the map
        // reference is gone by then, nothing is drawn.
        disposables.add(
            Single.fromCallable {
                rideViewModel.ride.toNormalRide().location_path
            }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSuccess { points ->
                    googleMap?.addPolyline(PolylineOptions().addAll(points))
                }
                .subscribe()
        )
    }

    /**
     * The share fragment is kept in the view model, so the isAdded check also covers a dialog
     * restored after rotation.
     */
    private fun showRideDialog(ride: Ride) {
        // A dialog already shown stays the only one.
        if (rideViewModel.shareFragment?.isAdded == true) return
        // A ride without a uuid leaves shareFragment null, and then no dialog is shown.
        rideViewModel.shareFragment = ride.uuid?.let {
            RideShareFragment.newInstance(it, true, object : RideShareFragment.StopListener {
                override fun onStopRequested() {
                    // Stopping from the share dialog is forwarded to other subscribers as a
                    // FINISH_RIDE event.
                    EventBus.getDefault().post(Constants.ProgressEvent.FINISH_RIDE)
                }
            })
        }

        // showNow adds the dialog at once, so a second call right after sees isAdded and returns.
        rideViewModel.shareFragment?.showNow(childFragmentManager, "SaveRideFragment")
    }

    /**
     * Subscribers never see the paywall.
     */
    private fun showProDialog() {
        if (proViewModel.subscribed.value == true) return
        proViewModel.offerConfig?.show(parentFragmentManager, "SaveRideFragment")
    }

    /**
     * Called from the save button and from back with backClicked true, and from the RIDE_SHARE
     * event with false, which saves without leaving the screen.
     */
    private fun finishRide(backClicked: Boolean) {
        // The title, description, difficulty and photos set on this screen go into the saved ride.
        binding?.let {
            rideViewModel.ride.title = it.rideTitleInput.text.toString()
            rideViewModel.ride.description = it.rideDescription.text.toString()
            // The slider value is divided by 50 and truncated: 100 gives 2, 75 gives 1, 49 gives
            // 0.
            rideViewModel.ride.difficulty = ((it.sliderLayout.sliderDifficulty as Slider).value / 50).toInt()
        }
        // Replaces the stored photo paths with the current URIs as strings, so removed photos are
        // dropped too.
        rideViewModel.images.value?.let { uris ->
            with(rideViewModel.ride.images) { clear(); addAll(uris.map { it.toString() }) }
        }
        // insertOrUpdate keys on the ride, so saving more than once on this screen updates the
        // same record.
        realm.executeTransaction { it.insertOrUpdate(rideViewModel.ride) }
        Firebase.analytics.logEvent("finished_ride_with_details", Bundle())

        var shouldExit = false
        // The share dialog is offered at most once per view model, and only for solid rides.
        // Example: the first back press on a solid ride saves and opens the share dialog, and the
        // second back press saves again and navigates back.
        if (rideViewModel.ride.isSolidRide && rideViewModel.shouldShowShare) {
            rideViewModel.shouldShowShare = false
            showRideDialog(rideViewModel.ride)
            shouldExit = true
        }

        if (!shouldExit && backClicked)
            navigateBack()
    }

    /**
     * Both options launch through imagePickerLauncher, so camera and gallery results go down the
     * same path.
     */
    private fun showImagePicker() {
        val camera = getString(R.string.camera)
        val gallery = getString(R.string.gallery)
        val options = listOf(camera, gallery)
        val sheet = ListSelectBottomSheet(
            options,
            object : StringSelectListener {
                override fun onItemSelected(item: String) {
                    // The choice is matched on the localized label text that was offered.
                    when (item) {
                        camera ->
                            ImagePicker.with(this@SaveRideFragment)
                                .cameraOnly()
                                .createIntent { intent -> imagePickerLauncher.launch(intent) }

                        gallery ->
                            ImagePicker.with(this@SaveRideFragment)
                                .galleryOnly()
                                .galleryMimeTypes(arrayOf("image/png", "image/jpg", "image/jpeg"))
                                .createIntent { intent -> imagePickerLauncher.launch(intent) }
                    }
                }
            }
        )
        sheet.show(parentFragmentManager, sheet.tag)
    }


    /**
     * Runs on every change of the subscription state and on FORCE_CHECK_PRO_UI, so everything here
     * must be safe to repeat.
     */
    @SuppressLint("SetTextI18n")
    private fun bindRideDetails(isSubscribed: Boolean) {

        // Two text sizes are passed to toSpannable, together with the length of the number in each
        // value string.
        val textTime24 = resources.getDimensionPixelSize(R.dimen.text20)
        val textTime12 = resources.getDimensionPixelSize(R.dimen.text12)

        val distanceUnit = Utils.getCurrentDistanceUnit().toString()
        val speedUnit = Utils.getCurrentSpeedUnit()
        val miniUnit = Utils.getCurrentDistanceUnitMini()

        val currentDistance = Utils.formatDistanceMetersToCurrentUnit(rideViewModel.ride.distance)

        val calories = Utils.formatCalories(rideViewModel.ride.calories)
        val avgSpeed = Utils.formatSpeed(Utils.convertKmhToCurrent(rideViewModel.ride.avg_speed))
        val maxSpeed = Utils.formatSpeed(Utils.convertKmhToCurrent(rideViewModel.ride.max_speed))
        // The title hint numbers the ride as the count of stored rides plus one; with 4 rides in
        // Realm the hint uses 5.
        val rideNo = realm.where(Ride::class.java).findAll().size + 1
        val minAlt = Utils.convertMtoCurrent(rideViewModel.ride.minAltitude().toInt()).toString()
        val maxAlt = Utils.convertMtoCurrent(rideViewModel.ride.maxAltitude().toInt()).toString()
        val titleText = rideViewModel.ride.date.formatDate()
        val timeText = rideViewModel.ride.duration.toFormattedTime()
        val startTime = rideViewModel.ride.date.formatDate("HH:mm")
        // End time is the start time plus the duration in milliseconds: a 14:05 start with
        // 5,400,000 ms shows 15:35.
        val endTime = Date().apply { time = rideViewModel.ride.date.time + rideViewModel.ride.duration }.formatDate("HH:mm")
        // Posts a pair on EventBus: the title, or the ride type's display name when the title is
        // null or blank, and "date - duration".
        EventBus.getDefault().post(Pair(rideViewModel.ride.title.takeIf { !it.isNullOrBlank() }
            ?: rideViewModel.ride.rideTypeDisplayName(), "$titleText - $timeText"))
        val images = rideViewModel.ride.images
            .map { imagePath ->
                Uri.parse(imagePath)
            }
            .toMutableList()
        // The ride's stored paths start the image list; a later bind keeps the photos picked or
        // removed since.
        if (rideViewModel.images.value == null) rideViewModel.images.value = images

        // The view must exist here; bindRideDetails is reached from the subscription observer,
        // which is tied to the view lifecycle, and from FORCE_CHECK_PRO_UI, which is delivered
        // between onStart and onStop.
        binding!!.apply {
            buttonSave.visible()
            distanceValue.setDivider(distanceUnit)
            avgSpeedValue.setDivider(speedUnit)
            maxSpeedValue.setDivider(speedUnit)
            minAltitudeValue.setDivider(miniUnit.name)
            maxAltitudeValue.setDivider(miniUnit.name)
            distanceValue.text = "$currentDistance$distanceUnit".toSpannable(currentDistance.length, textTime24, textTime12)
            caloriesValue.text = calories
            avgSpeedValue.text = "$avgSpeed$speedUnit".toSpannable(avgSpeed.length, textTime24, textTime12)
            maxSpeedValue.text = "$maxSpeed$speedUnit".toSpannable(maxSpeed.length, textTime24, textTime12)
            minAltitudeValue.text = "$minAlt$miniUnit".toSpannable(minAlt.length, textTime24, textTime12)
            maxAltitudeValue.text = "$maxAlt$miniUnit".toSpannable(maxAlt.length, textTime24, textTime12)
            rideTitleInput.hint = getString(R.string.ride_no, rideNo.toString())
            // Duration is stored in milliseconds and shown in seconds: 90,000 ms is formatted as
            // 90 s.
            durationValue.text = Utils.formatDurationSeconds(rideViewModel.ride.duration / 1000)
            durationPicker.isEnabled = false


            startTimeValue.text = startTime
            endTimeValue.text = endTime

            val topPan: ViewGroup = layoutSpeed
            val bottomPan: ViewGroup = layoutAltitude


            val myBuild = Build.VERSION.SDK_INT
            val clearTop = speedProCurtainBlurView
            val clearBottom = altitudeProCurtainBlurView


            // On API 31 and up the locked charts are blurred with a RenderEffect of radius 10 (5 ×
            // 2). Older versions use the blur views set up over the speed and altitude panels.
            if (Build.VERSION_CODES.S <= myBuild) {
                val radius = 5f
                val effect: RenderEffect = RenderEffect.createBlurEffect(radius * 2, radius * 2, Shader.TileMode.MIRROR)
                if (!isSubscribed) {
                    noProSpeedChart.setRenderEffect(effect)
                    noProAltitudeChart.setRenderEffect(effect)
                }
            } else {
                clearTop.setUp(topPan, 5f, false)
                clearBottom.setUp(bottomPan, 5f)
            }

            // Each curtain and its chart are shown as opposites: subscribers see the charts and
            // labels, others see the curtains.
            clearTop.setHidden(isSubscribed)
            speedChart.setHidden(!isSubscribed)
            speedChartLabel.setHidden(!isSubscribed)
            clearBottom.setHidden(isSubscribed)
            altitudeChart.setHidden(!isSubscribed)
            altitudeChartLabel.setHidden(!isSubscribed)

            // For non-subscribers every locked area (curtains, blur views and the panels
            // themselves) opens the paywall.
            if (!isSubscribed) {
                clearBottom.setOnClickListener {
                    showProDialog()
                }

                altitudeProCurtain.setOnClickListener {
                    showProDialog()
                }

                layoutAltitude.setOnClickListener {
                    showProDialog()
                }

                clearTop.setOnClickListener {
                    showProDialog()
                }

                speedProCurtain.setOnClickListener {
                    showProDialog()
                }

                layoutSpeed.setOnClickListener {
                    showProDialog()
                }

            }

            speedChart.init(rideViewModel.ride)
            altitudeChart.init(rideViewModel.ride)
            noProSpeedChart.setHidden(isSubscribed)
            noProAltitudeChart.setHidden(isSubscribed)
            // The export button looks enabled only for subscribers: green, raised 5 dp, fully
            // opaque. Others get a gray button at alpha 51 of 255, which is about 20%, with a lock
            // icon.
            val colorId = if (isSubscribed) R.color.cl_primary_text.asColor() else R.color.cl_dark_text.asColor()
            buttonExport.setTextColor(colorId)
            buttonExport.backgroundTintList = if (isSubscribed) R.color.cl_green.asColorStateList() else R.color.cl_gray.asColorStateList()
            buttonExport.elevation = if (isSubscribed) 5.dpToPx().toFloat() else 0f
            buttonExport.background.alpha = if (isSubscribed) 255 else 51
            buttonExport.icon = if (isSubscribed) null else R.drawable.ic_lock_icon.asDrawable()
            buttonExport.iconTint = R.color.cl_red.asColorStateList()
            buttonExport.iconGravity = MaterialButton.ICON_GRAVITY_TEXT_END

        }
    }

    /**
     * Runs after onViewCreated has put a new paywall into offerConfig, so a paywall open before
     * recreation is shown again from that new instance.
     */
    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)

        proViewModel.isReady = if (savedInstanceState != null) {
            // The key is written only when offerConfig existed at save time; a missing key reads
            // as null and counts as false.
            savedInstanceState.get("IS_PRO_DIALOG_OPEN") == true
        } else
            false


        if (proViewModel.isReady) {
            proViewModel.offerConfig?.show(parentFragmentManager, "SaveRideFragment")
            // The flag is reset once the dialog has been shown.
            proViewModel.isReady = false
        }

    }

    /**
     * Tells the hosting ProgressActivity the ride type, defaulting to FREE_RIDE when none is set,
     * then leaves this screen.
     */
    private fun navigateBack() {
        (activity as? ProgressActivity)?.finishRide(rideViewModel.ride.rideType ?: Counter.RideType.FREE_RIDE.name)
        findNavController().popBackStack()
    }

    /**
     * Records whether the paywall is currently showing so onViewStateRestored can reopen it.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        proViewModel.offerConfig?.let {
            outState.putBoolean("IS_PRO_DIALOG_OPEN", it.isAdded)
        }

        super.onSaveInstanceState(outState)
    }

    /**
     * Without a "counter" or "rideUUID" argument no ride is built here.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val timer: CounterData? = arguments?.getParcelable("counter")
        if (timer == null) return

        val rideUUID = arguments?.getString("rideUUID")
        if (rideUUID == null) return

        // Photos are moved, not copied: the activity-scoped list is cleared so they are not
        // attached to a later ride as well.
        rideViewModel.ride = Ride(timer).apply {
            uuid = rideUUID
            images.addAll(imageViewModel.images)
            imageViewModel.images.clear()
        }

        // Marks in preferences that the ride details screen was reached, under the
        // AFTER_RIDE_DETAILS key.
        preferences.edit().putBoolean(Constants.AppReviewCondition.AFTER_RIDE_DETAILS.name, true).apply()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentSaveRideBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onDestroy() {
        realm.close()
        super.onDestroy()
    }

    /**
     * The map is destroyed before the binding is dropped. clear() disposes pending work but keeps
     * the container usable if the view is created again.
     */
    override fun onDestroyView() {
        binding!!.map.onDestroy()
        binding = null
        disposables.clear()

        super.onDestroyView()

    }

    override fun onLowMemory() {
        super.onLowMemory()
        binding?.map?.onLowMemory()
    }

    /**
     * Route drawing waits for the map view's layout; doOnLayout runs at once if layout has already
     * happened.
     */
    override fun onMapReady(googleMap: GoogleMap?) {
        if (googleMap == null) return
        this.googleMap = googleMap

        googleMap.setOnMapLoadedCallback(mapLoadedCallback)

        binding!!.map.doOnLayout {
            drawRoute()
        }
    }

    override fun onPause() {
        super.onPause()
        binding!!.map.onPause()
    }

    /**
     * Delivered on the main thread while registered, i.e. between onStart and onStop.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onProgressEvent(event: Constants.ProgressEvent?) {
        when (event) {
            // Saves without navigating, then opens the share dialog; if finishRide already opened
            // it, the isAdded check makes the second call do nothing.
            Constants.ProgressEvent.RIDE_SHARE -> {
                finishRide(false)
                showRideDialog(rideViewModel.ride)
            }

            Constants.ProgressEvent.FORCE_CHECK_PRO_UI -> {
                // Re-reads the current subscription state and redraws every locked or unlocked
                // element.
                val isSubscribed = proViewModel.subscribed.value == true
                bindRideDetails(isSubscribed)
            }

            else -> {}

        }
    }

    /**
     * Request 1001 is the GPX document created by the export button; the returned URI is where the
     * file is written.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 1001) {
            val uri = data?.getData() ?: return

            // Writes the GPX off the main thread; on success the same URI is offered through a
            // share chooser, and on failure a toast is shown.
            disposables.add(GpxExporter.generateGfx(
                rideViewModel.ride.date.toString(),
                rideViewModel.rideName,
                rideViewModel.ride.toNormalRide(),
                requireContext(),
                uri
            )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    val shareIntent = Intent(Intent.ACTION_SEND)
                    shareIntent.setType("*/*")
                    shareIntent.putExtra(Intent.EXTRA_STREAM, uri)
                    shareIntent.putExtra(Intent.EXTRA_SUBJECT, "Share your route")
                    shareIntent.putExtra(Intent.EXTRA_TEXT, "Share your route")
                    val chooserIntent = Intent.createChooser(shareIntent, "Share File")
                    startActivity(chooserIntent)
                }, {
                    Toast.makeText(
                        requireContext(),
                        R.string.gpx_exporting_fail,
                        Toast.LENGTH_LONG
                    ).show()
                }))
        }
    }

    override fun onResume() {
        super.onResume()
        binding!!.map.onResume()
    }

    override fun onStart() {
        super.onStart()
        // The isRegistered checks keep registration paired even if onStart runs again without
        // onStop, since EventBus rejects registering the same subscriber twice.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this)
    }

    override fun onStop() {
        super.onStop()
        if (EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The stored subscription flag is set before the observer below is attached, so the first
        // bind uses it.
        proViewModel.subscribed.value = proPreferences.getBoolean("concierge", false)

        binding!!.apply {

            imageList.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
            imageList.itemAnimator = DefaultItemAnimator()
            imageList.addItemDecoration(EqualSpacingID(10.dpToPx(), 5))
            imageList.adapter = imageAdapter

            // The map gets the saved state for its own restore, and getMapAsync ends up in
            // onMapReady.
            map.onCreate(savedInstanceState)
            map.getMapAsync(this@SaveRideFragment)
            // A new paywall is created each time the view is created and kept in the shared view
            // model, where the show and save paths find it.
            proViewModel.offerConfig = PaywallDialogFragment(null).apply {
                arguments = bundleOf(
                    "openedFrom" to "SaveRideFragment"
                )
            }

            // Both observers use the view lifecycle and stop when the view is destroyed.
            rideViewModel.images.observe(viewLifecycleOwner) {
                imageAdapter.submitList(it)
            }

            proViewModel.subscribed.observe(viewLifecycleOwner) {
                bindRideDetails(it == true)
            }

            noImagesYetLayout.setOnClickListener {
                showImagePicker()
            }

            buttonSave.setOnClickListener { finishRide(true) }
            buttonExport.setOnClickListener {
                // Subscribers pick a save location for "ride.gpx", which comes back to
                // onActivityResult with request 1001; others see the paywall.
                if (proViewModel.subscribed.value == true) {
                    val exportIntent = Intent(Intent.ACTION_CREATE_DOCUMENT).apply {
                        addCategory(Intent.CATEGORY_OPENABLE)
                        type = "application/gpx+xml"
                        putExtra(Intent.EXTRA_TITLE, "ride.gpx")
                    }
                    startActivityForResult(exportIntent, 1001)
                } else {
                    showProDialog()
                }
            }

            // Back saves the ride the same way the save button does, and the callback is removed
            // with the view.
            activity?.onBackPressedDispatcher?.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    finishRide(true)
                }
            })
            // The close and share buttons are the toolbar's navigation and function buttons, which the host
            // activity shows on this screen; share is handled in onProgressEvent.
            requireActivity().findViewById<View>(R.id.button_navigation)?.setOnClickListener { navigateBack() }
            // Share goes through EventBus, not a direct call, so the RIDE_SHARE handler in
            // onProgressEvent runs only while this fragment is registered.
            requireActivity().findViewById<View>(R.id.button_function)?.setOnClickListener {
                EventBus.getDefault().post(Constants.ProgressEvent.RIDE_SHARE)
            }

            // On the Done action the keyboard is hidden and focus leaves the title field; other
            // actions keep their default handling.
            rideTitleInput.setOnEditorActionListener { textView, actionId, _ ->
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    val inputManager = requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    inputManager.hideSoftInputFromWindow(textView.windowToken, 0)
                    textView.clearFocus()
                    true
                } else {
                    false
                }
            }


            val label = sliderLayout.sliderDifficulty as Slider
            // The slider label shows the value truncated to a whole number, so 62.5 shows as 62.
            label.setLabelFormatter {
                it.toInt().toString()
            }
        }

    }

    companion object {
        const val DEFAULT_INT = 0
    }
}
