// Stand-in for the Kotlin helpers merged under this renamed name: a = DataBindingUtil.inflate with Kotlin's
// null checks (the callers pass no binding component, so the default one is used), c = two strings joined by a space.
package androidx.activity;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import kotlin.jvm.internal.Intrinsics;

public final class e_2 {

    private e_2() {
    }

    public static ViewDataBinding a(Object checked, String paramName, LayoutInflater inflater, int layoutId,
            ViewGroup parent, boolean attachToParent, Object bindingComponent, String expression) {
        Intrinsics.checkNotNullParameter(checked, paramName);
        ViewDataBinding binding = DataBindingUtil.inflate(inflater, layoutId, parent, attachToParent);
        Intrinsics.checkNotNullExpressionValue(binding, expression);
        return binding;
    }

    public static String c(String first, String second) {
        return first + " " + second;
    }
}
