/*
 * Shows a tracking session on a map, drawing its path and current position and showing its speed
 * on a speedometer. Counter snapshots and location fixes arrive as local broadcasts, which are
 * registered in onResume and unregistered in onPause. Map-style requests arrive through EventBus,
 * which is registered in onStart and unregistered in onStop, and they open an options sheet.
 * CounterReceiver redraws the path polyline, works out the heading of the last segment and moves
 * the marker. LocationReceiver centres the camera on the first fix and then follows later fixes.
 * Both receivers share currentCounter, lastKnownLocation and the map state inherited from
 * BaseMapFragment.
 */
package de.welravel.fragment

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.SharedPreferences
import android.location.Location
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.JointType
import com.google.android.gms.maps.model.PolylineOptions
import com.google.android.gms.maps.model.RoundCap

import app.ui.binding.SpeedometerBinding as FragmentMapBinding

import de.welravel.R
import de.welravel.helper.App
import de.welravel.helper.Constants
import de.welravel.helper.Counter
import de.welravel.helper.CounterState
import de.welravel.helper.Utils
import de.welravel.helper.angleTo
import de.welravel.helper.getStandardMap
import de.welravel.helper.isPermissionGranted
import de.welravel.helper.latLng

import app.dialogs.OptionsBottomSheet
import app.model.OptionItem

