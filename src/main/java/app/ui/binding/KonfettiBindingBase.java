package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import nl.dionsegijn.konfetti.xml.KonfettiView;

/**
 * Exposes only the confetti view; it is final and set once at construction.
 */
public abstract class KonfettiBindingBase extends ViewDataBinding {
    public final KonfettiView konfettiView;

    public KonfettiBindingBase(Object _bindingComponent, View _root, KonfettiView konfettiView) {
        super(_bindingComponent, _root, 0);
        this.konfettiView = konfettiView;
    }
}
