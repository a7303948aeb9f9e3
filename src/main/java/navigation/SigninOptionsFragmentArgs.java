/*
 * Wraps the one required boolean argument, showSkipButton, read from a navigation Bundle into a
 * map. fromBundle is the normal entry point; the no-arg constructor alone leaves the map empty.
 */
package navigation;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import java.util.HashMap;

public final class SigninOptionsFragmentArgs implements NavArgs {
    public final HashMap arguments;

    public SigninOptionsFragmentArgs() {
        this.arguments = new HashMap();
    }

    public static SigninOptionsFragmentArgs fromBundle(Bundle bundle) {
        SigninOptionsFragmentArgs __result = new SigninOptionsFragmentArgs();
        // Set before reading, so the Bundle unpacks with this class's loader.
        bundle.setClassLoader(SigninOptionsFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("showSkipButton")) {
            __result.arguments.put("showSkipButton", Boolean.valueOf(bundle.getBoolean("showSkipButton")));
            return __result;
        }
        // A missing key is fatal because the argument has no default value.
        throw new IllegalArgumentException("Required argument \"showSkipButton\" is missing and does not have an android:defaultValue");
    }


    public boolean getShowSkipButton() {
        // Unboxes the stored Boolean, so the key must be present, which fromBundle guarantees.
        return ((Boolean) this.arguments.get("showSkipButton")).booleanValue();
    }


    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        SigninOptionsFragmentArgs that = (SigninOptionsFragmentArgs) object;
        if (this.arguments.containsKey("showSkipButton") != that.arguments.containsKey("showSkipButton")) {
            return false;
        }
        if (getShowSkipButton() != that.getShowSkipButton()) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // Yields 32 when true and 31 when false.
        return (31 * 1) + (getShowSkipButton() ? 1 : 0);
    }

    public String toString() {
        return "SigninOptionsFragmentArgs{showSkipButton=" + getShowSkipButton() + "}";
    }
}
