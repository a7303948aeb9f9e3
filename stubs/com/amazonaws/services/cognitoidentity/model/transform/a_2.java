// Stand-in for the Kotlin fragment-ktx helper R8 placed under this package (not AWS): a = requireActivity().defaultViewModelCreationExtras.
package com.amazonaws.services.cognitoidentity.model.transform;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.jvm.internal.Intrinsics;

public final class a_2 {

    private a_2() {
    }

    public static CreationExtras a(Fragment fragment, String expression) {
        CreationExtras extras = fragment.requireActivity().getDefaultViewModelCreationExtras();
        Intrinsics.checkNotNullExpressionValue(extras, expression);
        return extras;
    }
}
