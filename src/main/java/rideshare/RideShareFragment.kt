/*
 * Shows a full-screen dialog that previews a ride for sharing: it loads the ride by UUID, draws
 * the ride's recorded path on an embedded Google map and pages through the ride's images with a
 * dots indicator. The map arrives asynchronously through onMapReady, so map work waits until the
 * map field is set. onViewCreated registers observers on the view model's ride, pathShown and
 * placeholderShown values. Lifecycle callbacks are forwarded to the embedded MapView. Arguments
 * built by newInstance supply the UUID, the ride-finish flag and the pivot of the opening
 * animation.
 */
package rideshare

import android.app.Dialog
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.Point
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.toBitmap
import androidx.core.os.bundleOf
import androidx.core.view.children
import androidx.core.view.doOnLayout
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import app.metadata.BackgroundTask as IndexedCallable
import checklisteners.IndexedCheckedChangeListener
import app.map.ActionClickListener as IndexedClickListener
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.JointType
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.MapStyleOptions
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.PolylineOptions
import com.google.android.gms.maps.model.RoundCap
import app.ui.binding.ShareSummaryBaseBinding as FragmentRideShareBinding
import de.welravel.helper.Screen
import de.welravel.helper.asDrawable
import de.welravel.helper.toStyleIndex
import de.welravel.helper.visible
import de.welravel.model.Ride
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import shareviewmodel.RideShareViewModel
import adapters.SharePreviewAdapter
import xb.n_2

class RideShareFragment : DialogFragment(), OnMapReadyCallback {

    /**
     * Assigned in onCreateView; any access before that throws because it is lateinit.
     */
    lateinit var binding: FragmentRideShareBinding

    /**
     * Set only by newInstance and not kept in the arguments, so a fragment recreated by the system
     * has it null and onStop then notifies no one.
     */
    private var stopListener: StopListener? = null

    /**
     * Built on first use, when the first marker is added; it stays null if the drawable cannot be
     * resolved.
     */
    private val markerBitmap by lazy { de.welravel.R.drawable.ic_location_circle.asDrawable()?.toBitmap() }
    /**
     * setupMap adds its observer here, and onDestroyView calls d on it.
     */
    private val disposables = wa.a_2()

    val viewModel: RideShareViewModel by viewModels()

    /**
     * Assigned only in onMapReady; setupMap checks isInitialized, but addPathToMap does not, so
     * callers must wait until the map is ready.
     */
    lateinit var map: GoogleMap
    /**
     * Registered as the map's loaded callback in onMapReady.
     */
    private val mapLoadedListener = MapLoadedHandler(this, 15)

    /**
     * The returns for a missing ride or an invalid path leave the whole method, so they skip the
     * delayed pathShown update at the end. An empty point list only leaves the let block, so that
     * update still runs.
     */
    fun addPathToMap() {
        val ride = viewModel.ride.value ?: return
        ride.location_path.let { path ->
            // Only draw from a path list that is still valid.
            if (!path.isValid) {
                return
            }
            val points = path.map { LatLng(it.lat, it.lng) }.takeIf { it.isNotEmpty() } ?: return@let
            // Every point is included, so the built bounds cover the whole route.
            val bounds = LatLngBounds.Builder().apply { points.forEach { include(it) } }
            if (points.size > 1) {
                val padding = resources.getDimensionPixelSize(de.welravel.R.dimen.padding_large)
                // The bounds update uses zero padding, and the padding is applied through
                // setPadding instead. moveCamera acts at once, so the padding can be reset to zero
                // right after without undoing the fit.
                val boundsUpdate = CameraUpdateFactory.newLatLngBounds(bounds.build(), 0)
                val polyOptions = PolylineOptions()
                    .startCap(RoundCap())
                    .jointType(JointType.ROUND)
                    .addAll(points)
                    .color(ContextCompat.getColor(requireContext(), de.welravel.R.color.pathColor))
                map.setPadding(padding, padding, padding, padding)
                map.moveCamera(boundsUpdate)
                map.setPadding(0, 0, 0, 0)
                map.addPolyline(polyOptions)
            } else {
                // With a single point there is no route to fit or draw, so the camera centres on
                // that point at zoom 18.
                map.moveCamera(CameraUpdateFactory.newLatLngZoom(points[0], 18F))
            }
            map.addMarker(
                MarkerOptions()
                    .position(n_2.F0(points))
                    .anchor(0.5F, 1F)
                    .icon(BitmapDescriptorFactory.fromBitmap(markerBitmap))
            )
        }
        // Runs in the view lifecycle scope, so it is cancelled if the view is destroyed within the
        // 500 ms delay.
        viewLifecycleOwner.lifecycleScope.launch {
            delay(500)
            viewModel.pathShown.k(true)
        }
    }

