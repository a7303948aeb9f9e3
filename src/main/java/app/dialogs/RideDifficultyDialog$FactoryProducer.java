/*
 * When invoked with no arguments, returns the default view model factory of the activity that
 * hosts the wrapped fragment, for building an activity-scoped view model.
 */
package app.dialogs;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class RideDifficultyDialog$FactoryProducer extends Lambda implements Function0 {
    public final Fragment fragment;

    public RideDifficultyDialog$FactoryProducer(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        // requireActivity throws IllegalStateException while the fragment is detached, so call
        // this only once it is attached.
        ViewModelProvider.Factory factory = this.fragment.requireActivity().getDefaultViewModelProviderFactory();
        Intrinsics.checkNotNullExpressionValue(factory, "requireActivity().defaultViewModelProviderFactory");
        return factory;
    }
}
