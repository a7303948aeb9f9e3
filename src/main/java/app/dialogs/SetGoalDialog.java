/*
 * Shows a goal-entry dialog: an input field, a unit label chosen by ride type, and close, cancel
 * and confirm buttons wired to click listeners that receive this fragment. The ride type and
 * listener arrive only through the two-argument constructor and sit in final fields. onCreate
 * applies the theme, and onCreateView inflates the layout and binds its five required children, or
 * throws naming the missing one. onViewCreated opens the keyboard and fills in the unit label, and
 * onDismiss hides the keyboard before the base dismissal. Listener declares one callback for
 * cancelling and one for confirming.
 */
package app.dialogs;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.google.android.material.button.MaterialButton;

import de.welravel.R;
import de.welravel.helper.App;
import de.welravel.helper.Constants;
import de.welravel.helper.Counter;
import de.welravel.helper.ExtentionKt;

import java.util.LinkedHashMap;

import org.jetbrains.annotations.NotNull;

import app.map.ActionClickListener;
import app.map.FragmentActionClickListener;
import app.map.RideLimitInputListener;
import app.ui.binding.SetGoalBinding;
import kotlin.jvm.internal.Intrinsics;
import util.ViewFinder;

public final class SetGoalDialog extends DialogFragment {
    public static final int INIT_MARKER = 0;
    public SetGoalBinding binding;
    public final LinkedHashMap cache = new LinkedHashMap();
    /**
     * Null for a dialog built through the no-argument constructor; the two-argument constructor
     * assigns its RideLimitInputListener here.
     */
    public final SetGoalDialog.Listener listener;
    /**
     * Chooses the unit label in onViewCreated, and is never null because the constructor checks
     * it.
     */
    @NotNull
    public final Counter.RideType rideType;

    /**
     * Used when the system re-creates the dialog, as after a rotation. The ride type and listener
     * are not kept, so the dialog closes at once (onCreate).
     */
    public SetGoalDialog() {
        this(Counter.RideType.FREE_RIDE, null);
    }

    public SetGoalDialog(@NotNull Counter.RideType rideType, RideLimitInputListener listener) {
        // A null ride type throws NullPointerException here, so the switch in onViewCreated never
        // sees null, which would throw there instead.
        Intrinsics.checkNotNullParameter(rideType, "rideType");
        this.rideType = rideType;
        this.listener = listener;
    }

    /**
     * Returns the binding, or throws UninitializedPropertyAccessException before onCreateView has
     * set it; the throw null is never reached.
     */
    public final SetGoalBinding getBinding() {
        SetGoalBinding binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }

        return binding;
    }

    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Re-created by the system, without its ride type and listener.
        if (savedInstanceState != null) dismiss();
        // setStyle has to run before the dialog is created, so the alert theme is applied here,
        // after the dismiss check.
        this.setStyle(0, R.style.Theme_AppCompat_Light_Dialog_Alert);
    }

    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        View root = this.getLayoutInflater().inflate(R.layout.set_goal_dialog, null, false);
        // id always holds the last id looked up, so a missing child falls through to the throw
        // that names it. For example, if button_cancel and button_close are found but
        // button_confirm is absent, the message names button_confirm.
        int id = R.id.button_cancel;
        MaterialButton button_cancel = (MaterialButton)ViewFinder.findChildViewById(id, root);
        if (button_cancel != null) {
            id = R.id.button_close;
            ImageButton button_close = (ImageButton)ViewFinder.findChildViewById(id, root);
            if (button_close != null) {
                id = R.id.button_confirm;
                MaterialButton button_confirm = (MaterialButton)ViewFinder.findChildViewById(id, root);
                if (button_confirm != null) {
                    id = R.id.input;
                    EditText input = (EditText)ViewFinder.findChildViewById(id, root);
                    if (input != null) {
                        id = R.id.unit;
                        TextView unit = (TextView)ViewFinder.findChildViewById(id, root);
                        if (unit != null) {
                            // The binding is built only when all five children exist, and the root
                            // must be a LinearLayout or the cast throws.
                            this.binding = new SetGoalBinding((LinearLayout)root, button_cancel, button_close, button_confirm, input, unit);
                            Window window;
                            // Runs only when both the dialog and its window exist.
                            // ColorDrawable(0) has zero alpha, so the background turns fully
                            // transparent; then the soft input mode is set on the same window.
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

                            LinearLayout rootLayout = this.getBinding().root;
                            Intrinsics.checkNotNullExpressionValue(rootLayout, "binding.root");
                            return (View)rootLayout;
                        }
                    }
                }
            }
        }

        // Reached only when a lookup returned null; getResourceName gives the readable name of the
        // last id tried.
        String resourceName = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        EditText input = this.getBinding().input;
        Intrinsics.checkNotNullExpressionValue(input, "binding.input");
        // Requests the keyboard on the input field as soon as the view exists; onDismiss hides it
        // again.
        ExtentionKt.showKeyboard(input);
        // Starts empty, so a ride type outside the three cases below, such as FREE_RIDE, leaves
        // the unit label blank.
        String text = "";
        switch(this.rideType) {
            case TIME:
                text = "min";
                break;
            case DISTANCE:
                SharedPreferences preferences = App.Companion.getPreferences();
                // Reads the unit stored under distance_unit in the app preferences, and falls back
                // to the string form of the km constant when nothing is stored.
                text = preferences.getString("distance_unit", Constants.DistanceUnit.km.toString());
                break;
            case CALORIES:
                // The last case, so no break is needed before the switch ends.
                text = this.getString(R.string.kcal);
        }

        this.getBinding().unit.setText(text);
        // Close, cancel and confirm each get a different listener class with its own int argument,
        // and every one receives this fragment.
        this.getBinding().btnClose.setOnClickListener((android.view.View.OnClickListener)(new ActionClickListener(this, 4)));
        this.getBinding().btnCancel.setOnClickListener((android.view.View.OnClickListener)(new listeners.SharedClickListener(this, 5)));
        this.getBinding().btnConfirm.setOnClickListener((android.view.View.OnClickListener)(new FragmentActionClickListener(this, 5)));
    }

    public void onDestroyView() {
        super.onDestroyView();
        // Cleared together with the view, so it holds nothing when the view is created again.
        this.cache.clear();
    }

    public void onDismiss(@NonNull DialogInterface dialog) {
        Intrinsics.checkNotNullParameter(dialog, "dialog");
        // getBinding throws here if the dialog is dismissed before onCreateView has bound the
        // views; otherwise the keyboard is hidden before the base dismissal.
        EditText input = this.getBinding().input;
        Intrinsics.checkNotNullExpressionValue(input, "binding.input");
        ExtentionKt.hideKeyboard(input);
        super.onDismiss(dialog);
    }

    /**
     * Callbacks for the two outcomes; onConfirm takes a String value and onCancel takes nothing.
     */
    public interface Listener {
        void onCancel();

        void onConfirm(String value);
    }
}
