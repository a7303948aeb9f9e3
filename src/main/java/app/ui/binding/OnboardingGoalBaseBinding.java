/*
 * Abstract binding for an onboarding goal card: it keeps the card, checkbox, description, icon and
 * auto-fitting title views that a subclass resolves and passes in. Each constructor argument goes
 * to the field of the same name, and no observable fields are declared.
 */
package app.ui.binding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import me.grantland.widget.AutofitTextView;

public abstract class OnboardingGoalBaseBinding extends ViewDataBinding {

    public final CheckBox checkBox;

    public final CardView cardView;

    public final TextView descriptionText;

    public final ImageView iconImage;

    public final AutofitTextView titleText;

    public OnboardingGoalBaseBinding(Object bindingComponent, View root, CheckBox checkBox,
            CardView cardView, TextView descriptionText, ImageView iconImage,
            AutofitTextView titleText) {
        super(bindingComponent, root, 0);
        this.checkBox = checkBox;
        this.cardView = cardView;
        this.descriptionText = descriptionText;
        this.iconImage = iconImage;
        this.titleText = titleText;
    }

}
