// Stand-in for Play Billing's failure-event builder under the app build's name util.ViewFinder; the name also holds AndroidX's child-view lookup and Navigation's findNavController.
package util;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;
import androidx.viewbinding.ViewBindings;

import com.android.billingclient.api.BillingResult;
import com.google.android.gms.internal.play_billing.zzfb;

public final class ViewFinder {
    private ViewFinder() {
    }

    public static zzfb billingFailureEvent(int reason, int operation, BillingResult result) {
        return new zzfb(reason, operation, result);
    }

    /** AndroidX ViewBindings.findChildViewById */
    public static <T extends View> T findChildViewById(int id, View rootView) {
        return ViewBindings.findChildViewById(rootView, id);
    }

    /** the same lookup under its other name */
    public static <T extends View> T findChildById(int id, View rootView) {
        return ViewBindings.findChildViewById(rootView, id);
    }

    /** Navigation's NavHostFragment.findNavController */
    public static NavController findNavController(Fragment fragment) {
        return NavHostFragment.findNavController(fragment);
    }
}
