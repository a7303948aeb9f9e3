/*
 * Zero-argument function returning whatever a helper yields for the held fragment and a fixed
 * message; OnboardingGoalsFragment passes it as the store provider for its view-model lazy.
 */
package app.onboarding;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ViewModelStoreProvider extends Lambda implements Function0 {
    public final Fragment $this_viewModels;

    public ViewModelStoreProvider(Fragment fragment) {
        super(0);
        this.$this_viewModels = fragment;
    }

    @Override
    public final Object invoke() {
        return androidx.activity.result.d_2.c(this.$this_viewModels, "requireActivity().viewModelStore");
    }
}
