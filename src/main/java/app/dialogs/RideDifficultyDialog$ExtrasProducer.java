/*
 * When invoked with no arguments, returns the creation extras of the activity that hosts the
 * wrapped fragment, for building a view model scoped to that activity.
 */
package app.dialogs;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class RideDifficultyDialog$ExtrasProducer extends Lambda implements Function0 {
    public final Fragment fragment;

    public RideDifficultyDialog$ExtrasProducer(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        // requireActivity throws IllegalStateException if the fragment is not attached, so invoke
        // must run only after attachment.
        CreationExtras creationExtras = this.fragment.requireActivity().getDefaultViewModelCreationExtras();
        Intrinsics.checkNotNullExpressionValue(creationExtras, "requireActivity().defaultViewModelCreationExtras");
        return creationExtras;
    }
}
