/*
 * Zero-argument function that, on each invoke, hands the held fragment and a fixed message text to
 * a helper and returns the result; OnboardingGoalsFragment builds its view-model lazy with it.
 */
package app.onboarding;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class CreationExtrasProvider extends Lambda implements Function0 {
    public final Fragment $this_viewModels;

    public CreationExtrasProvider(Fragment fragment) {
        super(0);
        this.$this_viewModels = fragment;
    }

    @Override
    public final Object invoke() {
        return com.amazonaws.services.cognitoidentity.model.transform.a_2.a(this.$this_viewModels, "requireActivity().defaultViewModelCreationExtras");
    }
}
