/*
 * Shows the onboarding benefits page. onCreateView inflates a data-binding layout, keeps it in the
 * binding field and returns its root. No listeners or data are wired up here, so the page shows
 * only what the layout declares. The view cache is emptied in onDestroyView, while binding keeps
 * pointing at the last inflated layout.
 */
package app.onboarding;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;

import de.welravel.R;

import java.util.LinkedHashMap;

import app.ui.binding.AbstractBasicPlanBinding;

import kotlin.jvm.internal.Intrinsics;

public final class OnboardingBenefitsFragment extends Fragment {

    public AbstractBasicPlanBinding binding;

    public final LinkedHashMap viewCache;

    public OnboardingBenefitsFragment() {
        this.viewCache = new LinkedHashMap();
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        this.viewCache.clear();
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // the helper also checks the inflater for null
        ViewDataBinding inflated = androidx.activity.e_2.a(layoutInflater, "inflater", layoutInflater, R.layout.fragment_onboarding_benefits, viewGroup, false, null, "inflate(inflater, layout\u2026 container, attachToRoot)");
        this.binding = (AbstractBasicPlanBinding) inflated;
        // With the fragment as lifecycle owner, LiveData expressions in the layout update while
        // the fragment is active.
        inflated.setLifecycleOwner(this);
        ViewDataBinding viewDataBinding = this.binding;
        if (viewDataBinding != null) {
            View view = viewDataBinding.getRoot();
            Intrinsics.checkNotNullExpressionValue(view, "binding.root");
            return view;
        }
        // Reached only when the inflated binding was null, and then Kotlin's
        // uninitialized-property exception is thrown.
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }
}
