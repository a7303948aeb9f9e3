/*
 * Extension and top-level helpers that the app's screens share, covering text formatting, Gson
 * JSON, toasts and snackbars, view visibility and keyboard handling, Google Maps layer choice,
 * bitmap building, chart styling, ride statistics and resampling of float series. Most helpers
 * with defaulted arguments resolve resources through App.application, so they use application
 * configuration rather than an activity theme. The map helpers all read the "map_mode" preference
 * and use the same three mode strings, and the index order in toStyleIndex matches the item order
 * in showMapDialog. The top-level appToast is the one piece of mutable shared state, and
 * String.toast reads and replaces it.
 */
package de.welravel.helper

import android.app.Activity
import android.app.ActivityManager
import android.app.AlertDialog
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.ColorStateList
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.drawable.Drawable
import android.location.Location
import android.net.Uri
import android.os.Build
import android.text.SpannableString
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewOutlineProvider
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatCheckedTextView
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.core.graphics.drawable.toBitmap
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment

import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieProperty
import com.airbnb.lottie.model.KeyPath
import com.airbnb.lottie.value.SimpleLottieValueCallback
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineDataSet
import com.google.android.gms.location.ActivityTransition
import com.google.android.gms.location.ActivityTransitionRequest
import com.google.android.gms.location.DetectedActivity
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MapStyleOptions
import com.google.android.material.snackbar.BaseTransientBottomBar
import com.google.android.material.snackbar.Snackbar
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import de.welravel.R
import de.welravel.helper.Constants.ResizeMethod
import de.welravel.helper.chart.RoundedBarChart
import de.welravel.model.Ride

import eightbitlab.com.blurview.BlurAlgorithm
import eightbitlab.com.blurview.BlurView
import eightbitlab.com.blurview.RenderEffectBlur
import eightbitlab.com.blurview.RenderScriptBlur

import java.text.DateFormat
import java.text.DecimalFormat
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.Timer
import java.util.TimerTask

import kotlin.math.PI
import kotlin.math.atan2
import kotlin.math.floor
import kotlin.math.max

/**
 * Half-open range check with the lower bound inclusive and the upper bound exclusive, so
 * 5f.between(5f to 10f) is true and 10f.between(5f to 10f) is false. A pair with first >= second,
 * such as 3f to 3f, throws IllegalArgumentException.
 */
fun Float.between(pair: Pair<Float, Float>): Boolean {
    if (pair.first >= pair.second) throw IllegalArgumentException()
    return this >= pair.first && this < pair.second
}

/**
 * Placeholder texts; the distance and speed variants read the unit from Utils on each call, so
 * they follow a unit change the next time they are built.
 */
fun zeroDistanceText(): String = "0.0" + Utils.currentDistanceUnit
fun zeroTimeText(): String = "00:00"
fun zeroSpeedText(): String = "0.0" + Utils.currentSpeedUnit

/**
 * The anonymous TypeToken subclass captures the reified T with its type arguments, so a List<Ride>
 * is serialized with its full generic type and not the erased class.
 */
inline fun <reified T : Any> T.toPrettyJson(): String = Gson()
    .toJson(this, object : TypeToken<T>() {}.type)

/**
 * A null receiver returns null without calling Gson; otherwise the captured TypeToken lets generic
 * targets such as Map<String, Int> deserialize with their element types.
 */
inline fun <reified T> String?.fromJson(): T? = this?.let {
    val type = object : TypeToken<T>() {}.type
    Gson().fromJson<T>(it, type)
}

/**
 * Non-null-receiver counterpart of fromJson; any Gson parse exception propagates to the caller.
 */
inline fun <reified T> String.fromPrettyJson(): T = Gson()
    .fromJson(this, object : TypeToken<T>() {}.type)

/**
 * True only for two or more elements. The property delegates here, and its JvmName keeps its
 * getter from clashing with this function's JVM name isRigorousList.
 */
fun <T> Collection<T>.isRigorousList(): Boolean = this.size > 1
val <T> Collection<T>.isRigorousList: Boolean @JvmName("isRigorousListProperty") get() = isRigorousList()

