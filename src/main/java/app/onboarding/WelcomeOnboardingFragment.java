/*
 * Shows the welcome page with the privacy consent text and clears the first_time flag.
 * onCreateView inflates the data-binding layout and returns its root. onViewCreated makes links in
 * the consent text tappable and writes first_time as false to the app_settings preferences. The
 * flag is written every time the view is created, before the user does anything on the page, so
 * just reaching this page clears it.
 */
package app.onboarding;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;

import de.welravel.R;

import java.util.LinkedHashMap;

import kotlin.jvm.internal.Intrinsics;

import app.ui.binding.PrivacyConsentBindingBase;

public final class WelcomeOnboardingFragment extends Fragment {

    public PrivacyConsentBindingBase binding;

    public final LinkedHashMap viewCache;

    public WelcomeOnboardingFragment() {
        this.viewCache = new LinkedHashMap();
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        this.viewCache.clear();
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // the helper also checks the inflater for null; inflated without a parent
        ViewDataBinding inflated = androidx.activity.e_2.a(layoutInflater, "inflater", layoutInflater, R.layout.fragment_welcome_on_boarding, null, false, null, "inflate(inflater, layout\u2026 container, attachToRoot)");
        this.binding = (PrivacyConsentBindingBase) inflated;
        inflated.setLifecycleOwner(this);
        ViewDataBinding viewDataBinding = this.binding;
        if (viewDataBinding != null) {
            View view = viewDataBinding.getRoot();
            Intrinsics.checkNotNullExpressionValue(view, "binding.root");
            return view;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        PrivacyConsentBindingBase privacyConsentBindingBase = this.binding;
        if (privacyConsentBindingBase != null) {
            // LinkMovementMethod makes clickable spans such as URL links respond to taps; without
            // it they display but do nothing.
            privacyConsentBindingBase.consentText.setMovementMethod(LinkMovementMethod.getInstance());
            // Mode 0 is Context.MODE_PRIVATE; this named file is opened directly, not through
            // App.Companion.getPreferences like the settings page.
            SharedPreferences.Editor edit = view.getContext().getSharedPreferences("app_settings", 0).edit();
            edit.putBoolean("first_time", false);
            edit.apply();
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }
}