import app.map.BaseMapFragment
import app.map.MapStyleSelectionListener

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class MapFragment : BaseMapFragment() {
  lateinit var binding: FragmentMapBinding
  /**
   * Holds the last counter broadcast. It stays null until the first one arrives, and
   * LocationReceiver treats null the same as the idle state.
   */
  var currentCounter: Counter? = null
  val locationReceiver = LocationReceiver()
  val counterReceiver = CounterReceiver()
  // The bearing of the path's last segment, and where the path began
  var pathCount = 0
  var startLocation: Location? = null

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    binding = DataBindingUtil.inflate<FragmentMapBinding>(inflater, R.layout.fragment_map, container, false).apply {
      // Lets bindings in the layout that observe data follow this fragment's lifecycle.
      lifecycleOwner = this@MapFragment
    }

    return binding.root
  }
  /**
   * EventBus delivers this on the main thread. Only CHANGE_MAP_LAYOUT does anything; a null action
   * or any other action is ignored.
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  fun onNavigationClickListener(action: Constants.ProgressNavigationAction?) {
    when (action) {
      Constants.ProgressNavigationAction.CHANGE_MAP_LAYOUT -> {
        val preferencesForProVersion: SharedPreferences =
          App.getPreferencesForProVersion()
        // Without this pro flag, the terrain and satellite entries get the pro suffix and pass
        // false as their second OptionItem argument.
        val hasConcierge = preferencesForProVersion.getBoolean("concierge", false)
        // A null preference value or any exception while reading it falls back to the standard
        // map.
        val mapStyle :String = try {
          App.getPreferences().getString(
          "map_mode",
          getStandardMap()
          ) ?: getStandardMap()
        } catch (e : Exception) {
          getStandardMap()
        }

        // index of the selected entry in the options list below
        mapType = when(mapStyle) {
          "terrain_map" -> 1
          "satellite_map" -> 2
          else -> 0
        }

        var satellite  = getString(R.string.satellite_map)
        var terrainMap: String = getString(R.string.terrain_map)

        if (!hasConcierge) {
          satellite= getString(R.string.satellite_map)  + " " +
                  getString(R.string.map_pro_suffix)
          terrainMap = (getString(R.string.terrain_map)  + " " +
                  getString(R.string.map_pro_suffix))
        }

        val options = listOf(
          OptionItem(getString(R.string.normal_map), true),
          OptionItem(terrainMap, hasConcierge),
          OptionItem(satellite, hasConcierge)
        )
        // The sheet is kept on the view model and gets mapType as its current index. The choice is
        // handled by MapStyleSelectionListener bound to this fragment.
        viewModel.dialog =
          OptionsBottomSheet(
            Constants.BottomSheetDialogType.MAP_STYLE,
            options,
            MapStyleSelectionListener(this),
            mapType
          )

        viewModel.dialog?.show(parentFragmentManager, "MapFragment")
      }
      else -> {}
    }
  }


  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    // The map is delivered to this fragment asynchronously. googleMap stays null until then, which
    // is why the receivers reach it through googleMap?.
    val mapFragment = childFragmentManager.findFragmentById(R.id.map) as SupportMapFragment?
    mapFragment?.getMapAsync(this)

    activity?.let {
      MobileAds.initialize(it)
      val adRequest = AdRequest.Builder().build()
    }

    binding.myLocationButton.setOnClickListener {
      requireActivity().onBackPressed()
    }

    // The last location is requested only when permission has already been granted.
    if (isPermissionGranted()) {
      requestLastLocation()
    }
  }

  override fun onDestroyView() {
    super.onDestroyView()
  }

  override fun onPause() {
    super.onPause()

    // Pairs with the registration in onResume, so neither receiver runs while the fragment is
    // paused.
    LocalBroadcastManager.getInstance(requireContext()).unregisterReceiver(locationReceiver)
    LocalBroadcastManager.getInstance(requireContext()).unregisterReceiver(counterReceiver)

    // While paused, the speed value is hidden and its labels are shown; onResume reverses this.
    binding.speedometer.showSpeed(false)
    binding.speedometer.showSpeedLabels(true)
    binding.speedometer.changeBackgroundColor(R.color.cl_background)
  }



  override fun onResume() {
    super.onResume()

    // These action strings must match the ones the broadcasting side uses, or nothing is received.
    val locationIntentFilter = IntentFilter("de.welravel.new_location")
    LocalBroadcastManager.getInstance(requireContext()).registerReceiver(locationReceiver, locationIntentFilter)
    val counterIntentFilter = IntentFilter("de.welravel.counter_update")
    LocalBroadcastManager.getInstance(requireContext()).registerReceiver(counterReceiver, counterIntentFilter)

    binding.speedometer.showSpeed(true)
    binding.speedometer.showSpeedLabels(false)
    binding.speedometer.changeBackgroundColor(R.color.cl_background)
  }

  override fun onStart() {
    super.onStart()
    // EventBus throws if a subscriber registers twice, so registration is checked first.
    if (!EventBus.getDefault().isRegistered(this)) {
      EventBus.getDefault().register(this)
    }
  }

  override fun onStop() {
    super.onStop()
    if (EventBus.getDefault().isRegistered(this)) {
      EventBus.getDefault().unregister(this)
    }
  }

  inner class CounterReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent) {
      // A missing or null extra sets currentCounter to null and skips all the work below.
      val counter = intent.getSerializableExtra("counter") as Counter?
      currentCounter = counter
      currentCounter?.let { counterItem ->
        if (counterItem.path.size > 0) {
          val noPath = counterItem.path.map { item ->
              item.location.latLng()
            }
          // The options are rebuilt on every broadcast but only used when the polyline is first
          // added. After that, its points are replaced with the full path each time.
          polylineOptions = PolylineOptions()
            .geodesic(true)
            .startCap(RoundCap())
            .jointType(JointType.ROUND)
            .color(
              ContextCompat.getColor(requireContext(), R.color.pathColor)
            )
          if (polyline == null) {
            polyline = googleMap?.addPolyline(polylineOptions)
          }
          polyline?.points = noPath
          // The heading runs from the last point back toward the one before it. A path with a
          // single point keeps the previous heading.
          pathCount = if (noPath.size > 1) {
            noPath[noPath.lastIndex].angleTo(
              noPath[noPath.lastIndex - 1]
            )
          } else {
            pathCount
          }

          val mLatLng = noPath.first()
          // The start location is set only once, from the first point of the path.
          if (startLocation == null) {
            startLocation = Location("").apply {
              latitude = mLatLng.latitude
              longitude = mLatLng.longitude
            }
          }

          // Places the marker on the newest point, rotated by the heading.
          moveMarker(noPath.last(), pathCount.toFloat())

        }
        // Runs even when the path is empty, like the speed update below.
        showCounterPath(counterItem, false)
        addLocationMarker()

        // The counter's speed is in km/h and is converted to the unit that Utils picks before it
        // is shown.
        val countedSpeed = (Utils.convertKmhToCurrent(counterItem.speed)).toFloat()

        binding.speedometer.setCurrentSpeed(countedSpeed)
      }
    }
  }

  inner class LocationReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent) {
      run {
        // This is read before lastKnownLocation is overwritten at the end of this method.
        val firstLocation = lastKnownLocation == null
        val extra = intent.getParcelableExtra<Parcelable>("location") as? Location
        val location: Location? = extra
        extra?.let {
          run {
            val latLnt = it.latLng()
            googleMap?.let { map ->
              if (firstLocation) {
                // On the first fix the camera jumps straight to zoom 18 and the marker is not
                // moved.
                currentLocation = it
                map.moveCamera(CameraUpdateFactory.newLatLngZoom(latLnt, 18.0f))
              } else {

                // While a session is running, the marker follows each fix with rotation 0.
                if (currentCounter?.counterState is CounterState.StateStarted){
                  lastKnownLocation = it
                  moveMarker(latLnt,0.0f)

                  // Integer division means 10,999 ms counts as 10 seconds and does not trigger.
                  // The camera follows only once at least 11 seconds have passed since
                  // lastUpdateTime.
                  if ((System.currentTimeMillis() - lastUpdateTime) / 1000 > 10) {
                    map.animateCamera(CameraUpdateFactory.newLatLng(latLnt))
                  }
                }

                // With no session, or while idle, only the camera follows, on the same delay.
                if (currentCounter?.counterState is CounterState.StateIdle || currentCounter == null) {
                  if ((System.currentTimeMillis() - lastUpdateTime) / 1000 > 10) {
                    map.animateCamera(CameraUpdateFactory.newLatLng(latLnt))

                  }

                }
              }
            }
          }
        }

        // This is stored even when the extra is null, so the next valid fix is treated as the
        // first one.
        lastKnownLocation = location

      }

    }
  }

  companion object {
    const val ZERO = 0
  }


}
