/*
 * Writes a GPX file for a NormalRide through the content resolver and checks its text. A shadow
 * content resolver sends the URI's output stream into a byte array, so the written bytes can be
 * read back as a string and parsed as XML. The ride's path lies wholly south of the equator, which
 * tests that the bounds are taken from the points themselves.
 */
package de.welravel.helper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.Uri;

import org.robolectric.RuntimeEnvironment;

import com.google.android.gms.maps.model.LatLng;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

import javax.xml.parsers.DocumentBuilderFactory;

import org.junit.Test;
import org.w3c.dom.Document;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import de.welravel.model.NormalRide;

/**
 * The GPX file written for a ride: one track point per point of the path, and the bounds of the path, also
 * for a path that lies wholly at negative latitudes (where 0.0 must not stay the maximum).
 */
@RunWith(RobolectricTestRunner.class)
public class GpxExporterTest {

    @Test
    public void writesEachPathPointAndTheBoundsOfThePath() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // The distance unit is fixed to km so that anything the exporter writes in units does not
        // depend on what an earlier test stored.
        App.Companion.getPreferences().edit().putString("distance_unit", "km").commit();
        Uri uri = Uri.parse("content://de.welravel.test/ride.gpx");
        ByteArrayOutputStream file = new ByteArrayOutputStream();
        // Registers the byte array as the output for this URI, so opening an output stream on the
        // URI writes into file.
        shadowOf(context.getContentResolver()).registerOutputStream(uri, file);
        // The arguments are distance in m, duration in ms, calories, two speeds, the ride type id
        // and the path.
        NormalRide ride = new NormalRide(12_500.0, 2_700_000L, 410.0, 16.7f, 31.2f,
                Counter.RideType.FREE_RIDE.getId(),
                Arrays.asList(new LatLng(-10.0, 20.0), new LatLng(-12.0, 21.5), new LatLng(-11.0, 19.5)));

        // generateGfx returns an asynchronous result, and blockingGet waits for it on the test
        // thread.
        Boolean written = GpxExporter.Companion.generateGfx("2024-05-01", "Morning loop & back", ride, context, uri)
                .blockingGet();

        assertTrue(written);
        String gpx = new String(file.toByteArray(), StandardCharsets.UTF_8);
        // Splitting with limit -1 keeps any trailing empty piece, so the number of pieces minus
        // one is exactly the number of "<trkpt " occurrences.
        assertEquals(3, gpx.split("<trkpt ", -1).length - 1);
        assertTrue(gpx.contains("<trkpt lat=\"-12.0\" lon=\"21.5\">"));
        // Worked from the three points: latitudes -10, -12 and -11 give min -12 and max -10;
        // longitudes 20, 21.5 and 19.5 give min 19.5 and max 21.5.
        assertTrue(gpx.contains("<bounds minlat=\"-12.0\" maxlat=\"-10.0\" minlon=\"19.5\" maxlon=\"21.5\"/>"));
        // the name is written as XML text, so the file parses and reads the name back
        Document parsed = DocumentBuilderFactory.newInstance().newDocumentBuilder()
                .parse(new ByteArrayInputStream(file.toByteArray()));
        // The parser turns the escaped ampersand back into "&", so the name reads back unchanged.
        assertEquals("Morning loop & back", parsed.getElementsByTagName("name").item(0).getTextContent());
        assertTrue(gpx.contains("<time>2024-05-01</time>"));
        // The file must end right after the closing tags, with no trailing newline.
        assertTrue(gpx.endsWith("</trkseg></trk></gpx>"));
    }
}
