/*
 * Starts the app as a device would: it launches SplashActivity, then builds each activity that the
 * current one starts, until none is left. With first_time=false it first marks the user as
 * returning and grants location. It prints the visible text of the screen it reaches. When native
 * graphics mode is set, it also draws that screen into a PNG under target/screenshots.
 */
package de.welravel;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.location.LocationManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import de.welravel.activity.SplashActivity;

/**
 * The start command (README): Robolectric, the host, creates the application from the manifest and starts the
 * launcher activity; each activity it starts is followed; the screen reached is printed and saved as a PNG.
 * -Dfirst_time=false starts as a returning user. The PNG is drawn with Robolectric's native graphics
 * (-Drobolectric.graphicsMode=NATIVE), which load on x86_64 only.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {
    @Test
    public void start() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        if ("false".equals(System.getProperty("first_time"))) {
            // commit writes synchronously, so the flag is stored before SplashActivity reads it.
            app.getSharedPreferences("app_settings", 0).edit().putBoolean("first_time", false).commit();
            // a returning user granted location on the first start, and the device's GPS is on
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                    Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
            shadowOf(app.getSystemService(LocationManager.class)).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        }
        // The host binds services the way Android does: the app's ride service hands out its binder.
        BackgroundService service = Robolectric.setupService(BackgroundService.class);
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(
                new ComponentName(app, BackgroundService.class), service.onBind(null));
        Activity activity = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Intent next;
        // Only the latest activity's started intents are checked; the loop ends at none, or at an
        // intent with no component.
        while ((next = shadowOf(activity).getNextStartedActivity()) != null && next.getComponent() != null) {
            // asSubclass throws if the named class is not an Activity, which ends the run.
            Class<? extends Activity> type = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
            activity = Robolectric.buildActivity(type, next).setup().get();
            // Runs work the new activity has queued on the main looper before its started intents
            // are checked.
            ShadowLooper.idleMainLooper();
        }
        System.out.println("Screen: " + activity.getClass().getName());
        View root = activity.getWindow().getDecorView();
        print(root);
        if (!"NATIVE".equals(System.getProperty("robolectric.graphicsMode"))) {
            System.out.println("No PNG drawn: native graphics are off (they load on x86_64 only)");
            return;
        }
        File png = new File("target/screenshots/" + activity.getClass().getSimpleName() + ".png");
        try {
            // 720×1280 px is the configured 360×640 dp at xhdpi's factor of 2.
            root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
            root.layout(0, 0, 720, 1280);
            Bitmap bitmap = Bitmap.createBitmap(720, 1280, Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            png.getParentFile().mkdirs();
            try (FileOutputStream out = new FileOutputStream(png)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("Drawn: " + png);
        } catch (Throwable e) {
            System.out.println("No PNG drawn (native graphics not available here): " + e);
        }
    }

    private static void print(View view) {
        // A view that is not visible is skipped together with all its children.
        if (view.getVisibility() != View.VISIBLE) return;
        // Any TextView subclass with text is printed, Buttons included, in depth-first order.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + view.getClass().getSimpleName() + ": " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) print(((ViewGroup) view).getChildAt(i));
        }
    }
}
