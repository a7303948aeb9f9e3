package app.progress;

import com.google.android.material.button.MaterialButton;

import app.ui.binding.OnboardingBinding;
import de.welravel.helper.ExtentionKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * An observer function of arity one that shows the onboarding next button once a Boolean signal
 * turns true. It only ever shows the button, so a later false leaves it visible.
 */
public final class VisibilityObserver extends Lambda implements Function1 {
    public final OnboardingBinding binding;

    public VisibilityObserver(OnboardingBinding onboardingBinding) {
        super(1);
        this.binding = onboardingBinding;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        Boolean it = (Boolean) obj;
        // A null value fails this check with an exception instead of being treated as false.
        Intrinsics.checkNotNullExpressionValue(it, "it");
        if (it.booleanValue()) {
            MaterialButton nextButton = this.binding.nextButton;
            Intrinsics.checkNotNullExpressionValue(nextButton, "nextButton");
            ExtentionKt.visible(nextButton);
        }
        return Unit.INSTANCE;
    }
}
