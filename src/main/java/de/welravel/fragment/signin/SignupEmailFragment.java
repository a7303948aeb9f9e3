/*
 * Sign-up form for an e-mail address and a password. Watchers on both fields rerun
 * updateSubmitState after each edit. It enables the action button only for an address that matches
 * Android's e-mail pattern together with a password of minimum length. Two observers bound to the
 * view lifecycle react to the LoginViewModel: a true signUpComplete leads to the verification
 * screen for a new account. A true authError restores the form and, for an already used username,
 * swaps the title text.
 */
package de.welravel.fragment.signin;

import android.graphics.PorterDuff;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.activity.e_2;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.ViewModelLazy;

import com.amplifyframework.auth.AuthException;

import listeners.SharedClickListener;

import androidx.core.content.ContextCompat;

import de.welravel.R;
import de.welravel.helper.Constants;

import java.util.LinkedHashMap;

import jc.Intrinsics;
import kotlin.jvm.internal.Lambda;
import internal.Reflection;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

import util.ViewFinder;

import navigation.ActionGlobalOpenVerifyEmailFragment;

import app.ui.binding.AbstractCardBinding;

import app.map.ActionClickListener;

import auth.LoginViewModel;

public final class SignupEmailFragment extends Fragment {

    public AbstractCardBinding binding;

