/*
 * Holds the arguments for one fixed navigation action: a required verification reason kept in a
 * map and written to a Bundle on request. The navigation component reads getActionId for the
 * target and getArguments for the payload. Equality and hashing cover the reason plus that
 * constant id.
 */
package navigation;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavDirections;

import de.welravel.R;
import de.welravel.helper.Constants;

import java.io.Serializable;
import java.util.HashMap;

public final class ActionGlobalVerifyEmailFromSignin implements NavDirections {
    /**
     * The only entry is "reason", and the constructor is the only writer inside this class.
     */
    public final HashMap arguments;

    public ActionGlobalVerifyEmailFromSignin(Constants.VerificationReason reason) {
        this.arguments = new HashMap();
        if (reason == null) {
            throw new IllegalArgumentException("Argument \"reason\" is marked as non-null but was passed a null value.");
        }
        this.arguments.put("reason", reason);
    }

    public Constants.VerificationReason getReason() {
        return (Constants.VerificationReason) this.arguments.get("reason");
    }

    @Override
    public Bundle getArguments() {
        Bundle bundle = new Bundle();
        // An absent key yields an empty Bundle rather than an error.
        if (this.arguments.containsKey("reason")) {
            Constants.VerificationReason reason = (Constants.VerificationReason) this.arguments.get("reason");
            // Parcelable is preferred when the reason type implements it, otherwise Serializable
            // is used. A null reason always goes through putParcelable.
            if (Parcelable.class.isAssignableFrom(Constants.VerificationReason.class) || reason == null) {
                bundle.putParcelable("reason", (Parcelable) Parcelable.class.cast(reason));
            } else if (Serializable.class.isAssignableFrom(Constants.VerificationReason.class)) {
                bundle.putSerializable("reason", (Serializable) Serializable.class.cast(reason));
            } else {
                throw new UnsupportedOperationException(Constants.VerificationReason.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        }
        return bundle;
    }

    @Override
    public int getActionId() {
        return R.id.action_global_verifyEmailFromSignin ;
    }


    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        ActionGlobalVerifyEmailFromSignin that = (ActionGlobalVerifyEmailFromSignin) object;
        // A mismatch in key presence means one side lacks the argument, so the objects differ
        // regardless of value.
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
        // The action id is added last, so for equal reasons the hashes of two action classes
        // differ by exactly the gap between their ids.
        return ((31 + (getReason() != null ? getReason().hashCode() : 0)) * 31) + R.id.action_global_verifyEmailFromSignin;

    }

    public String toString() {
        return "ActionGlobalVerifyEmailFromSignin(actionId=" + R.id.action_global_verifyEmailFromSignin + "){reason=" +
                getReason() + "}";
    }
}
