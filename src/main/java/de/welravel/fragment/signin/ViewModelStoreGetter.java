/*
 * Stores a fragment and returns what d_2.c yields for it on each invoke, which moves the lookup
 * from construction to the moment a caller invokes it.
 */
package de.welravel.fragment.signin;

import androidx.activity.result.d_2;
import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

// Supplies the hosting activity's view model store.
public final class ViewModelStoreGetter extends Lambda implements Function0 {
    public final Fragment fragment;

    public ViewModelStoreGetter(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        return d_2.c(this.fragment, "requireActivity().viewModelStore");
    }
}
