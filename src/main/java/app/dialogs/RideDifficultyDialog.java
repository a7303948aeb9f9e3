/*
 * Shows a dialog with a difficulty slider and cancel and OK buttons, backed by a
 * RideDetailsViewModel built from the activity's store, extras and factory. onCreate sets the
 * theme, and onCreateView inflates the layout, binds its three required children or throws, and
 * prepares the window. onViewCreated then reads the current ride's difficulty from the view model
 * into the slider and wires both buttons to listeners that receive this fragment. The binding is
 * set only in onCreateView, so in this class every read through getBinding must come after it.
 */
package app.dialogs;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.t0_2;
import androidx.lifecycle.ViewModelLazy;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.slider.Slider;

import de.welravel.R;

import java.util.LinkedHashMap;

import app.map.FragmentActionClickListener;
import formatters.LabelFormatterGroup;
import app.ui.binding.IncludedLayoutBinding;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import pickers.NumberPickerBinding;
import viewmodel.RideDetailsViewModel;
import util.ViewFinder;

public final class RideDifficultyDialog extends DialogFragment {
    public static final int INIT_MARKER = 0;
    /**
     * Holds the inflated views: null until onCreateView finds every required child, and read here
     * only through getBinding.
     */
    public NumberPickerBinding binding;
    public final LinkedHashMap cache = new LinkedHashMap();
    /**
     * ViewModelLazy resolves the view model on its first getValue, in onViewCreated, so the
     * producers reach the activity only then.
     */
    public final ViewModelLazy viewModel = t0_2.b(this, Reflection.getOrCreateKotlinClass(RideDetailsViewModel.class), new RideDifficultyDialog$ViewModelStoreProducer(this), new RideDifficultyDialog$ExtrasProducer(this), new RideDifficultyDialog$FactoryProducer(this));

    public RideDifficultyDialog() {
    }

    /**
     * Returns the binding, or throws UninitializedPropertyAccessException before onCreateView has
     * set it; the throw null is never reached.
     */
    public final NumberPickerBinding getBinding() {
        NumberPickerBinding binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }

        return binding;
    }

    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle has to run before the dialog is created, so the alert theme is applied in
        // onCreate.
        this.setStyle(0, R.style.Theme_AppCompat_Light_Dialog_Alert);
    }

    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        View view = this.getLayoutInflater().inflate(R.layout.dialog_ride_difficulty, null, false);
        // id always holds the last id looked up, so a missing child falls through to the throw
        // naming it. For example, if btn_cancel is found but btn_ok is missing, the message names
        // btn_ok.
        int id = R.id.btn_cancel;
        MaterialButton btn_cancel = (MaterialButton)ViewFinder.findChildViewById(id, view);
        if (btn_cancel != null) {
            id = R.id.btn_ok;
            MaterialButton btn_ok = (MaterialButton)ViewFinder.findChildViewById(id, view);
            if (btn_ok != null) {
                id = R.id.slider_layout;
                View sliderLayout = ViewFinder.findChildViewById(id, view);
                if (sliderLayout != null) {
                    // The slider lives in an included layout, so that child is bound separately
                    // and nested inside the outer binding.
                    IncludedLayoutBinding sliderBinding = IncludedLayoutBinding.bind(sliderLayout);
                    this.binding = new NumberPickerBinding((LinearLayout)view, btn_cancel, btn_ok, sliderBinding);
                    Window window;
                    // Runs only when both the dialog and its window exist. ColorDrawable(0) has
                    // zero alpha, so the window background turns fully transparent; then the soft
                    // input mode is set on the same window.
                    if (this.getDialog() != null) {
                        Dialog dialog = this.getDialog();
                        Intrinsics.checkNotNull(dialog);
                        if (dialog.getWindow() != null) {
                            dialog = this.getDialog();
                            Intrinsics.checkNotNull(dialog);
                            window = dialog.getWindow();
                            Intrinsics.checkNotNull(window);
                            window.setBackgroundDrawable(new ColorDrawable(0));
                            dialog = this.getDialog();
                            Intrinsics.checkNotNull(dialog);
                            window = dialog.getWindow();
                            Intrinsics.checkNotNull(window);
                            window.setSoftInputMode(4);
                        }
                    }

                    LinearLayout rootLayout = (LinearLayout)this.getBinding().root;
                    Intrinsics.checkNotNullExpressionValue(rootLayout, "binding.root");
                    return (View)rootLayout;
                }
            }
        }

        // Reached only when a lookup returned null; the resource name of the last id tried goes
        // into the message.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        // After the base call, the slider gets a LabelFormatterGroup and is set to the ride's
        // difficulty times 50, so a difficulty of 2 shows as 100. Slider.setValue throws if that
        // product falls outside the slider's range or off its step size. Cancel and OK then get
        // listeners that receive this fragment.
        super.onViewCreated(view, savedInstanceState);
        ((Slider)((IncludedLayoutBinding)this.getBinding().sliderLayout).sliderDifficulty).setLabelFormatter(new LabelFormatterGroup(8));
        ((Slider)((IncludedLayoutBinding)this.getBinding().sliderLayout).sliderDifficulty).setValue(((RideDetailsViewModel)this.viewModel.getValue()).getRide().getDifficulty() * (float)50);
        ((MaterialButton)this.getBinding().btnCancel).setOnClickListener((android.view.View.OnClickListener)(new FragmentActionClickListener(this, 3)));
        ((MaterialButton)this.getBinding().btnOk).setOnClickListener((android.view.View.OnClickListener)(new listeners.SharedClickListener2(this, 7)));
    }

    public void onDestroyView() {
        super.onDestroyView();
        // Cleared together with the view, so it holds nothing when the view is created again.
        this.cache.clear();
    }
}
