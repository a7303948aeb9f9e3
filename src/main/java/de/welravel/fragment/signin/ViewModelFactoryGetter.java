/*
 * Keeps a fragment and, on each invoke, returns the result of m_2.b for it; the constructor only
 * stores the fragment, so the work is deferred until a caller invokes it.
 */
package de.welravel.fragment.signin;

import androidx.activity.m_2;
import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

// Supplies the hosting activity's default view model factory.
public final class ViewModelFactoryGetter extends Lambda implements Function0 {
    public final Fragment fragment;

    public ViewModelFactoryGetter(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        return m_2.b(this.fragment, "requireActivity().defaultViewModelProviderFactory");
    }
}
