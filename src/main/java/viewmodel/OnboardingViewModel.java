/*
 * The flag starts at Boolean.FALSE, so before any pick the goals page opens without its Next
 * button.
 */
package viewmodel;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.u_2;

/**
 * Shared by the onboarding activity and its pages: whether a riding goal has been picked. The Next
 * button stays hidden on the goals page until it is true.
 */
public final class OnboardingViewModel extends ViewModel {

    public final u_2<Boolean> goalSelected = new u_2<>(Boolean.FALSE);
}
