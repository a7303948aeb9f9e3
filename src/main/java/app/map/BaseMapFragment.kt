/*
 * Draws a ride's route on a Google map from a child SupportMapFragment: direction arrows along the
 * path, a start marker, a location marker and a current-position marker that glides between fixes.
 * onViewCreated requests the map, and onMapReady stores it and calls applyMapType. applyMapType
 * reads the saved map mode, tints the arrow icon, removes every drawn marker and redraws through
 * updateRoute. updateRoute feeds the counter's path and the ride's path to addPathSegment, whose
 * shared anchor lastPathLocation spaces the arrows. Every drawn marker goes into markers so the
 * next mode change can remove it, and a dialog kept in the view model is hidden on pause and shown
 * again on resume.
 */
package app.map

import android.animation.ObjectAnimator
import android.animation.TypeEvaluator
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.drawable.Drawable
import android.location.Location
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkRequest
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.LruCache
import android.util.Property
import android.view.View
import androidx.activity.n_2
import androidx.appcompat.content.res.AppCompatResources
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.google.android.gms.location.LocationServices
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.Polyline
import com.google.android.gms.maps.model.PolylineOptions
import de.welravel.R
import de.welravel.helper.App
import de.welravel.helper.Counter
import de.welravel.helper.LatLngInterpolator
import de.welravel.helper.asDrawable
import de.welravel.helper.latLng
import de.welravel.helper.standardMap
import de.welravel.model.Ride
import viewmodel.MapViewModel

open class BaseMapFragment : Fragment(), OnMapReadyCallback {

    /**
     * Created by moveMarker on first use and dropped in onDestroyView. It is not in markers, so a
     * mode change leaves it in place.
     */
    var currentMarker: Marker? = null
    /**
     * Holds the location, start and arrow markers; applyMapType removes and clears all of them
     * before redrawing.
     */
    val markers = HashSet<Marker>()
    /**
     * addLocationMarker does nothing while this is null.
     */
    var currentLocation: Location? = null

    var connectivityManager: ConnectivityManager? = null
    var polyline: Polyline? = null
    /**
     * updateRoute places the start marker on its first point; if this is null or has no points,
     * there is no start marker.
     */
    var polylineOptions: PolylineOptions? = null
    var googleMap: GoogleMap? = null
    var mapFragment: SupportMapFragment? = null

    var routeIcon: BitmapDescriptor? = null
    /**
     * Compared against 18 for the path arrows and the start marker, and against 10 for the
     * location marker. requestLastLocation also uses it as the camera zoom.
     */
    var currentZoom = 18f

    val viewModel: MapViewModel by viewModels()

    /**
     * Every tinted route icon is stored under key 0, so the cache only ever holds the most recent
     * one.
     */
    val iconCache = LruCache<Int, BitmapDescriptor>(128)
    /**
     * Subtracted from each arrow's bearing. A segment heading due east has bearing 90, which gives
     * rotation 0, so that icon is drawn unrotated.
     */
    val bearingOffset = 90f

    /**
     * Lazy, so the drawable is converted only when the icon is first used.
     */
    val locationCircleIcon = lazy {
        R.drawable.ic_location_circle.asDrawable()?.let { n_2.p0(it) }
    }
    /**
     * Built from the same drawable as locationCircleIcon, but as its own lazy, so it converts on
     * its own first use.
     */
    val pathCircleIcon = lazy {
        R.drawable.ic_location_circle.asDrawable()?.let { n_2.p0(it) }
    }
    val currentLocationIcon = lazy {
        R.drawable.ic_current_location_icon.asDrawable()?.let { n_2.p0(it) }
    }

    var initialMapSetup = true
    /**
     * These are one-shot flags: each is cleared once its marker is placed, and only applyMapType
     * sets them again.
     */
    var needsLocationMarker = true
    var needsStartMarker = true
    /**
     * Cleared by every forced updateRoute.
     */
    var routeDirty = false

    var currentIcon: BitmapDescriptor? = null
    /**
     * Holds the second argument of setRouteIcon exactly as given.
     */
    var mapType = 0
    var updateCount = 0
    var lastUpdateTime: Long = 0

