/*
 * Writes one recorded ride as a GPX 1.1 document to a content Uri and reports the outcome through
 * the emitter that a_2 hands to its lambda. generateGfx passes that emitter straight to writeGpx.
 * writeGpx first builds a text summary, the metadata elements and one trkpt per path location,
 * tracking the bounding box as it goes. It then writes the header, metadata, track, segment,
 * points and footer as a single byte array through the ContentResolver. Finally it signals true,
 * or passes on the IOException, through the emitter. The companion constants hold the fixed XML
 * fragments that this write joins together.
 */
package de.welravel.helper

import android.content.Context
import android.net.Uri
import android.text.TextUtils

import de.welravel.R
import de.welravel.model.NormalRide

import fb.a_2

import java.io.IOException
import java.io.OutputStream

import ua.k_2
import io.reactivex.SingleEmitter as l_2

class GpxExporter {
    companion object {
        /**
         * rideDate is written verbatim inside the time element, so it must arrive already
         * formatted; routeName is HTML-encoded before it is used.
         */
        fun generateGfx(rideDate: String, routeName: String, ride: NormalRide, context: Context, uri: Uri): k_2<Boolean> {
            return a_2<Boolean> { emitter ->
                writeGpx(context, ride, routeName, rideDate, uri, emitter)
            }
        }

        /**
         * Builds every string in memory before the stream is opened, so nothing is written until
         * the whole document is ready.
         */
        private fun writeGpx(context: Context, ride: NormalRide, routeName: String, rideDate: String, uri: Uri, emitter: l_2<Boolean>) {
            val resources = context.resources
            val rideType = Utils.rideTypeVisibleTitle(Counter.RideType.fromId(ride.rideType), context)
            // The desc text is the ride type title followed by label=value pairs: average and max
            // speed converted from km/h to the current unit, distance formatted from meters,
            // calories, and duration divided by 1000 before formatting (for example, 5400000
            // becomes 5400).
            val avg = rideType +
                    " " + resources.getString(R.string.average) + "=" + Utils.formatSpeed(
                Utils.convertKmhToCurrent(ride.avg_speed)
            ) + " " + Utils.getCurrentSpeedUnit() +
                    " " + resources.getString(R.string.max_speed) + "=" + Utils.formatSpeed(
                Utils.convertKmhToCurrent(ride.max_speed)
            ) + " " + Utils.getCurrentSpeedUnit() +
                    " " + resources.getString(R.string.distance) + "=" + Utils.formatDistanceMetersToCurrentUnit(
                ride.distance
            ) + " " + Utils.getCurrentDistanceUnit() +
                    " " + resources.getString(R.string.kcal) + "=" + Utils.formatCalories(ride.calories) + " " + Utils.getCurrentDistanceUnit() +
                    " " + resources.getString(R.string.time) + "=" + Utils.formatDurationSeconds(ride.duration / 1000)

            // The bounds stay 0.0 when location_path is empty, so an empty ride still gets an
            // all-zero bounds element and an empty trkseg.
            var minLat = 0.0
            var minLon = 0.0
            var maxLat = 0.0
            var maxLon = 0.0
            val header = "<?xml version=\"1.0\" encoding=\"UTF-8\" " +
                    "standalone=\"yes\" ?><gpx version=\"1.1\" creator=\"Velora – Bike computer\" " +
                    "xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\" " +
                    "xmlns=\"http://www.topografix.com/GPX/1/1\" " +
                    "xsi:schemaLocation=\"http://www.topografix.com/GPX/1/1 http://www.topografix.com/GPX/1/1/gpx.xsd\">"

            val name = "<name>${TextUtils.htmlEncode(routeName)}</name>"
            val description = "<desc>$avg</desc>"
            val time = "<time>$rideDate</time>"
            // isFirst makes the first point seed all four extremes. Without it, a path lying
            // entirely at negative coordinates would keep a maximum of 0.0 that no point reaches.
            var isFirst = true
            var trackPoints = ""
            // Collect the track points and the bounding box of the path
            ride.location_path.forEach {
                val lat = it.latitude
                val lon = it.longitude
                // Example: points (48.1, 11.5) then (48.3, 11.4) give minLat 48.1, maxLat 48.3,
                // minLon 11.4 and maxLon 11.5.
                if (isFirst || lat > maxLat) maxLat = lat
                if (isFirst || lon > maxLon) maxLon = lon
                if (isFirst || lat < minLat) minLat = lat
                if (isFirst || lon < minLon) minLon = lon
                trackPoints += "<trkpt lat=\"$lat\" lon=\"$lon\">\n" +
                        "<ele>none</ele>\n" +
                        "<time></time>\n" +
                        "<fix>$FIX</fix>\n" +
                        "<hdop>none</hdop>\n" +
                        "<vdop>none</vdop>\n" +
                        "<pdop>none</pdop>\n" +
                        "</trkpt>\n"

                // Cleared after the first point so that later points can only widen the box.
                isFirst = false
            }
            val bounds = "<bounds minlat=\"$minLat\" maxlat=\"$maxLat\" minlon=\"$minLon\" maxlon=\"$maxLon\"/>"

            try {
                // use closes the stream after the write even if write throws; toByteArray encodes
                // as UTF-8, which matches the encoding declared in the header.
                val outputStream: OutputStream? = context.contentResolver.openOutputStream(uri)
                outputStream?.use { it.write(
                    ("$header\n" + START_METADATA + "\n$name\n" +
                            "$description\n" + AUTHOR + "\n" +
                            "$time\n" +
                            KEYWORDS + "\n" + bounds +
                            "\n" + END_METADATA + "\n" + START_TRK + "\n" +
                            SRC + "\n" + START_TRK_SEG + "\n" +
                            trackPoints +
                            "\n" + FOOTER)
                        .toByteArray()
                ) }
                // Deliver the result to the downstream observer unless the emitter is already disposed
                val result: Boolean? = true
                // The cast requires the emitter to be an a_2.a_3; any other SingleEmitter throws
                // ClassCastException here, and the catch below does not handle it.
                val createEmitter = emitter as a_2.a_3<Boolean>
                val current = createEmitter.get()
                val disposed = io.reactivex.internal.disposables.DisposableHelper.DISPOSED
                // The first check skips the swap when the reference already holds DISPOSED. Only a
                // caller whose getAndSet replaced a non-DISPOSED value signals downstream, so the
                // result is delivered at most once.
                if (current !== disposed) {
                    val previous: io.reactivex.disposables.Disposable? = createEmitter.getAndSet(disposed)
                    if (previous !== disposed) {
                        val downstream = createEmitter.f
                        try {
                            if (result == null) {
                                downstream.onError(NullPointerException("onSuccess called with null. Null values are generally not allowed in 2.x operators and sources."))
                            } else {
                                downstream.onSuccess(result)
                            }
                        } finally {
                            // Runs in finally so the previously held Disposable is released even
                            // when the downstream callback throws.
                            previous?.dispose()
                        }
                    }
                }
            } catch (e: IOException) {
                // Only IOException, from opening or writing the stream, is caught; it goes to
                // vd.a_2.b and then to the emitter's a, and the success signal above is not
                // reached.
                vd.a_2.b(e)
                (emitter as a_2.a_3<Boolean>).a(e)
            }
        }

        private const val NONE = "none"
        private const val HEADER = "<?xml version=\"1.0\" encoding=\"UTF-8\" " +
                "standalone=\"yes\" ?><gpx version=\"1.1\" creator=\"Velora – Bike computer\" " +
                "xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\" " +
                "xmlns=\"http://www.topografix.com/GPX/1/1\" " +
                "xsi:schemaLocation=\"http://www.topografix.com/GPX/1/1 http://www.topografix.com/GPX/1/1/gpx.xsd\">"
        /**
         * The fragments are joined in writeGpx in this order: START_METADATA, AUTHOR, KEYWORDS and
         * bounds, END_METADATA, START_TRK, SRC, START_TRK_SEG; FOOTER then closes everything.
         */
        private const val START_METADATA = "<metadata>"
        private const val END_METADATA = "</metadata>"
        private const val KEYWORDS = "<keywords>Bicycle, Velora</keywords>"
        private const val AUTHOR = "<author>\n" +
                "<name>Velora Studio</name>\n" +
                "<email id=\"info\" domain=\"velora.example\" />\n" +
                "</author>"
        private const val SRC = "<src>Logged using the Velora Bike Computer app</src>"
        private const val START_TRK_SEG = "<trkseg>"
        /**
         * Written as the fix value of every trkpt; the GPX schema allows none, 2d, 3d, dgps and
         * pps.
         */
        private const val FIX = "2d"
        /**
         * Closes trkseg, trk and gpx in one string, so it must match the openings from
         * START_TRK_SEG, START_TRK and the header.
         */
        private const val FOOTER = "</trkseg></trk></gpx>"
        private const val START_TRK = "<trk>"
    }
}
