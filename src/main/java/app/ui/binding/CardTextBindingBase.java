package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

/**
 * A card with one body text; both fields are final and set once at construction.
 */
public abstract class CardTextBindingBase extends ViewDataBinding {
    public final MaterialCardView materialCard;

    public final TextView bodyText;

    public CardTextBindingBase(Object _bindingComponent, View _root, MaterialCardView materialCard, TextView bodyText) {
        super(_bindingComponent, _root, 0);
        this.materialCard = materialCard;
        this.bodyText = bodyText;
    }
}
