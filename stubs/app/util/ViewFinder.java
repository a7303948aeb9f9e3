// Stand-in for AndroidX ViewBindings' child lookup under its renamed name: findChild(id, root) = findChildViewById(root, id).
package app.util;

import android.view.View;

import androidx.viewbinding.ViewBindings;

public final class ViewFinder {
    private ViewFinder() {
    }

    public static View findChild(int id, View rootView) {
        return ViewBindings.findChildViewById(rootView, id);
    }
}