/**
 * Cancels the toast held in appToast before creating the new one, so quick successive calls
 * replace the visible toast instead of queueing. The application context lets callers without an
 * activity use it.
 */
fun String.toast(@Toast.Duration duration: Int = Toast.LENGTH_LONG) {
    appToast?.cancel()
    appToast = Toast.makeText(App.application.applicationContext, this, duration)
    appToast?.show()
}

/**
 * The bar is anchored to the activity's content view, and an action button is added only when
 * actionTitle is non-null; the default listener does nothing.
 */
fun String.snackbar(
    activity: Activity,
    @BaseTransientBottomBar.Duration duration: Int = Snackbar.LENGTH_LONG,
    actionTitle: String? = null,
    action: View.OnClickListener = View.OnClickListener { }
) {
    val snackbar = Snackbar.make(
        activity.findViewById(android.R.id.content),
        this, duration
    )
    actionTitle?.let {
        snackbar.setAction(it, action)
    }
    snackbar.show()
}

/**
 * atan2 of the longitude difference over the latitude difference, converted to degrees and
 * truncated toward zero, giving a value in -180..180. Example: this at (1, 1) and other at (0, 0)
 * gives atan2(1, 1) = 45.
 */
fun LatLng.angleTo(other: LatLng): Int = (atan2(this.longitude - other.longitude, this.latitude - other.latitude) * 180 / PI).toInt()

/**
 * Same computation as the LatLng version, except that a null location returns null.
 */
fun Location.angleTo(location: Location?): Int? = if (location == null) {
    null
} else atan2(this.longitude - location.longitude, this.latitude - location.latitude).let { it * 180 / PI }.toInt()

/**
 * The pattern "###" has no fraction digits, so the value is rounded to a whole number (for example
 * 12.6f becomes "13").
 */
fun Float.toFormattedSpeed(): String = DecimalFormat("###").format(this) ?: "0"

/**
 * Turns milliseconds into "Xh Ymin" and leaves out the hour part when it is zero. Example:
 * 5_400_000 ms gives 90 total minutes and then "1h 30min"; 59_999 ms truncates to "0min".
 */
fun Long.toFormattedDuration(): String {
    val totalMinutes = this / 1000 / 60
    val minutes = totalMinutes % 60
    val hours = totalMinutes / 60 % 24
    return "${if (hours > 0) "${hours}h " else ""}${minutes}min"
}

/**
 * Turns milliseconds into "mm:ss", or "hh:mm:ss" once a full hour is reached, padding each part to
 * two digits. Example: 3_725_000 ms is 3725 s, giving seconds 5, minutes 2 and hours 1, so
 * "01:02:05"; 65_000 ms gives "01:05".
 */
fun Long.toFormattedTime(): String {
    val totalSeconds = this / 1000
    val seconds = totalSeconds % 60
    val secondsText = "${if (seconds < 10) "0" else ""}$seconds"
    val totalMinutes = totalSeconds / 60
    val minutes = totalMinutes % 60
    val minutesText = "${if (minutes < 10) "0" else ""}$minutes"
    val hours = totalMinutes / 60 % 24
    val hoursText = "${if (hours >= 10) "" else "0"}$hours"
    return "${if (hours > 0) "$hoursText:" else ""}$minutesText:$secondsText"
}

/**
 * A view's context may be a wrapper, such as a themed context, around the activity, so the loop
 * unwraps baseContext until it finds an AppCompatActivity. It returns null when the chain ends
 * without one, for example with the application context.
 */
fun View.getActivity(): AppCompatActivity? {
    var context = this.context
    while (context is ContextWrapper) {
        if (context is AppCompatActivity) return context
        context = context.baseContext
    }
    return null
}

/**
 * Each call creates a new Timer whose thread waits out the delay, and completion is then posted to
 * the UI thread so it can touch views.
 */
fun Activity.delayTask(delay: Long, completion: () -> Unit) {
    Timer().schedule(object : TimerTask() {
        override fun run() {
            runOnUiThread { completion() }
        }
    }, delay)
}

