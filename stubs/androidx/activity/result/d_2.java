// Stand-in for the Kotlin helpers merged under this renamed name: c = requireActivity().viewModelStore (fragment-ktx),
// g = string concatenation.
package androidx.activity.result;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.internal.Intrinsics;

public final class d_2 {

    private d_2() {
    }

    public static ViewModelStore c(Fragment fragment, String expression) {
        ViewModelStore store = fragment.requireActivity().getViewModelStore();
        Intrinsics.checkNotNullExpressionValue(store, expression);
        return store;
    }

    public static String g(String first, Object second) {
        return first + second;
    }
}
