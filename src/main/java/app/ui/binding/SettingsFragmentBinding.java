/*
 * Connects the settings screen layout to SettingsBaseBinding. The public constructor has
 * mapBindings collect forty-nine view slots. The private constructor picks fifteen of them for the
 * base fields, clears the root's tag, registers itself on the root and marks itself dirty. The
 * layout binds no variables and watches no fields, so the remaining methods only manage one
 * dirty-flag word, guarded by the binding's own lock, that says whether a rebind is pending.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.slider.Slider;
import com.google.android.material.switchmaterial.SwitchMaterial;

import de.welravel.fragment.NumberPickerView;
import de.welravel.helper.UnitPickerView;

public final class SettingsFragmentBinding extends SettingsBaseBinding {

    public static final SparseIntArray sViewsWithIds;
    // state variables
    public long mDirtyFlags = -1L;

    static {
        // Many ids here, such as welravel_icon or textView44, fill slots that no field keeps. Their
        // slot numbers still count toward the array size.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(de.welravel.R.id.button_login, 1);
        sViewsWithIds.put(de.welravel.R.id.profile_picture_settings, 2);
        sViewsWithIds.put(de.welravel.R.id.settings_signin_title, 3);
        sViewsWithIds.put(de.welravel.R.id.settings_signin_description, 4);
        sViewsWithIds.put(de.welravel.R.id.right_arrow_login, 5);
        sViewsWithIds.put(de.welravel.R.id.become_pro_card, 6);
        sViewsWithIds.put(de.welravel.R.id.welravel_icon, 7);
        sViewsWithIds.put(de.welravel.R.id.textView44, 8);
        sViewsWithIds.put(de.welravel.R.id.right_arrow, 9);
        sViewsWithIds.put(de.welravel.R.id.instagram_card, 10);
        sViewsWithIds.put(de.welravel.R.id.insta_icon, 11);
        sViewsWithIds.put(de.welravel.R.id.textView43, 12);
        sViewsWithIds.put(de.welravel.R.id.right_arrow2, 13);
        sViewsWithIds.put(de.welravel.R.id.weight_unit, 14);
        sViewsWithIds.put(de.welravel.R.id.weight_unit_title, 15);
        sViewsWithIds.put(de.welravel.R.id.weight_unit_desc, 16);
        sViewsWithIds.put(de.welravel.R.id.weight, 17);
        sViewsWithIds.put(de.welravel.R.id.weight_title, 18);
        sViewsWithIds.put(de.welravel.R.id.weight_desc, 19);
        sViewsWithIds.put(de.welravel.R.id.distance_unit, 20);
        sViewsWithIds.put(de.welravel.R.id.distance_title, 21);
        sViewsWithIds.put(de.welravel.R.id.distance_desc, 22);
        sViewsWithIds.put(de.welravel.R.id.card_language, 23);
        sViewsWithIds.put(de.welravel.R.id.language_icon, 24);
        sViewsWithIds.put(de.welravel.R.id.selected_language_tv, 25);
        sViewsWithIds.put(de.welravel.R.id.language_title, 26);
        sViewsWithIds.put(de.welravel.R.id.language_desc, 27);
        sViewsWithIds.put(de.welravel.R.id.notification_sound, 28);
        sViewsWithIds.put(de.welravel.R.id.notification_title, 29);
        sViewsWithIds.put(de.welravel.R.id.notification_desc, 30);
        sViewsWithIds.put(de.welravel.R.id.pause_seconds, 31);
        sViewsWithIds.put(de.welravel.R.id.slider, 32);
        sViewsWithIds.put(de.welravel.R.id.card_privacy, 33);
        sViewsWithIds.put(de.welravel.R.id.privacy, 34);
        sViewsWithIds.put(de.welravel.R.id.privacy_title, 35);
        sViewsWithIds.put(de.welravel.R.id.privacy_desc, 36);
        sViewsWithIds.put(de.welravel.R.id.card_developer_info, 37);
        sViewsWithIds.put(de.welravel.R.id.btn_developer_info, 38);
        sViewsWithIds.put(de.welravel.R.id.dev_info_title, 39);
        sViewsWithIds.put(de.welravel.R.id.dev_description, 40);
        sViewsWithIds.put(de.welravel.R.id.imageView4, 41);
        sViewsWithIds.put(de.welravel.R.id.textView, 42);
        sViewsWithIds.put(de.welravel.R.id.imageView7, 43);
        sViewsWithIds.put(de.welravel.R.id.card_restore_purchase, 44);
        sViewsWithIds.put(de.welravel.R.id.restore, 45);
        sViewsWithIds.put(de.welravel.R.id.restore_title, 46);
        sViewsWithIds.put(de.welravel.R.id.restore_desc, 47);
        sViewsWithIds.put(de.welravel.R.id.tv_app_version, 48);
    }

    public SettingsFragmentBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 49 is the highest slot (48, for tv_app_version) plus one. Slot 0 is the root
        // ConstraintLayout, which mapBindings places without an id entry.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 49, null, sViewsWithIds));
    }

    private SettingsFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the alphabetical order of the ids, not slot order, and line up one to
        // one with the base parameters. For example, slot 6 (become_pro_card) becomes
        // becomeProCard, slot 1 (button_login) becomes loginCard and slot 14 (weight_unit) becomes
        // weightUnitPicker. A new base field needs a new argument at the matching position.
        super(bindingComponent, root, (MaterialCardView) bindings[6], (MaterialCardView) bindings[1],
                (MaterialCardView) bindings[37], (MaterialCardView) bindings[23], (MaterialCardView) bindings[33],
                (MaterialCardView) bindings[44], (UnitPickerView) bindings[20], (MaterialCardView) bindings[10],
                (SwitchMaterial) bindings[28], (TextView) bindings[31], (TextView) bindings[25],
                (Slider) bindings[32], (TextView) bindings[48], (NumberPickerView) bindings[17],
                (UnitPickerView) bindings[14]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Stores the binding on the root view under the dataBinding id, so the binding can later
        // be looked up from that view.
        root.setTag(de.welravel.R.id.dataBinding, this);
        // The field initializer has already set mDirtyFlags to -1, and this replaces it with 1. A
        // newly built binding therefore reports pending work until its first executeBindings.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Only clears the flag: there are no bound expressions, so a rebind changes no view.
            mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Returns true from construction, or from any invalidateAll, until executeBindings
            // clears the flag.
            if (mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        // requestRebind schedules the pass that calls executeBindings. The flag is set first,
        // under the lock, so that pass sees it.
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable id is accepted, so every call reports the variable as not handled.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields are registered, so no field change ever requests a rebind.
        return false;
    }
}
