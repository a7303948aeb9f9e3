/*
 * Shows a dialog with an email field, a close button and a reset button. It is backed by a
 * LoginViewModel built from the activity's store, extras and factory, which the three producer
 * lambdas supply. onCreate sets the theme, and onCreateView inflates the layout and binds its four
 * required children, or throws. onViewCreated then opens the keyboard on the email field and gives
 * both buttons click listeners that receive this fragment. onDismiss hides the keyboard again, so
 * in this class every read of the binding must come after onCreateView has set it.
 */
package app.dialogs;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.t0_2;
import androidx.lifecycle.ViewModelLazy;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

import de.welravel.R;
import de.welravel.helper.ExtentionKt;

import java.util.LinkedHashMap;

import app.map.ActionClickListener;
import auth.LoginViewModel;
import bindings.BottomSheetDefaultBinding;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import util.ViewFinder;

public final class ResetPasswordDialog extends DialogFragment {
    public static final int INIT_MARKER = 0;
    /**
     * Holds the inflated views: null until onCreateView binds all four children, and read here
     * only through getBinding.
     */
    public BottomSheetDefaultBinding binding;
    public final LinkedHashMap cache = new LinkedHashMap();
    /**
     * ViewModelLazy resolves the view model on its first getValue, so the producers, and the
     * requireActivity calls inside them, run only then and not at construction.
     */
    public final ViewModelLazy viewModel = t0_2.b(this, Reflection.getOrCreateKotlinClass(LoginViewModel.class), new ResetPasswordDialog$ViewModelStoreProducer(this), new ResetPasswordDialog$ExtrasProducer(this), new ResetPasswordDialog$FactoryProducer(this));

    public ResetPasswordDialog() {
    }

    /**
     * Returns the binding, or throws UninitializedPropertyAccessException if onCreateView has not
     * set it yet. The throw null after that call is never reached, because the call always throws.
     */
    public final BottomSheetDefaultBinding getBinding() {
        BottomSheetDefaultBinding binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }

        return binding;
    }

    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle has to run before the dialog is created, which happens after onCreate, so the
        // alert theme is applied here.
        this.setStyle(0, R.style.Theme_AppCompat_Light_Dialog_Alert);
    }

    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        View root = this.getLayoutInflater().inflate(R.layout.dialog_reset_password, null, false);
        // id always holds the last id looked up, so when a child is missing the code falls through
        // to the throw below naming that id. For example, if button_close is found but
        // button_reset_password is absent, the message ends with the resource name of
        // button_reset_password.
        int id = R.id.button_close;
        ImageButton button_close = (ImageButton)ViewFinder.findChildViewById(id, root);
        if (button_close != null) {
            id = R.id.button_reset_password;
            MaterialButton button_reset_password = (MaterialButton)ViewFinder.findChildViewById(id, root);
            if (button_reset_password != null) {
                id = R.id.card_email_address;
                MaterialCardView card_email_address = (MaterialCardView)ViewFinder.findChildViewById(id, root);
                if (card_email_address != null) {
                    id = R.id.email_address;
                    EditText email_address = (EditText)ViewFinder.findChildViewById(id, root);
                    if (email_address != null) {
                        // The binding is built only when all four children exist, and the root
                        // must be a LinearLayout or the cast throws.
                        this.binding = new BottomSheetDefaultBinding((LinearLayout)root, button_close, button_reset_password, card_email_address, email_address);
                        Window window;
                        // Runs only when both the dialog and its window exist. ColorDrawable(0)
                        // has zero alpha, so the window background turns fully transparent and the
                        // layout draws its own shape; then the same window's soft input mode is
                        // set.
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
        }

        // Reached only when a lookup returned null; getResourceName turns that id into its
        // readable name for the message.
        String resourceName = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        EditText emailAddress = (EditText)this.getBinding().emailAddress;
        Intrinsics.checkNotNullExpressionValue(emailAddress, "binding.emailAddress");
        // Requests the keyboard on the email field as soon as the view exists; onDismiss hides it
        // again before the base dismissal.
        ExtentionKt.showKeyboard(emailAddress);
        ((ImageButton)this.getBinding().btnClose).setOnClickListener((android.view.View.OnClickListener)(new listeners.SharedClickListener2(this, 6)));
        ((MaterialButton)this.getBinding().btnResetPassword).setOnClickListener((android.view.View.OnClickListener)(new ActionClickListener(this, 2)));
    }

    public void onDestroyView() {
        super.onDestroyView();
        // Cleared together with the view, so it holds nothing when the view is created again.
        this.cache.clear();
    }

    public void onDismiss(@NonNull DialogInterface dialog) {
        Intrinsics.checkNotNullParameter(dialog, "dialog");
        // Hides the keyboard before the base dismissal runs. getBinding throws here if the dialog
        // is dismissed before onCreateView has bound the views.
        EditText emailAddress = (EditText)this.getBinding().emailAddress;
        Intrinsics.checkNotNullExpressionValue(emailAddress, "binding.emailAddress");
        ExtentionKt.hideKeyboard(emailAddress);
        super.onDismiss(dialog);
    }
}
