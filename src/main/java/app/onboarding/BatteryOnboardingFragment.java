/*
 * Inflates the battery onboarding layout as a plain view, with no data binding or setup after
 * inflation, and empties its view cache whenever the view is destroyed.
 */
package app.onboarding;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import de.welravel.R;

import java.util.LinkedHashMap;

import kotlin.jvm.internal.Intrinsics;

public final class BatteryOnboardingFragment extends Fragment {

    public final LinkedHashMap viewCache;

    public BatteryOnboardingFragment() {
        this.viewCache = new LinkedHashMap();
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        this.viewCache.clear();
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        // Passing false leaves the view unattached, because the fragment manager adds the returned
        // view to the container itself.
        return layoutInflater.inflate(R.layout.fragment_battery_on_boarding, viewGroup, false);
    }
}
