/*
 * Abstract binding base for the settings screen that holds fifteen view references as public final
 * fields, set once by the constructor from views a subclass has already located. Nothing here
 * observes data: the zero passed to ViewDataBinding declares no local observable fields.
 * Subclasses only have to supply the views in the constructor's order.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.slider.Slider;
import com.google.android.material.switchmaterial.SwitchMaterial;

import de.welravel.fragment.NumberPickerView;
import de.welravel.helper.UnitPickerView;

public abstract class SettingsBaseBinding extends ViewDataBinding {

    public final com.google.android.material.card.MaterialCardView becomeProCard;
    @NonNull
    public final com.google.android.material.card.MaterialCardView loginCard;
    @NonNull
    public final com.google.android.material.card.MaterialCardView developerInfoCard;
    @NonNull
    public final com.google.android.material.card.MaterialCardView languageCard;
    @NonNull
    public final com.google.android.material.card.MaterialCardView privacyCard;
    @NonNull
    public final com.google.android.material.card.MaterialCardView cardRestorePurchase;
    @NonNull
    public final de.welravel.helper.UnitPickerView distanceUnitPicker;
    @NonNull
    public final com.google.android.material.card.MaterialCardView instagramCard;
    @NonNull
    public final com.google.android.material.switchmaterial.SwitchMaterial notificationSwitch;
    @NonNull
    public final android.widget.TextView pauseSecondsText;
    @NonNull
    public final android.widget.TextView selectedLanguageText;
    @NonNull
    public final com.google.android.material.slider.Slider slider;
    @NonNull
    public final android.widget.TextView appVersionText;
    @NonNull
    public final de.welravel.fragment.NumberPickerView weightPicker;
    @NonNull
    public final de.welravel.helper.UnitPickerView weightUnitPicker;

    /**
     * Parameters are positional, and seven are MaterialCardView and three are TextView. A subclass
     * that passes two of them in swapped order still compiles, and the fields then point at the
     * wrong views.
     */
    public SettingsBaseBinding(Object _bindingComponent, View _root, MaterialCardView becomeProCard,
            MaterialCardView loginCard, MaterialCardView developerInfoCard, MaterialCardView languageCard,
            MaterialCardView privacyCard, MaterialCardView restorePurchaseCard, UnitPickerView distanceUnitPicker,
            MaterialCardView instagramCard, SwitchMaterial notificationSwitch, TextView pauseSecondsText,
            TextView selectedLanguageText, Slider slider, TextView appVersionText, NumberPickerView weightPicker,
            UnitPickerView weightUnitPicker) {
        super(_bindingComponent, _root, 0);
        this.becomeProCard = becomeProCard;
        this.loginCard = loginCard;
        this.developerInfoCard = developerInfoCard;
        this.languageCard = languageCard;
        this.privacyCard = privacyCard;
        // The restorePurchaseCard parameter is stored in cardRestorePurchase, the one field whose
        // name differs from its parameter.
        this.cardRestorePurchase = restorePurchaseCard;
        this.distanceUnitPicker = distanceUnitPicker;
        this.instagramCard = instagramCard;
        this.notificationSwitch = notificationSwitch;
        this.pauseSecondsText = pauseSecondsText;
        this.selectedLanguageText = selectedLanguageText;
        this.slider = slider;
        this.appVersionText = appVersionText;
        this.weightPicker = weightPicker;
        this.weightUnitPicker = weightUnitPicker;
    }
}
