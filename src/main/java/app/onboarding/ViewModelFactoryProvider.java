/*
 * Zero-argument function that passes the held fragment and a fixed message to a helper and returns
 * the result each time it runs; OnboardingGoalsFragment uses it as its view-model factory
 * provider.
 */
package app.onboarding;

import androidx.activity.m_2;
import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ViewModelFactoryProvider extends Lambda implements Function0 {
    public final Fragment $this_viewModels;

    public ViewModelFactoryProvider(Fragment fragment) {
        super(0);
        this.$this_viewModels = fragment;
    }

    @Override
    public final Object invoke() {
        return m_2.b(this.$this_viewModels, "requireActivity().defaultViewModelProviderFactory");
    }
}