/**
 * Matches the fully qualified class name against each running service that ActivityManager reports
 * to this app.
 */
fun Context.isMyServiceRunning(serviceClass: Class<*>): Boolean = with(getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager) {
    getRunningServices(Integer.MAX_VALUE).any { it.service.className == serviceClass.name }
}

/**
 * Uses a main selector intent in the browser category so the system picks a browser app to open
 * the URI. A null context does nothing, and ActivityNotFoundException is caught with no feedback.
 */
fun openWeb(context: Activity?, data: String) = Intent.makeMainSelectorActivity(Intent.ACTION_MAIN, Intent.CATEGORY_APP_BROWSER).apply {
    this.data = Uri.parse(data)
}.let {
    context?.let { context ->
        try {
            context.startActivity(it)
        } catch (activityNotFound: ActivityNotFoundException) { }
    }
}

/**
 * Only GONE counts as hidden, so an INVISIBLE view reads as not hidden; assigning false always
 * sets VISIBLE.
 */
var View.isHidden: Boolean
    get() = visibility == View.GONE
    set(hidden) {
        this.visibility = if (hidden) View.GONE else View.VISIBLE
    }

/**
 * The inflater comes from the parent's context, or the app's without a parent. The binding is
 * never attached to the parent, and a wrong T only fails where the result is used.
 */
@Suppress("UNCHECKED_CAST")
fun <T> inflate(layoutId: Int, parent: ViewGroup? = null): T {
    val layoutInflater = LayoutInflater.from(parent?.context ?: App.application)
    val binding: ViewDataBinding = DataBindingUtil.inflate(layoutInflater, layoutId, parent, false)
    return binding as T
}

/**
 * Same unchecked cast as the overload above, but the caller supplies the inflater and decides
 * whether the binding is attached to the container.
 */
@Suppress("UNCHECKED_CAST")
fun <T> inflate(inflater: LayoutInflater, layout: Int, container: ViewGroup? = null, attachToRoot: Boolean = false): T {
    val binding: ViewDataBinding = DataBindingUtil.inflate(inflater, layout, container, attachToRoot)
    return binding as T
}

/**
 * "normal_map" is the default map mode that map_mode lookups fall back to; the property's JvmName
 * gives Java a standardMap() getter separate from getStandardMap().
 */
fun getStandardMap(): String = "normal_map"
val standardMap: String @JvmName("standardMap") get() = getStandardMap()

/**
 * Maps the stored mode to its item index in showMapDialog: 0 normal, 1 terrain, 2 satellite.
 * Unknown or null values fall back to 0.
 */
fun Fragment.toStyleIndex(): Int {
    val mode = App.preferences.getString("map_mode", getStandardMap())
    return when (mode) {
        "normal_map" -> 0
        "terrain_map" -> 1
        "satellite_map" -> 2
        else -> 0
    }
}

/**
 * Unknown modes fall back to MAP_TYPE_NORMAL; the MapStyleOptions half of the pair is always null
 * here.
 */
fun Fragment.setMapStyle(): Pair<Int, MapStyleOptions?> {
    val type = App.preferences.getString("map_mode", getStandardMap())
    val mapType = when (type) {
        "terrain_map" -> GoogleMap.MAP_TYPE_TERRAIN
        "satellite_map" -> GoogleMap.MAP_TYPE_SATELLITE
        else -> GoogleMap.MAP_TYPE_NORMAL
    }
    val mapStyle: MapStyleOptions? = null
    return mapType to mapStyle
}

/**
 * Pro status comes from the "concierge" boolean in the pro preferences. The callback receives the
 * chosen mode string; the dialog does not store it.
 */