    fun showPlaceholder() {
        // Already shown.
        if (viewModel.placeholderShown.value == true) return
        // No activity.
        val hostActivity = activity ?: return
        // Nothing to show yet.
        val ride = viewModel.ride.value ?: return
        // The placeholder adapter shows one bundled bitmap decoded from resources rather than ride
        // images.
        val placeholderAdapter = hostActivity.resources?.run {
            SharePreviewAdapter(
                BitmapFactory.decodeResource(this, de.welravel.R.drawable.mountain_biker)
            )
        } ?: return
        showRideImages(placeholderAdapter, ride)
        // The guard at the top reads placeholderShown, which this call updates through k.
        viewModel.placeholderShown.k(true)
    }

    /**
     * Uses the adapter it is given, with the ride's image strings from n_2.P0 parsed as URIs.
     * notifyDataSetChanged rebinds every page after the list is replaced.
     */
    fun showRideImages(adapter: SharePreviewAdapter, ride: Ride) {
        binding.screenshot.viewPagerRideImages.visible()
        binding.dotsIndicator.visible()
        activity ?: return
        binding.screenshot.viewPagerRideImages.adapter = adapter
        val imagePaths = n_2.P0(ride.images).map { Uri.parse(it) }
        adapter.images = imagePaths
        adapter.notifyDataSetChanged()
        // The indicator is attached only after the pager has its adapter and images.
        binding.dotsIndicator.attachTo(binding.screenshot.viewPagerRideImages)
    }

