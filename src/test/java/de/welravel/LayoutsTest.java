/*
 * Lists the layout XML files in the source tree and inflates each one through its resource id,
 * found by file name. A file carrying the data binding marker tag goes through DataBindingUtil,
 * and every public, non-static View field of the resulting binding must be set. Any other file
 * goes through a plain LayoutInflater. One AppCompat activity and one FrameLayout parent serve
 * every layout.
 */
package de.welravel;

import static org.junit.Assert.assertNotNull;

import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Every layout of the app inflates; a layout shipped as the data binding compiler leaves it inflates
 * through DataBindingUtil into its binding class with every bound view present.
 */
@RunWith(RobolectricTestRunner.class)
public class LayoutsTest {
    @Test
    public void everyLayoutInflates() throws Exception {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        LayoutInflater inflater = activity.getLayoutInflater();
        FrameLayout parent = new FrameLayout(activity);
        // The path is relative to the working directory, so the test must run from the module
        // folder; listFiles returns null otherwise, which the next line catches.
        File[] layouts = new File("src/main/res/layout").listFiles();
        assertNotNull(layouts);
        for (File file : layouts) {
            // For example, "ride_item.xml" gives the resource name "ride_item"; an id of 0 would
            // make inflation fail.
            String name = file.getName().replace(".xml", "");
            int id = activity.getResources().getIdentifier(name, "layout", activity.getPackageName());
            // The file text is searched for the root tag that data binding writes,
            // "layout/<name>_0".
            if (new String(Files.readAllBytes(file.toPath())).contains("android:tag=\"layout/" + name + "_0\"")) {
                ViewDataBinding binding = DataBindingUtil.inflate(inflater, id, parent, false);
                assertNotNull(name, binding);
                // getFields returns only public fields; a null View field means a bound view did
                // not inflate.
                for (Field field : binding.getClass().getFields()) {
                    if (android.view.View.class.isAssignableFrom(field.getType()) && !Modifier.isStatic(field.getModifiers())) {
                        assertNotNull(name + "." + field.getName(), field.get(binding));
                    }
                }
            } else {
                // The parent with attachToRoot false lets layout params resolve without adding the
                // view.
                assertNotNull(name, inflater.inflate(id, parent, false));
            }
        }
    }
}