fun Fragment.showMapDialog(currentItem: Int, updateMapMode: (String) -> Unit) {
    val isProVersion = App.preferencesForProVersion.getBoolean("concierge", false)
    val normalMapText = getString(R.string.normal_map)
    var satelliteMapText = "${getString(R.string.satellite_map)}"
    var terrainMapText = "${getString(R.string.terrain_map)}"
    // The suffix also makes the two pro rows recognizable later in onChildViewAdded, which
    // compares row text with these exact strings.
    if (!isProVersion) {
        satelliteMapText += " ${getString(R.string.map_pro_suffix)}"
        terrainMapText += " ${getString(R.string.map_pro_suffix)}"
    }
    val mapTypes = arrayOf<CharSequence>(normalMapText, terrainMapText, satelliteMapText)
    val alert = AlertDialog.Builder(context)
    with(alert) {
        setTitle(getString(R.string.choose_map_layer))
        setSingleChoiceItems(mapTypes, currentItem) { dialog, item ->
            if (item < 0 || item > mapTypes.size - 1) return@setSingleChoiceItems
            dialog.dismiss()
            val mapMode = when (item) {
                0 -> "normal_map"
                1 -> "terrain_map"
                else -> "satellite_map"
            }
            updateMapMode.invoke(mapMode)
        }
    }
    val alertDialog: AlertDialog = alert.create()
    // A touch outside the dialog does not close it; the dialog stays cancelable otherwise.
    alertDialog.setCanceledOnTouchOutside(false)

    // Pro-only map layers are shown disabled for non-pro users
    alertDialog.listView.setOnHierarchyChangeListener(object : ViewGroup.OnHierarchyChangeListener {
        override fun onChildViewRemoved(parent: View?, child: View?) {}

        // Rows only exist once the ListView adds them, so the pro rows are disabled here and
        // dimmed to 40% alpha. The cast assumes every row is an AppCompatCheckedTextView and
        // throws ClassCastException otherwise.
        override fun onChildViewAdded(parent: View?, child: View) {
            child as AppCompatCheckedTextView
            val text = child.text
            if (!isProVersion && (text == satelliteMapText || text == terrainMapText)) {
                child.isEnabled = false
                child.setOnClickListener(null)
                child.alpha = 0.4f
            }
        }
    })
    alertDialog.show()
}

/**
 * Subscribes only to entering and leaving the STILL activity, so updates arrive when the device
 * starts or stops being still.
 */
fun buildTransitionRequest(): ActivityTransitionRequest {
    val transitions = mutableListOf<ActivityTransition>()
    transitions += ActivityTransition.Builder()
        .setActivityType(DetectedActivity.STILL)
        .setActivityTransition(ActivityTransition.ACTIVITY_TRANSITION_ENTER)
        .build()
    transitions += ActivityTransition.Builder()
        .setActivityType(DetectedActivity.STILL)
        .setActivityTransition(ActivityTransition.ACTIVITY_TRANSITION_EXIT)
        .build()
    return ActivityTransitionRequest(transitions)
}

/**
 * True only when every permission in LOCATION_PERMISSIONS is granted; requireContext throws if the
 * fragment is not attached.
 */
fun Fragment.isPermissionGranted() = Constants.LOCATION_PERMISSIONS.all {
    this.requireContext().let { context ->
        ContextCompat.checkSelfPermission(context, it) == PackageManager.PERMISSION_GRANTED
    }
}

/**
 * Clipping to the background outline gives the blur the background's shape, such as rounded
 * corners. API 31 and up use RenderEffectBlur and older versions use RenderScriptBlur;
 * rootView.background is set as the frame-clear drawable.
 */
fun BlurView.setUp(rootView: ViewGroup, radius: Float, autoUpdate: Boolean = false) {
    this.outlineProvider = ViewOutlineProvider.BACKGROUND
    this.clipToOutline = true

    val algorithm: BlurAlgorithm = if (Build.VERSION.SDK_INT >= 31) RenderEffectBlur() else RenderScriptBlur(context)

    setupWith(rootView, algorithm)
        .setFrameClearDrawable(rootView.background)
        .setBlurRadius(radius)
        .setBlurAutoUpdate(autoUpdate)
}

/**
 * Focus is requested before showSoftInput because the input method opens for the focused view; the
 * caret then moves to the end. The cast expects the view to sit inside an AppCompatActivity.
 */
