/*
 * Holds a fragment and passes it to a_2.a on every invoke as a zero-argument function, so nothing
 * is looked up at construction, only when a caller invokes it.
 */
package de.welravel.fragment.signin;

import androidx.fragment.app.Fragment;

import com.amazonaws.services.cognitoidentity.model.transform.a_2;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

// Supplies the hosting activity's default view model creation extras.
public final class CreationExtrasGetter extends Lambda implements Function0 {
    public final Fragment fragment;

    public CreationExtrasGetter(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        return a_2.a(this.fragment, "requireActivity().defaultViewModelCreationExtras");
    }
}
