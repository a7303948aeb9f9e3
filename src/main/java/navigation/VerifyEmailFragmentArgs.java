/*
 * Rebuilds, from a navigation Bundle, the verification reason passed to a destination. fromBundle
 * checks that the key exists, that the reason type can travel in a Bundle, and that the value is
 * non-null. It then stores the reason in the map that getReason reads.
 */
package navigation;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavArgs;

import de.welravel.helper.Constants;

import java.io.Serializable;
import java.util.HashMap;

public final class VerifyEmailFragmentArgs implements NavArgs {
    public final HashMap arguments;

    public VerifyEmailFragmentArgs() {
        this.arguments = new HashMap();
    }

    public static VerifyEmailFragmentArgs fromBundle(Bundle bundle) {
        VerifyEmailFragmentArgs __result = new VerifyEmailFragmentArgs();
        // Set first, so the stored reason can be unpacked with this class's loader.
        bundle.setClassLoader(VerifyEmailFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("reason")) {
            // Tests the declared type, not the stored value. An enum passes because every enum is
            // Serializable.
            if (Parcelable.class.isAssignableFrom(Constants.VerificationReason.class) || Serializable.class.isAssignableFrom(Constants.VerificationReason.class)) {
                // The untyped get returns whatever is stored, and a value of another type fails
                // this cast with ClassCastException.
                Constants.VerificationReason reason = (Constants.VerificationReason) bundle.get("reason");
                // A key that is present with a null value is rejected, so getReason is non-null
                // for any instance built by fromBundle.
                if (reason == null) {
                    throw new IllegalArgumentException("Argument \"reason\" is marked as non-null but was passed a null value.");
                }
                __result.arguments.put("reason", reason);
                return __result;
            }

            throw new UnsupportedOperationException(Constants.VerificationReason.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
        throw new IllegalArgumentException("Required argument \"reason\" is missing and does not have an android:defaultValue");
    }


    public Constants.VerificationReason getReason() {
        return (Constants.VerificationReason) this.arguments.get("reason");
    }


    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        VerifyEmailFragmentArgs that = (VerifyEmailFragmentArgs) object;
        if (this.arguments.containsKey("reason") != that.arguments.containsKey("reason")) {
            return false;
        }
        if (getReason() != null) {
            if (!getReason().equals(that.getReason())) {
                return false;
            }
        } else if (that.getReason() != null) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // Unlike the directions classes, no action id is mixed in. A null reason gives 31, and a
        // reason hashing to 7 gives 38.
        return 31 + (getReason() != null ? getReason().hashCode() : 0);
    }

    public String toString() {
        return "VerifyEmailFragmentArgs{reason=" + getReason() + "}";
    }
}
