// Stand-in for the Kotlin fragment-ktx helper under this renamed name: b = requireActivity().defaultViewModelProviderFactory.
package androidx.activity;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.internal.Intrinsics;

public final class m_2 {

    private m_2() {
    }

    public static ViewModelProvider.Factory b(Fragment fragment, String expression) {
        ViewModelProvider.Factory factory = fragment.requireActivity().getDefaultViewModelProviderFactory();
        Intrinsics.checkNotNullExpressionValue(factory, expression);
        return factory;
    }
}