    fun setupMap() {
        // Called from onViewCreated too, where the map may not have arrived yet; onMapReady calls
        // it again.
        if (!::map.isInitialized) return
        // Load the map type and style off the main thread, then apply them on it.
        val styleSource = fb.d_2(fb.c_2(IndexedCallable(this, 3)).c(lb.a_2.a), va.a_2.a())
        // The pair arrives as the map type followed by the style, and the type is set before the
        // style is applied.
        val styleApplier = fb.b_2(styleSource) { (mapType, mapStyle): Pair<Int, MapStyleOptions> ->
            // Disable the Google Maps toolbar.
            map.uiSettings.isMapToolbarEnabled = false

            toStyleIndex()

            map.mapType = mapType

            // Apply the style.
            map.setMapStyle(mapStyle)
        }
        val observer = cb.c_2(ab.a_2.d, ab.a_2.e)
        // Because setupMap can run from both onViewCreated and onMapReady, each run that passes
        // the guard subscribes and stores another observer.
        styleApplier.a(observer)
        disposables.b(observer)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater, de.welravel.R.layout.fragment_ride_share, container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        // Give the pager's inner RecyclerView a random id.
        binding.screenshot.viewPagerRideImages.children.forEach {
            if (it is RecyclerView) {
                // The range keeps the id positive and at least 100000.
                it.id = (100000..Int.MAX_VALUE).random()
            }
        }
        // Without arguments, the view model keeps its current values. A missing coordinate falls
        // back to the screen centre.
        arguments?.run {
            getString(ArgKey.RIDE_UUID.name)?.let { viewModel.rideUuid = it }
            viewModel.cameFromRideFinish = getBoolean(ArgKey.CAME_FROM_RIDE_FINISH.name, false)
            viewModel.animationStartPoint = Point(
                getInt(ArgKey.ANIMATION_START_X.name, Screen.INSTANCE.centerPoint.x),
                getInt(ArgKey.ANIMATION_START_Y.name, Screen.INSTANCE.centerPoint.y)
            )
        }
        // Scaling and rotation of the root are measured from this point.
        viewModel.animationStartPoint.also { point ->
            binding.root.apply {
                pivotX = point.x.toFloat()
                pivotY = point.y.toFloat()
            }
        }
        dialog?.window?.apply {
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE)
        }
        return binding.root
    }

    override fun onDestroyView() {
        binding.screenshot.map.onDestroy()
        disposables.d()
        super.onDestroyView()
    }

    /**
     * A null map returns early and leaves the map field unset. doOnLayout defers setupMap until
     * the MapView has been laid out, or runs it at once if it already has.
     */
    override fun onMapReady(googleMap: GoogleMap?) {
        map = googleMap ?: return
        googleMap.setOnMapLoadedCallback(mapLoadedListener)
        binding.screenshot.map.doOnLayout { setupMap() }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // rideUuid was filled from the arguments in onCreateView, which runs before this method.
        viewModel.loadRide(viewModel.rideUuid)
        // MapView.onCreate has to be called before getMapAsync, and the other lifecycle overrides
        // forward the matching events.
        binding.screenshot.map.onCreate(savedInstanceState)
        binding.screenshot.map.getMapAsync(this)
        binding.shareButton.setOnClickListener(IndexedClickListener(this, 7))
        binding.buttonBack.setOnClickListener { dismiss() }
        binding.checkBoxCalories.setOnCheckedChangeListener(StatCheckedChangeListener(this, 0))
        binding.checkBoxAvgSpeed.setOnCheckedChangeListener(AvgSpeedCheckedChangeListener(this))
        binding.checkBoxDistance.setOnCheckedChangeListener(DistanceCheckedChangeListener(this))
        binding.checkBoxMaxHeight.setOnCheckedChangeListener(IndexedCheckedChangeListener(this, 1))
        binding.checkBoxTime.setOnCheckedChangeListener(StatCheckedChangeListener(this, 1))
        viewModel.ride.observe(viewLifecycleOwner, RideChangedHandler(this))
        viewModel.pathShown.observe(viewLifecycleOwner, PathShownHandler(this))
        viewModel.placeholderShown.observe(viewLifecycleOwner, PlaceholderShownHandler(this))
        // On this call setupMap returns early unless the map is already set; onMapReady covers the
        // usual case.
        setupMap()
        RideShareThread(this).start()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // STYLE_NO_FRAME drops the dialog frame, so the layout fills the window.
        setStyle(STYLE_NO_FRAME, de.welravel.R.style.Theme_AppCompat_Light)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).apply {
            window?.setWindowAnimations(de.welravel.R.style.DialogPop)
        }
    }

    override fun onLowMemory() {
        super.onLowMemory()
        binding.screenshot.map.onLowMemory()
    }

    override fun onPause() {
        super.onPause()
        // From the first pause on, the window uses DialogNoAnim instead of the DialogPop animation
        // set in onCreateDialog.
        dialog?.window?.setWindowAnimations(de.welravel.R.style.DialogNoAnim)
        binding.screenshot.map.onPause()
    }

    override fun onResume() {
        super.onResume()
        binding.screenshot.map.onResume()
    }

    override fun onStop() {
        // The listener is notified only when the dialog was opened after finishing a ride, and
        // before super.onStop runs.
        if (viewModel.cameFromRideFinish) {
            stopListener?.onStopRequested()
        }
        super.onStop()
    }

    companion object {
        @JvmField val TAG: String = javaClass.simpleName

        enum class ArgKey { RIDE_UUID, CAME_FROM_RIDE_FINISH, ANIMATION_START_X, ANIMATION_START_Y }

        /**
         * listener has no default but sits between parameters that do. For example,
         * newInstance("abc", listener = l) opens a dialog that pivots on the screen centre and
         * skips the stop callback.
         */
        fun newInstance(
            uuid: String,
            cameFromRideFinish: Boolean = false,
            listener: StopListener?,
            animationStartPoint: Point = Screen.INSTANCE.centerPoint
        ): RideShareFragment {
            return bundleOf(
                ArgKey.RIDE_UUID.name to uuid,
                ArgKey.CAME_FROM_RIDE_FINISH.name to cameFromRideFinish,
                ArgKey.ANIMATION_START_X.name to animationStartPoint.x,
                ArgKey.ANIMATION_START_Y.name to animationStartPoint.y
            ).let {
                RideShareFragment().apply {
                    arguments = it
                    this.stopListener = listener
                }
            }
        }
    }

    /**
     * Called from onStop only when cameFromRideFinish is true.
     */
    interface StopListener {
        fun onStopRequested()
    }
}
