/*
 * Screen where a user types a new password twice. Watchers on both fields rerun updateSubmitState
 * after each edit. That method enables the confirm button only when the first entry meets the
 * minimum length and both entries are equal, and tints the requirement icon by length alone.
 * Clicks on the close and confirm buttons go to shared listener classes, and the LoginViewModel is
 * obtained lazily through the store, extras and factory getters.
 */
package de.welravel.fragment.signin;

import android.graphics.PorterDuff;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.activity.e_2;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.ViewModelLazy;

import listeners.SharedClickListener;

import androidx.core.content.ContextCompat;

import de.welravel.R;
import de.welravel.helper.Constants;

import java.util.LinkedHashMap;

import jc.Intrinsics;
import internal.Reflection;

import app.ui.binding.AbstractNewPasswordBinding;

import app.map.FragmentActionClickListener;

import auth.LoginViewModel;

public final class NewPasswordFragment extends Fragment {

    public static final int zeroValue = 0;

    public AbstractNewPasswordBinding binding;

    /**
     * Built on first use from the three getters and cached by ViewModelLazy afterwards; the store
     * comes from ViewModelStoreGetter rather than this fragment, so that getter decides which
     * scope owns the instance.
     */
    public final ViewModelLazy viewModel = (ViewModelLazy) FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.a(LoginViewModel.class), new ViewModelStoreGetter(this), new CreationExtrasGetter(this), new ViewModelFactoryGetter(this));

    public final LinkedHashMap cache = new LinkedHashMap();

    // Enables the confirm button only when the password is long enough and both entries match.
    public static final void updateSubmitState(NewPasswordFragment this$0) {
        boolean z;
        // Example: a new password exactly MINIMUM_PASSWORD_LENGTH characters long passes, one
        // character shorter fails.
        boolean z2 = this$0.getBinding().newPassword.getText().length() >= Constants.MINIMUM_PASSWORD_LENGTH;
        // The texts are compared as strings, so two empty fields count as equal; they still fail
        // the length rule unless the minimum is zero.
        boolean z3 = Intrinsics.areEqual(this$0.getBinding().newPassword.getText().toString(), this$0.getBinding().confirmNewPassword.getText().toString());
        AbstractNewPasswordBinding binding = this$0.getBinding();
        if (z2 && z3) {
            z = true;
        } else {
            z = false;
        }
        binding.confirmNewPasswordButton.setEnabled(z);
        // getActivity is null while the fragment is detached; then only the button state changes
        // and the tint is skipped, since ContextCompat.getColor needs a context.
        FragmentActivity activity = this$0.getActivity();
        if (activity != null) {
            AbstractNewPasswordBinding binding2 = this$0.getBinding();
            // The icon tracks only the length rule: long enough entries that differ leave the
            // button disabled but the icon in its check colour.
            int color = ContextCompat.getColor(activity, z2 ? R.color.check_icon_color : R.color.check_icon_color_disabled);
            binding2.passwordRequirementIcon.setColorFilter(color, PorterDuff.Mode.SRC_IN);
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        // The binding must be stored before getBinding runs on the next line, or getBinding would
        // fail.
        this.binding = (AbstractNewPasswordBinding) e_2.a(inflater, "inflater", inflater, R.layout.fragment_new_password, container, false, null, "inflate(inflater, layout\u2026 container, attachToRoot)");
        View view = getBinding().getRoot();
        return view;
    }

    @Override // androidx.fragment.app.Fragment
    public final void onDestroyView() {
        super.onDestroyView();
        this.cache.clear();
    }

    /**
     * Never returns null: before onCreateView has stored the binding, control reaches Intrinsics.l
     * and the throw instead.
     */
    public final AbstractNewPasswordBinding getBinding() {
        AbstractNewPasswordBinding abstractNewPasswordBinding = this.binding;
        if (abstractNewPasswordBinding != null) {
            return abstractNewPasswordBinding;
        }
        Intrinsics.l("binding");
        throw null;
    }

    @Override // androidx.fragment.app.Fragment
    public final void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        getBinding().closeButton.setOnClickListener(new SharedClickListener(this, 10));
        getBinding().confirmNewPasswordButton.setOnClickListener(new FragmentActionClickListener(this, 8));
        TextView newPassword = getBinding().newPassword;
        // Both fields run the same check after each edit because the match rule depends on both;
        // no check runs here at setup, so the button keeps its layout state until the first edit.
        newPassword.addTextChangedListener(new TextWatcher() {
            @Override // android.text.TextWatcher
            public final void afterTextChanged(Editable editable) {
                NewPasswordFragment.updateSubmitState(NewPasswordFragment.this);
            }

            @Override // android.text.TextWatcher
            public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
            }

            @Override // android.text.TextWatcher
            public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
            }
        });
        TextView confirmNewPassword = getBinding().confirmNewPassword;
        confirmNewPassword.addTextChangedListener(new TextWatcher() {
            @Override // android.text.TextWatcher
            public final void afterTextChanged(Editable editable) {
                NewPasswordFragment.updateSubmitState(NewPasswordFragment.this);
            }

            @Override // android.text.TextWatcher
            public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
            }

            @Override // android.text.TextWatcher
            public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
            }
        });
    }
}
