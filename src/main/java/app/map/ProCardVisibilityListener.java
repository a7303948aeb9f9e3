/*
 * Hides the "become pro" card on the settings screen once it receives TRUE. It invalidates the
 * root view so the layout redraws. False or null leaves the card as it is, so this function never
 * shows the card again. The fragment's binding must be set by the time TRUE arrives.
 */
package app.map;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

import de.welravel.fragment.SettingsFragment;
import de.welravel.helper.ExtentionKt;

import app.ui.binding.SettingsBaseBinding;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ProCardVisibilityListener extends Lambda implements Function1
{
    public final SettingsFragment fragment;
    
    public ProCardVisibilityListener(final SettingsFragment fragment) {
        super(1);
        this.fragment = fragment;
    }
    
    // Hides the "become pro" card when the observed value is true
    @Override
    public final Object invoke(final Object o) {
        final Boolean b = (Boolean)o;
        // areEqual accepts null, so a null value counts as "not true", like false. Every path
        // returns Unit.
        if (Intrinsics.areEqual(b, Boolean.TRUE)) {
            final SettingsBaseBinding binding = this.fragment.binding;
            if (binding != null) {
                final MaterialCardView materialCardView = binding.becomeProCard;
                Intrinsics.checkNotNullExpressionValue(materialCardView, "binding.becomeProCard");
                ExtentionKt.gone(materialCardView);
                final ViewDataBinding binding2 = this.fragment.binding;
                if (binding2 != null) {
                    binding2.getRoot().invalidate();
                }
                else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            }
            else {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        }
        return Unit.INSTANCE;
    }
}
