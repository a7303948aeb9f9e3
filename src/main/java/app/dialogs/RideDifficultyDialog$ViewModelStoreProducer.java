/*
 * When invoked with no arguments, returns the view model store of the activity that hosts the
 * wrapped fragment, so a view model kept there lives as long as that activity.
 */
package app.dialogs;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class RideDifficultyDialog$ViewModelStoreProducer extends Lambda implements Function0 {
    public final Fragment fragment;

    public RideDifficultyDialog$ViewModelStoreProducer(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        // requireActivity throws IllegalStateException if the fragment is not attached, so invoke
        // only after attachment.
        ViewModelStore viewModelStore = this.fragment.requireActivity().getViewModelStore();
        Intrinsics.checkNotNullExpressionValue(viewModelStore, "requireActivity().viewModelStore");
        return viewModelStore;
    }
}