fun EditText.showKeyboard() {
    val manager = getActivity()?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    requestFocus()
    manager.showSoftInput(this, 0)
    setSelection(this.length())
}

/**
 * Clears focus and hides the input method for this view's window, then places the caret at the end
 * of the text.
 */
fun EditText.hideKeyboard() {
    val manager = getActivity()?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    clearFocus()
    manager.hideSoftInputFromWindow(windowToken, 0)
    setSelection(this.length())
}

/**
 * The default resources and contexts come from the application, so colors and drawables resolve
 * with the app configuration and not an activity theme.
 */
fun Int.asString(res: Resources = App.application.resources): String = res.getString(this)

fun Int.asColorStateList(ctx: Context = App.application.applicationContext): ColorStateList? = ContextCompat.getColorStateList(ctx, this)

fun Int.asDrawable(ctx: Context = App.application.applicationContext): Drawable? = ContextCompat.getDrawable(ctx, this)

fun Int.asBitmap(res: Resources = App.application.resources): Bitmap = BitmapFactory.decodeResource(res, this)

/**
 * Drawables with no intrinsic size, such as a plain color, report -1, so a 1×1 bitmap is used to
 * keep createBitmap from failing. setBounds changes this drawable's bounds as a side effect.
 */
fun Drawable.asBitmap(): Bitmap {
    val bitmap: Bitmap
    if (this.intrinsicWidth <= 0 || this.intrinsicHeight <= 0) {
        bitmap = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888)
    } else {
        bitmap = Bitmap.createBitmap(this.intrinsicWidth, this.intrinsicHeight, Bitmap.Config.ARGB_8888)
    }
    val canvas = Canvas(bitmap)
    this.setBounds(0, 0, canvas.width, canvas.height)
    this.draw(canvas)
    return bitmap
}

fun Int.asColor(ctx: Context = App.application.applicationContext): Int = ContextCompat.getColor(ctx, this)

/**
 * Returns null until the view has been measured; it draws at the measured size and does not run
 * layout.
 */
fun View.asBitmap(): Bitmap? {
    if (this.measuredHeight == 0 || this.measuredWidth == 0) return null
    val bitmap = Bitmap.createBitmap(this.measuredWidth, this.measuredHeight, Bitmap.Config.ARGB_8888)
    val canvas = Canvas(bitmap)
    this.draw(canvas)
    return bitmap
}

/**
 * The "**" key path matches every layer, and SRC_ATOP recolors the content while keeping each
 * layer's alpha. The color is resolved once, when this is called.
 */
fun LottieAnimationView.changeLayersColor(colorResId: Int) {
    val color = colorResId.asColor()
    addValueCallback(
        KeyPath("**"),
        LottieProperty.COLOR_FILTER,
        SimpleLottieValueCallback<ColorFilter> { PorterDuffColorFilter(color, PorterDuff.Mode.SRC_ATOP) }
    )
}

/**
 * Expects a color resource id, not a color value.
 */
fun View.changeBackgroundColor(color: Int) = setBackgroundColor(ContextCompat.getColor(context, color))

/**
 * Scales with filtering off, which gives nearest-neighbour sampling.
 */
fun Bitmap.resize(newWidth: Int, newHeight: Int): Bitmap = Bitmap.createScaledBitmap(this, newWidth, newHeight, false)

/**
 * Sizes are truncated; for example 100×50 with multiplier 1.5 becomes 150×75.
 */
fun Bitmap.scale(multiplier: Double): Bitmap = this.resize((this.width * multiplier).toInt(), (this.height * multiplier).toInt())

/**
 * The result is as wide as the wider bitmap and as tall as both combined. This bitmap is drawn at
 * the top and other is shifted down by this.height; undrawn pixels keep the new bitmap's initial
 * contents.
 */
