package app.ui.binding;

import android.view.View;

import androidx.viewbinding.ViewBindings;

/** Child lookup of the view-binding style bindings (a4/util/views.ViewFinder in the first commit): hands on to ViewBindings. */
public final class ViewFinder {
    private ViewFinder() {
    }

    public static View findChildViewById(int id, View rootView) {
        return ViewBindings.findChildViewById(rootView, id);
    }

    public static <T extends View> T findChildById(int id, View rootView) {
        return ViewBindings.findChildViewById(rootView, id);
    }
}