    /**
     * Created on the first getViewModel call from the three getters and cached by ViewModelLazy
     * afterwards; the store getter decides which scope owns the instance.
     */
    public final ViewModelLazy viewModel = (ViewModelLazy) FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.a(LoginViewModel.class), new ViewModelStoreGetter(this), new CreationExtrasGetter(this), new ViewModelFactoryGetter(this));

    public final LinkedHashMap cache = new LinkedHashMap();

    // Enables the submit button only for a valid e-mail address and a long enough password.
    public static final void updateSubmitState(SignupEmailFragment this$0) {
        boolean z;
        // Example: a password exactly MINIMUM_PASSWORD_LENGTH characters long passes, a shorter
        // one fails.
        boolean z2 = this$0.getBinding().password.getText().length() >= Constants.MINIMUM_PASSWORD_LENGTH;
        boolean matches = Patterns.EMAIL_ADDRESS.matcher(this$0.getBinding().emailAddress.getText().toString()).matches();
        AbstractCardBinding binding = this$0.getBinding();
        if (matches && z2) {
            z = true;
        } else {
            z = false;
        }
        binding.actionButton.setEnabled(z);
        // With no activity attached, the tint step is skipped and only the button state changes.
        FragmentActivity activity = this$0.getActivity();
        if (activity != null) {
            AbstractCardBinding binding2 = this$0.getBinding();
            // The icon reflects only the password length; an invalid address leaves it in the
            // check colour while the button stays disabled.
            int color = ContextCompat.getColor(activity, z2 ? R.color.check_icon_color : R.color.check_icon_color_disabled);
            binding2.cardIcon.setColorFilter(color, PorterDuff.Mode.SRC_IN);
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        // Stored first so that getBinding on the next line finds it.
        this.binding = (AbstractCardBinding) e_2.a(inflater, "inflater", inflater, R.layout.fragment_signup_email, container, false, null, "inflate(inflater, layout\u2026 container, attachToRoot)");
        View view = getBinding().getRoot();
        return view;
    }

    @Override // androidx.fragment.app.Fragment
    public final void onDestroyView() {
        super.onDestroyView();
        this.cache.clear();
    }

    /**
     * Never returns null: if onCreateView has not yet stored the binding, control goes to
     * Intrinsics.l and the throw.
     */
    public final AbstractCardBinding getBinding() {
        AbstractCardBinding abstractCardBinding = this.binding;
        if (abstractCardBinding != null) {
            return abstractCardBinding;
        }
        Intrinsics.l("binding");
        throw null;
    }

    @Override // androidx.fragment.app.Fragment
    public final void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        // Clicks on the card and the action button are delegated to listener objects that receive
        // this fragment.
        getBinding().cardView.setOnClickListener(new ActionClickListener(this, 10));
        getBinding().actionButton.setOnClickListener(new SharedClickListener(this, 13));
        TextView emailAddress = getBinding().emailAddress;
        // Each field reruns the check after every edit, since either one can flip the result; no
        // check runs at setup, so the button starts in its layout state.
        emailAddress.addTextChangedListener(new TextWatcher() {
            @Override // android.text.TextWatcher
            public final void afterTextChanged(Editable editable) {
                SignupEmailFragment.updateSubmitState(SignupEmailFragment.this);
            }

            @Override // android.text.TextWatcher
            public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
            }

            @Override // android.text.TextWatcher
            public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
            }
        });
        TextView password = getBinding().password;
        password.addTextChangedListener(new TextWatcher() {
            @Override // android.text.TextWatcher
            public final void afterTextChanged(Editable editable) {
                SignupEmailFragment.updateSubmitState(SignupEmailFragment.this);
            }

            @Override // android.text.TextWatcher
            public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
            }

            @Override // android.text.TextWatcher
            public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
            }
        });
        // After a successful sign-up, continue to the e-mail verification screen.
        final class SignUpCompleteHandler extends Lambda implements Function1 {
            SignUpCompleteHandler() {
                super(1);
            }

            @Override
            public final Object invoke(Object obj) {
                // Only true acts; any false, including the FALSE handed to signUpComplete below,
                // returns without effect.
                if (((Boolean) obj).booleanValue()) {
                    // 8 is View.GONE, so the progress bar is hidden before navigating away.
                    SignupEmailFragment.this.getBinding().progressBar.setVisibility(8);
                    SignupEmailFragment.this.getViewModel().signUpComplete.k(Boolean.FALSE);
                    // The verification screen is told that the reason is a new account.
                    ActionGlobalOpenVerifyEmailFragment action = new ActionGlobalOpenVerifyEmailFragment(Constants.VerificationReason.NEW_ACCOUNT);
                    ViewFinder.findNavController(SignupEmailFragment.this).navigate(action);
                }
                return Unit.INSTANCE;
            }
        }
        // Tied to the view lifecycle owner, so the observer stops with the view, and a recreated
        // view registers a fresh one instead of stacking copies.
        getViewModel().signUpComplete.observe(getViewLifecycleOwner(), new LiveDataObserver(new SignUpCompleteHandler()));
        // On a sign-up error, show the form again and explain an already registered address.
        final class AuthErrorHandler extends Lambda implements Function1 {
            AuthErrorHandler() {
                super(1);
            }

            @Override
            public final Object invoke(Object obj) {
                if (((Boolean) obj).booleanValue()) {
                    SignupEmailFragment signupEmailFragment = SignupEmailFragment.this;
                    signupEmailFragment.getBinding().progressBar.setVisibility(8);
                    // 0 is View.VISIBLE: the form comes back so the user can correct the input.
                    signupEmailFragment.getBinding().rootLayout.setVisibility(0);
                    AuthException authException = signupEmailFragment.getViewModel().lastError;
                    if (authException != null) {
                        // Only an existing-username error changes the title; other exception types
                        // just restore the form.
                        if (authException instanceof AuthException.UsernameExistsException) {
                            AbstractCardBinding binding = signupEmailFragment.getBinding();
                            binding.titleText.setText(signupEmailFragment.getText(R.string.already_registered_exception));
                        }
                    } else {
                        // Reached when authError is true but lastError is unset.
                        Intrinsics.l("signUpException");
                        throw null;
                    }
                }
                return Unit.INSTANCE;
            }
        }
        getViewModel().authError.observe(getViewLifecycleOwner(), new LiveDataObserver(new AuthErrorHandler()));
    }

    public final LoginViewModel getViewModel() {
        return (LoginViewModel) this.viewModel.getValue();
    }
}