fun Bitmap.combineVertically(other: Bitmap): Bitmap {
    val resultBitmap = Bitmap.createBitmap(max(this.width, other.width), this.height + other.height, this.config)
    val canvas = Canvas(resultBitmap)
    val translationMatrix = Matrix().apply { setTranslate(0F, this@combineVertically.height.toFloat()) }

    canvas.drawBitmap(this, Matrix(), null)
    canvas.drawBitmap(other, translationMatrix, null)
    return resultBitmap
}

/**
 * Copies this bitmap and draws the given bitmap in the bottom-right corner with a 16dp margin.
 * Example: a 1080×1920 image, a 100×100 mark and density 3 give a 48 px margin, so the mark lands
 * at (932, 1772).
 */
fun Bitmap.putTrademark(tm: Bitmap): Bitmap {
    val resultBitmap = Bitmap.createBitmap(this.width, this.height, this.config)
    val canvas = Canvas(resultBitmap)
    val xInset = (this.width - tm.width - 16.dpToPx())
    val yInset = (this.height - tm.height - 16.dpToPx())
    val translationMatrix = Matrix().apply { setTranslate(xInset.toFloat(), yInset.toFloat()) }

    canvas.drawBitmap(this, Matrix(), null)
    canvas.drawBitmap(tm, translationMatrix, null)

    return resultBitmap
}

/**
 * Stacks the biker image above the title and scales the result to a 44dp square without keeping
 * the aspect ratio. A drawable that cannot be loaded is replaced by a 1×1 bitmap.
 */
fun getWelravelLogoBitmap(): Bitmap {
    val emptyBitmap = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888)
    val welravel_biker = with(R.drawable.ic_welravel_biker_trademark.asDrawable()) {
        (this?.asBitmap()) ?: emptyBitmap
    }
    val welravel_title = with(R.drawable.ic_title_welravel_trademark.asDrawable()) {
        (this?.asBitmap()) ?: emptyBitmap
    }
    val welravel_trademark = welravel_biker.combineVertically(welravel_title)
    return welravel_trademark.resize(44.dpToPx(), 44.dpToPx())
}

/**
 * Sets the tint on this drawable instance and then rasterizes it at its intrinsic size.
 */
fun Drawable.tint(color: Int): Bitmap {
    DrawableCompat.setTint(this, color)
    return this.toBitmap()
}

/**
 * SRC_IN keeps the source alpha and replaces every visible pixel with color, turning the image
 * into a solid silhouette.
 */
fun Bitmap.tint(color: Int): Bitmap {
    val paint = Paint().apply {
        this.color = color
        colorFilter = PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN)
    }

    val resultBitmap = Bitmap.createBitmap(this.width, this.height, Bitmap.Config.ARGB_8888)
    val canvas = Canvas(resultBitmap)
    canvas.drawBitmap(this, 0F, 0F, paint)
    return resultBitmap ?: this
}

/**
 * Uses the system display density and truncates; for example 16dp at density 2.625 gives 42 px.
 */
fun Int.dpToPx(): Int = (this * Resources.getSystem().displayMetrics.density).toInt()

/**
 * Formats with the device's default locale, which affects patterns that contain month or day
 * names.
 */
fun Date.formatDate(pattern: String = "dd-MM-yyyy"): String = SimpleDateFormat(pattern, Locale.getDefault()).format(this) ?: ""

val List<Entry>.styledChartLine: LineDataSet @JvmName("styledChartLine") get() = getStyledChartLine()

/**
 * Smooth green cubic line with a gradient fill, no point circles and no value labels; the label is
 * empty. The property above is a JvmName-distinct wrapper around it.
 */
fun List<Entry>.getStyledChartLine(): LineDataSet = LineDataSet(this, "").apply {
    mode = LineDataSet.Mode.CUBIC_BEZIER
    cubicIntensity = 0.2f
    highLightColor = R.color.cl_green.asColor()
    color = R.color.cl_green.asColor()
    lineWidth = 2f
    setDrawFilled(true)
    isHighlightEnabled = true
    setDrawCircles(false)
    setDrawValues(false)
    fillDrawable = R.drawable.gradient_ride_details_chart_cards.asDrawable()
}