    var counter: Counter? = null
    var ride: Ride? = null
    var lastKnownLocation: Location? = null
    /**
     * The arrow spacing anchor shared by both paths. Index 0 of each path resets it, so the
     * counter's arrows do not affect the spacing of the ride's arrows.
     */
    var lastPathLocation: Location? = null

    val networkCallback = object : ConnectivityManager.NetworkCallback() {
        override fun onAvailable(network: Network) {
            super.onAvailable(network)
            Handler(Looper.getMainLooper()).post { }
        }

        override fun onLost(network: Network) {
            super.onLost(network)
            Handler(Looper.getMainLooper()).post { }
        }
    }

    /**
     * Returns null for a null drawable. Otherwise it returns the drawable at its intrinsic size
     * with every visible pixel in color, and also puts the result into iconCache.
     */
    fun tintDrawableToBitmap(
        drawable: Drawable?,
        color: Int
    ): BitmapDescriptor? {
        drawable ?: return null
        // Bounds must match the bitmap or draw() paints nothing or only part of it. createBitmap
        // throws if the intrinsic width or height is zero or negative.
        drawable.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
        val bitmap = Bitmap.createBitmap(
            drawable.intrinsicWidth,
            drawable.intrinsicHeight,
            Bitmap.Config.ARGB_8888
        )
        // draw to a bitmap
        drawable.draw(Canvas(bitmap))
        val paint = Paint()
        // SRC_IN keeps the drawable's alpha and replaces its colour with the tint, so the arrow
        // shape survives recolouring.
        paint.setColorFilter(
            PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN)
        )
        // A second bitmap is needed because the tint applies only when the first bitmap is drawn
        // through the paint.
        val bitmap1 = Bitmap.createBitmap(
            bitmap.getWidth(),
            bitmap.getHeight(),
            Bitmap.Config.ARGB_8888
        )
        val canvas1 = Canvas(bitmap1)
        canvas1.drawBitmap(bitmap, 0f, 0f, paint)
        return BitmapDescriptorFactory.fromBitmap(bitmap1).apply {
            iconCache.put(0, this)
        }
    }

    /**
     * Later arrows use r, while markers already drawn keep their old icon, which is why
     * applyMapType clears and redraws them. setMapStyle(null) removes any custom style, so only
     * the map type shows.
     */
    fun setRouteIcon(r: BitmapDescriptor?, z: Int) {
        mapType = z
        routeIcon = r
        googleMap?.setMapStyle(null)
    }


    private fun applyMapType() {


        // The arrow is loaded and tinted on every call: black on the normal map, white on
        // satellite and terrain. requireContext throws if the fragment is not attached.
        val drawable2 = AppCompatResources.getDrawable(requireContext(), de.welravel.R.drawable.ic_baseline_arrow_right)
        // Falls back to standardMap if the read throws or returns null. An unknown mode matches no
        // branch and leaves the icon and map type unchanged.
        val mapMode = try {
            App.preferences.getString("map_mode", standardMap)
        } catch (e: Exception) {
            standardMap
        } ?: standardMap
        // For example, satellite_map tints the arrow white, stores 3 in mapType and switches to
        // MAP_TYPE_SATELLITE.
        when (mapMode) {
            "normal_map" -> {
                setRouteIcon(tintDrawableToBitmap(drawable2, Color.BLACK), 0)
                googleMap?.setMapType(GoogleMap.MAP_TYPE_NORMAL)
            }
            "satellite_map" -> {
                setRouteIcon(tintDrawableToBitmap(drawable2, Color.WHITE), 3)
                googleMap?.setMapType(GoogleMap.MAP_TYPE_SATELLITE)
            }
            "terrain_map" -> {
                setRouteIcon(tintDrawableToBitmap(drawable2, Color.WHITE), 4)
                googleMap?.setMapType(GoogleMap.MAP_TYPE_TERRAIN)
            }
        }
        // The route is drawn again below with the new icon, so the markers drawn so far go first.
        markers.forEach { it.remove() }
        markers.clear()
        // Resetting these flags lets the start and location markers be added again after the mode
        // changes.
        needsLocationMarker = true
        needsStartMarker = true
        // Passes force as true, since updateRoute draws nothing otherwise.
        updateRoute(true)
    }


    init {
        Handler(Looper.getMainLooper())
    }

    /**
     * apply() updates the in-memory preferences at once, so the read in applyMapType already sees
     * s.
     */
    fun setMapMode(s: String) {
        App.preferences.edit().putString("map_mode", s).apply()
        applyMapType()
    }


    override fun onMapReady(googleMap: GoogleMap) {
        this.googleMap = googleMap
        googleMap.setOnCameraMoveListener {
        }
        applyMapType()
        // Set after applyMapType so the first route draw sees the flag still true.
        initialMapSetup = false
        // While this is null, moveMarker builds the same descriptor itself.
        currentIcon = BitmapDescriptorFactory.fromBitmap(currentLocationIcon.value)
        this.googleMap?.setOnCameraMoveStartedListener {

        }
    }

    fun addLocationMarker() {
        var location = currentLocation ?: return
        // Added only at zoom 10 or closer, and only once until needsLocationMarker is set again.
        // The flag is cleared before adding, so a null map does not cause a retry.
        if (currentZoom < 10f) return
        if (!needsLocationMarker) return
        needsLocationMarker = false
        // anchor(0.5, 1.0) puts the icon's bottom centre on the location.
        googleMap?.addMarker(
            MarkerOptions()
                .position(location.latLng())
                .anchor(0.5f, 1.0f)
                .icon(BitmapDescriptorFactory.fromBitmap(locationCircleIcon.value))
        )?.let { markers.add(it) }
    }

    fun updateRoute(force: Boolean) {
        // A call without force does nothing, and routeDirty stays as it was.
        if (!force) return
        // The counter's path goes first, then the ride's. Each starts at index 0, which resets the
        // spacing anchor.
        counter?.let { counter ->
            showCounterPath(counter, true)
            addLocationMarker()
        }
        ride?.let { ride ->
            if (currentZoom >= 18f && ride.location_path.isNotEmpty()) {
                // Only latitude and longitude are copied, so bearing, time and accuracy stay at
                // their defaults.
                val locations = ride.location_path.map { location_path ->
                    Location("").apply {
                        latitude = location_path.lat
                        longitude = location_path.lng
                    }
                }
                // Three points give the calls (p0, p0), (p1, p0) and (p2, p1).
                locations.forEachIndexed { i, loc ->
                    if (i > 0) {
                        addPathSegment(locations[i], locations[i-1], i, routeIcon)
                    } else {
                        // The first point is paired with itself so that addPathSegment resets its
                        // spacing anchor.
                        addPathSegment(locations[i], locations[i], i, routeIcon)
                    }
                }
            }
            this.ride = ride
            addLocationMarker()

            polylineOptions?.points?.let { points ->
                if (points.isNotEmpty()) {
                    if (currentZoom >= 18f) {
                        if (needsStartMarker) {
                            // A new Location has bearing 0, so this start marker is not rotated.
                            val loc = points.firstOrNull()?.let { latLng ->
                                Location("").apply {
                                    latitude = latLng.latitude
                                    longitude = latLng.longitude
                                }
                            }
                            loc?.let { location ->
                                googleMap?.addMarker(
                                    MarkerOptions()
                                        .position(location.latLng())
                                        .rotation(location.bearing)
                                        .anchor(0.5f, 1.0f)
                                        .icon(BitmapDescriptorFactory.fromBitmap(pathCircleIcon.value))
                                )?.let { markers.add(it) }

                            }
                            needsStartMarker = false
                        }
                    }
                }
            }
        }

        // Reached on every forced call, even when there is no counter and no ride.
        routeDirty = false
    }

    fun moveMarker(location: LatLng, bearing: Float) {
        // Created once on first use. If the map is not ready yet, it stays null and creation is
        // tried again on the next call.
        if (currentMarker == null) {
            currentMarker = googleMap?.addMarker(
                MarkerOptions().position(location).icon(
                    currentIcon ?: BitmapDescriptorFactory.fromBitmap(currentLocationIcon.value)
                )
            )
        }
        currentMarker?.run {
            setRotation(bearing)
            // The rotation changes at once, while the position animates over 300 ms along a
            // spherical path.
            ObjectAnimator.ofObject(
                this,
                Property.of(Marker::class.java, LatLng::class.java, "position"),
                LatLngEvaluator(LatLngInterpolator.Spherical()) as TypeEvaluator<LatLng>,
                location
            ).apply {
                // Only the end value is given, so the animator starts from the marker's current
                // position, and each call starts a fresh animation.
                duration = 300
            }.start()
        }
    }

    @SuppressLint("MissingPermission")
    fun requestLastLocation() {
        // Needs location permission, which the annotation only silences. A null last location, as
        // when there is no fix yet, leaves the camera and the marker as they are.
        val fusedLocationPC = LocationServices.getFusedLocationProviderClient(requireContext())
        val lastLocation = fusedLocationPC.lastLocation
        lastLocation.addOnSuccessListener { location: Location? ->
            location?.let {
                lastKnownLocation = it
                // moveCamera jumps to the spot without animation, at currentZoom.
                googleMap?.moveCamera(CameraUpdateFactory.newLatLngZoom(location.latLng(), currentZoom))
                moveMarker(location.latLng(), 0f)
            }
        }
    }

    fun showCounterPath(counter: Counter, forceDraw: Boolean) {
        // With forceDraw false the counter is only stored, so a later updateRoute(true) can draw
        // it.
        if (currentZoom >= 18f && forceDraw) {
            counter.path.forEachIndexed { i, l ->
                val loc = l.location
                if (i > 0) {
                    addPathSegment(loc, counter.path[i - 1].location, i, routeIcon)
                } else {
                    addPathSegment(loc, loc, i, routeIcon)
                }
            }
        }
        this.counter = counter

    }

    /**
     * count is the point's index in its path. prev gives the arrow's direction, while
     * lastPathLocation gives its spacing.
     */
    fun addPathSegment(
        location: Location,
        prev: Location,
        count: Int,
        icon: BitmapDescriptor?
    ) {
        // Index 0 resets the anchor, so its distance is 0 and no arrow is placed for the first
        // point.
        if (count == 0) {
            lastPathLocation = location
        }
        val lastPathLocationDistance = lastPathLocation?.distanceTo(location)
        // The anchor moves only when an arrow is placed, so spacing is measured from the last
        // arrow. With points 4 m apart, distances are 4, 8 and 12, so an arrow lands on every
        // third point.
        if ((lastPathLocationDistance ?: 0f) > 10) {
            // The direction is that of the last step, from prev to location, not from the previous
            // arrow.
            val bearing = prev.bearingTo(location)
            lastPathLocation = location
            // A bearing of exactly 0 is skipped, and identical points give this value.
            if (bearing != 0f) {
                // anchor(1.0, 0.5) puts the icon's right middle on the point, and a flat marker
                // turns with the map instead of facing the screen.
                googleMap?.addMarker(
                    MarkerOptions()
                        .position(location.latLng())
                        .anchor(1.0f, 0.5f)
                        .icon(icon)
                        .rotation(bearing - bearingOffset)
                        .flat(true)
                )?.let { markers.add(it) }
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // The dialog is dismissed while paused and reshown on resume. The flag lives in the view
        // model so it outlasts the fragment instance.
        viewModel.wasShowing = viewModel.dialog?.isAdded == true
        viewModel.dialog?.dismiss()
    }


    override fun onResume() {
        super.onResume()
        if (viewModel.wasShowing == true) {
            viewModel.wasShowing = false
            // Shown again in the parent fragment manager, tagged with the concrete class's simple
            // name.
            viewModel.dialog?.show(parentFragmentManager, this::class.java.simpleName)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // registerNetworkCallback needs the network state permission.
        connectivityManager = context?.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // Registered here and unregistered in onDestroy, so the callback spans the fragment's
        // whole lifetime.
        connectivityManager?.registerNetworkCallback(NetworkRequest.Builder().build(), networkCallback)
    }

    override fun onDestroy() {
        super.onDestroy()
        connectivityManager?.unregisterNetworkCallback(networkCallback)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The map and what is drawn on it belong to this view; the next view's map comes with
        // onMapReady.
        googleMap = null
        currentMarker = null
        polyline = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // If no fragment has the id map, mapFragment is null and onMapReady never comes.
        super.onViewCreated(view, savedInstanceState)
        // onMapReady arrives asynchronously, and until then googleMap is null, so every map call
        // uses a safe call.
        mapFragment = childFragmentManager.findFragmentById(R.id.map) as SupportMapFragment?
        mapFragment?.getMapAsync(this)
    }
}
