/*
 * Ignores its argument and calls updateAccountCard on the settings fragment on every call,
 * returning Unit.
 */
package app.map;

import de.welravel.fragment.SettingsFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class SettingsToggleHandler extends Lambda implements Function1
{
    public final SettingsFragment fragment;
    
    public SettingsToggleHandler(final SettingsFragment fragment) {
        super(1);
        this.fragment = fragment;
    }
    
    @Override
    public final Object invoke(final Object o) {
        this.fragment.updateAccountCard();
        return Unit.INSTANCE;
    }
}