/**
 * Allows touch and drag but disables every form of zoom, and hides the legend, description and
 * axis lines and labels. The left axis tops out 10 units above Utils.currentMaxSpeed(), leaving
 * headroom for the tallest bar; the right axis is fixed at 0..70.
 */
fun RoundedBarChart.init() {
    fitScreen()
    setNoDataTextColor(resources.getColor(R.color.colorAccent, null))
    setDrawGridBackground(false)
    setDrawBorders(false)
    setDrawBarShadow(false)
    setDrawValueAboveBar(false)
    setTouchEnabled(true)
    setScaleEnabled(false)
    isDragEnabled = true
    setFitBars(true)
    setPinchZoom(false)
    legend.isEnabled = false
    description.isEnabled = false
    isDoubleTapToZoomEnabled = false

    xAxis.apply {
        isEnabled = true
        setDrawAxisLine(false)
        axisLineWidth = 0f
        setDrawGridLines(false)
        setDrawLabels(false)
        position = XAxis.XAxisPosition.BOTTOM
        granularity = 1f
    }

    axisLeft.apply {
        axisMinimum = 0f
        axisMaximum = Utils.currentMaxSpeed() + 10f
        isEnabled = false
        setDrawGridLines(false)
        setDrawLabels(false)
    }

    axisRight.apply {
        axisMinimum = 0f
        axisMaximum = 70f
        isEnabled = false
        setDrawGridLines(false)
        setDrawLabels(false)
    }
}

fun Location.latLng(): LatLng = LatLng(latitude, longitude)

/**
 * Applies two absolute pixel-size spans split at splitIndex, which must lie within 0..length.
 * Example: "12.3km" with splitIndex 4 gives "12.3" firstSize and "km" secondSize.
 */
