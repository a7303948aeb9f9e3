/*
 * Lets the user set body weight and its unit during onboarding and keeps both in the app
 * preferences. onViewCreated restyles the NumberPickerView in the binding, sends unit-button
 * clicks to an ActionClickListener and sends number clicks to WeightPickerLauncher. That launcher
 * opens a bottom sheet whose choice comes back through WeightProgressListener. onResume loads
 * weight and unit into the picker and button, and onPause writes them back, so the values survive
 * leaving and returning to the page. Each binding access throws Kotlin's uninitialized-property
 * exception if binding was never assigned.
 */
package app.onboarding;

import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;

import de.welravel.R;
import de.welravel.fragment.NumberPickerView;
import de.welravel.helper.App;
import de.welravel.helper.Constants;

import java.util.LinkedHashMap;

import kotlin.jvm.internal.Intrinsics;

import app.map.ActionClickListener;
import app.ui.binding.WeightPickerBinding;

public final class SettingsOnboardingFragment extends Fragment {

    public static final int INIT_MARKER = 0;

    public final LinkedHashMap viewCache;

    /**
     * Assigned in onCreateView and never cleared, so WeightPickerLauncher and
     * WeightProgressListener, which read it through their fragment reference, see the last
     * inflated layout.
     */
    public WeightPickerBinding binding;

    public SettingsOnboardingFragment() {
        this.viewCache = new LinkedHashMap();
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        this.viewCache.clear();
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // the helper also checks the inflater for null
        ViewDataBinding inflated = androidx.activity.e_2.a(layoutInflater, "inflater", layoutInflater, R.layout.fragment_settings_on_boarding, viewGroup, false, null, "inflate(inflater, layout\u2026 container, attachToRoot)");
        this.binding = (WeightPickerBinding) inflated;
        inflated.setLifecycleOwner(this);
        WeightPickerBinding weightPickerBinding = this.binding;
        if (weightPickerBinding != null) {
            View view = weightPickerBinding.getRoot();
            Intrinsics.checkNotNullExpressionValue(view, "binding.root");
            return view;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        WeightPickerBinding weightPickerBinding = this.binding;
        if (weightPickerBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // Both step buttons get the green tint and the number field the on-primary text color;
        // each view is looked up by id through the picker's _$_findCachedViewById.
        NumberPickerView pickerView = weightPickerBinding.pickerView;
        ((ImageButton) pickerView._$_findCachedViewById(R.id.btn_less))
                .setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(pickerView.getContext(), R.color.cl_green)));
        ((ImageButton) pickerView._$_findCachedViewById(R.id.btn_more))
                .setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(pickerView.getContext(), R.color.cl_green)));
        ((TextView) pickerView._$_findCachedViewById(R.id.edit_progress))
                .setTextColor(ContextCompat.getColor(pickerView.getContext(), R.color.cl_on_primary));
        WeightPickerBinding weightPickerBinding2 = this.binding;
        if (weightPickerBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        NumberPickerView pickerView2 = weightPickerBinding2.pickerView;
        Typeface typeface = ResourcesCompat.getFont(pickerView2.getContext(), R.font.campton_medium);
        // unit 2 is TypedValue.COMPLEX_UNIT_SP
        ((TextView) pickerView2._$_findCachedViewById(R.id.edit_progress)).setTextSize(2, 24.0f);
        ((TextView) pickerView2._$_findCachedViewById(R.id.edit_progress)).setTypeface(typeface);
        WeightPickerBinding weightPickerBinding3 = this.binding;
        if (weightPickerBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        View.OnClickListener actionClickListener = new ActionClickListener(this, 5);
        weightPickerBinding3.weightUnitButton.setOnClickListener(actionClickListener);
        WeightPickerBinding weightPickerBinding4 = this.binding;
        if (weightPickerBinding4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // On a number click, WeightPickerLauncher reads binding again at that moment rather than
        // keeping this picker instance.
        weightPickerBinding4.pickerView.setNumberClickListener(new WeightPickerLauncher(this));
    }

    @Override
    public final void onPause() {
        super.onPause();
        // One editor collects both values, so a single apply stores them together; apply updates
        // memory at once and writes to disk in the background.
        SharedPreferences.Editor edit = App.Companion.getPreferences().edit();
        WeightPickerBinding weightPickerBinding = this.binding;
        if (weightPickerBinding != null) {
            // The weight is the picker's integer progress. The unit is stored as the button's
            // current text, so whatever label the button shows, such as kg, becomes the saved
            // unit.
            SharedPreferences.Editor edit2 = edit.putInt("weight", weightPickerBinding.pickerView.getProgress());
            WeightPickerBinding weightPickerBinding2 = this.binding;
            if (weightPickerBinding2 != null) {
                // If the second read finds no binding, the exception comes before apply, so
                // neither value is written.
                edit2.putString("weight_unit", weightPickerBinding2.weightUnitButton.getText().toString()).apply();
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        WeightPickerBinding weightPickerBinding = this.binding;
        if (weightPickerBinding != null) {
            // On the first run nothing is stored yet, so the picker starts at 70 and the button
            // shows Constants.WeightUnit.kg as text.
            weightPickerBinding.pickerView.setProgress(App.Companion.getPreferences().getInt("weight", 70));
            WeightPickerBinding weightPickerBinding2 = this.binding;
            if (weightPickerBinding2 != null) {
                weightPickerBinding2.weightUnitButton.setText(App.Companion.getPreferences().getString("weight_unit", Constants.WeightUnit.kg.toString()));
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }
}