fun String.toSpannable(splitIndex: Int, firstSize: Int, secondSize: Int): CharSequence {
    val spannable = SpannableString(this)
    spannable.setSpan(AbsoluteSizeSpan(firstSize), 0, splitIndex, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
    spannable.setSpan(AbsoluteSizeSpan(secondSize), splitIndex, this.length, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
    return spannable
}

/**
 * Builds two columns of three (label, value) pairs: distance, time and average speed on the left,
 * and calories, max speed and ride type on the right. Numbers use the text20 size and units the
 * text12 size.
 */
fun Ride.toStatsList(context: Context): List<Array<Pair<String, CharSequence>>> {
    val text20 = context.resources.getDimensionPixelSize(R.dimen.text20)
    val text12 = context.resources.getDimensionPixelSize(R.dimen.text12)

    val distanceUnit = Utils.currentDistanceUnit.toString()
    val distanceText = Utils.formatDistanceMetersToCurrentUnit(distance)
    val currentSpeedUnit = Utils.currentSpeedUnit
    // 3600 turns meters per millisecond into km/h, 2237 into mph
    val multiplier = if (distanceUnit.lowercase() == Constants.DistanceUnit.km.name.lowercase()) 3600 else 2237
    val avgSpeedText = "%.1f".format(distance / duration * multiplier)

    val left: Array<Pair<String, CharSequence>> = arrayOf(
        context.getString(R.string.distance) to (distanceText + distanceUnit).toSpannable(distanceText.length, text20, text12),
        context.getString(R.string.time) to Utils.formatDurationSeconds(duration / 1000),
        context.getString(R.string.average) to (avgSpeedText + currentSpeedUnit).toSpannable(avgSpeedText.length, text20, text12)
    )

    val caloriesText = Utils.formatCalories(calories)
    val caloriesUnit = context.resources.getString(R.string.calories)
    val maxSpeedText = Utils.formatSpeed(Utils.convertKmhToCurrent(max_speed))

    val right: Array<Pair<String, CharSequence>> = arrayOf(
        context.resources.getString(R.string.calories) to (caloriesText + caloriesUnit).toSpannable(caloriesText.length, text20, text12),
        context.getString(R.string.max_speed) to (maxSpeedText + currentSpeedUnit).toSpannable(maxSpeedText.length, text20, text12),
        context.getString(R.string.ride_type) to Utils.rideTypeVisibleTitle(Counter.RideType.fromId(rideType), context)
    )

    return listOf(left, right)
}

/**
 * Pads to at least two digits: 7 becomes "07" and 123 stays "123".
 */
fun Int.withZero(): String = String.format("%02d", this)

/**
 * Resamples the series to size points; an empty input or a size of 0 gives an empty list, and an
 * equal size returns the receiver itself.
 */
fun List<Float>.customResize(size: Int, meltMethod: ResizeMethod = ResizeMethod.AVERAGE): List<Float> = this.run {

    if (isEmpty()) return emptyList()
    if (size == 0) return emptyList()

    if (this.size == size) return this

    val resPoly = ArrayList<ArrayList<Float>>(size).apply {
        repeat(size) {
            add(ArrayList())
        }
    }
    val interval = this.size.toFloat() / size.toFloat()
    // When shrinking, each source index i goes to bucket floor(i / interval). With 10 values to 4,
    // interval is 2.5, so indices 0-2 go to bucket 0, 3-4 to bucket 1, 5-7 to bucket 2 and 8-9 to
    // bucket 3, and each bucket receives at least one value.
    if (this.size > size) {
        this.indices.forEach { index ->
            val anchor = floor(index.div(interval)).coerceAtMost(this.size - 1f)
            resPoly[anchor.toInt()].add(this[index])
        }
    } else {
        // When growing, target j copies source index floor(j / size * oldSize). Two values resized
        // to 5 take indices 0, 0, 0, 1, 1, so every bucket holds one value and the melt method
        // does not change the result.
        repeat(size) {
            val anchor = ((it / size.toFloat()) * this.size).coerceAtMost(this.size - 1f).toInt()
            resPoly[it].add(this[anchor])
        }
    }

    return resPoly.map { children ->
        when (meltMethod) {
            // Each bucket melts to its mean, its first value or its last value; an empty bucket
            // would yield 0f.
            ResizeMethod.AVERAGE -> if (children.isEmpty()) 0f else children.sum().div(children.size)
            ResizeMethod.FIRST -> children.firstOrNull() ?: 0f
            ResizeMethod.LAST -> children.lastOrNull() ?: 0f
        }
    }
}

/**
 * Compares only the YEAR and MONTH fields; day and time of day are ignored.
 */
fun Calendar.sameYearMonth(other: Calendar): Boolean = this.get(Calendar.YEAR) == other.get(Calendar.YEAR) && this.get(Calendar.MONTH) == other.get(Calendar.MONTH)

fun View.gone() {
    visibility = View.GONE
}

/**
 * INVISIBLE keeps the view's layout space, unlike gone().
 */
fun View.invisible() {
    visibility = View.INVISIBLE
}

fun View.visible() {
    visibility = View.VISIBLE
}

/**
 * Returns the full weekday names of days 1 to 7 of the calendar's month in the given locale, so
 * index 0 is the weekday the month starts on. For a month starting on Wednesday the list runs from
 * Wednesday to Tuesday. The calendar is cloned so the caller's instance is not modified.
 */
fun getFirstWeekDaysOfMonth(
    calendar: Calendar,
    locale: Locale
): List<String> {
    val currentMonth = calendar.clone() as? Calendar ?: Calendar.getInstance()
    val sdf: DateFormat = SimpleDateFormat("EEEE", locale)
    val daysList = mutableListOf<String>()

    currentMonth.apply {
        set(Calendar.HOUR_OF_DAY, 0)
        clear(Calendar.MINUTE)
        clear(Calendar.SECOND)
        clear(Calendar.MILLISECOND)
        for (i in 1..7) {
            set(Calendar.DAY_OF_MONTH, i)
            val dayOfWeekName = sdf.format(time)
            daysList.add(dayOfWeekName)
        }
    }

    return daysList
}

/**
 * The single shared toast slot that String.toast uses; holding the reference lets the next call
 * cancel the toast still on screen.
 */
var appToast: Toast? = null
