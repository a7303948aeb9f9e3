/*
 * Routes clicks from unrelated screens through one listener. The constructor fixes which screen
 * object target holds and which button kind stands for, and onClick casts target to the class that
 * kind expects, so a mismatched pair throws ClassCastException at the first tap. Kinds without a
 * case fall through the switch and do nothing. The sign-in and sign-up kinds hand their outcome to
 * consumer objects built around the screen's LoginViewModel, so results arrive later through those
 * objects, not in onClick.
 */
package listeners;

import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.navigation.fragment.NavHostFragment;

import com.amplifyframework.auth.AuthProvider;
import com.amplifyframework.auth.AuthUserAttributeKey;
import com.amplifyframework.auth.options.AuthSignUpOptions;
import com.amplifyframework.core.Amplify;

import java.util.Calendar;

import app.dialogs.RenameRideDialog;
import app.dialogs.SetGoalDialog;
import app.ui.binding.AbstractCardBinding;
import auth.ErrorConsumer;
import auth.LoginViewModel;
import auth.SignInConsumer;
import auth.SignUpConsumer;
import auth.ViewModelCallback;
import de.welravel.R;
import de.welravel.fragment.history.HistoryFragment;
import de.welravel.fragment.signin.NewPasswordFragment;
import de.welravel.fragment.signin.SigninFragment;
import de.welravel.fragment.signin.SigninOptionsFragment;
import de.welravel.fragment.signin.SignupEmailFragment;

/**
 * Click handlers of several screens in one class: kind picks the button.
 * 3 rename dialog cancel, 5 goal dialog cancel, 6 history previous month, 10 new-password close,
 * 11 e-mail sign-in screen's Google button, 12 "already registered" on the sign-in options,
 * 13 sign-up submit.
 */
public final class SharedClickListener implements View.OnClickListener {
    /**
     * Held as Object and cast in each case, so its class must match what kind expects.
     */
    public final Object target;
    public final int kind;

    public SharedClickListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 3:
                ((RenameRideDialog) this.target).dismiss();
                return;
            // The listener hears of the cancel before the dialog is dismissed.
            case 5: {
                SetGoalDialog dialog = (SetGoalDialog) this.target;
                dialog.listener.onCancel();
                dialog.dismiss();
                return;
            }
            case 6: {
                // The twin of the next-month button, one month back and bounded by minDate.
                HistoryFragment historyFragment = (HistoryFragment) this.target;
                Object current = historyFragment.getViewModel().selectedMonth.getValue();
                // A missing value fails instanceof, so a tap before any month is selected does
                // nothing.
                if (current instanceof Calendar) {
                    // Cloned so the Calendar still held by selectedMonth is not moved back in
                    // place.
                    Calendar previousMonth = (Calendar) ((Calendar) current).clone();
                    previousMonth.add(Calendar.MONTH, -1);
                    // Set before the bound check, so it stays true even when the earlier month is
                    // refused.
                    historyFragment.getViewModel().monthChanged = true;
                    // updatePreviousMonthButton decides whether the move is allowed; only when it
                    // returns true is the earlier month passed to selectedMonth.k.
                    if (historyFragment.updatePreviousMonthButton()) {
                        historyFragment.getViewModel().selectedMonth.k(previousMonth);
                    }
                }
                return;
            }
            case 10:
                // Pops the new-password screen off the navigation back stack.
                NavHostFragment.findNavController((NewPasswordFragment) this.target).popBackStack();
                return;
            case 11: {
                SigninFragment fragment = (SigninFragment) this.target;
                FragmentActivity activity = fragment.getActivity();
                // A fragment no longer attached has no activity, and the tap is then ignored.
                if (activity != null) {
                    // The web sign-in needs the hosting activity; success goes to a SignInConsumer
                    // on the fragment's view model, failure to an ErrorConsumer.
                    Amplify.Auth.signInWithSocialWebUI(AuthProvider.google(), activity,
                            new SignInConsumer(fragment.getViewModel(), true), new ErrorConsumer(1));
                }
                return;
            }
            case 12:
                NavHostFragment.findNavController((SigninOptionsFragment) this.target).navigate(R.id.signinFragment);
                return;
            case 13: {
                // The password is kept for the sign-in that follows the e-mail code check.
                SignupEmailFragment fragment = (SignupEmailFragment) this.target;
                AbstractCardBinding binding = fragment.getBinding();
                LoginViewModel viewModel = fragment.getViewModel();
                // Both fields are taken exactly as typed, without trimming; the same e-mail serves
                // as the username and as the email attribute.
                String email = binding.emailAddress.getText().toString();
                String password = binding.password.getText().toString();
                // The code-confirm button (SharedClickListener2 kind 9) reads viewModel.email back
                // for confirmSignUp, so it must be stored before that screen is reached.
                viewModel.email = email;
                viewModel.newPassword = password;
                // The form is hidden and the progress bar shown; nothing in this method restores
                // them, that is left to the result callbacks.
                binding.rootLayout.setVisibility(View.GONE);
                binding.progressBar.setVisibility(View.VISIBLE);
                AuthSignUpOptions options = AuthSignUpOptions.builder()
                        .userAttribute(AuthUserAttributeKey.email(), email)
                        .build();
                Amplify.Auth.signUp(email, password, options, new SignUpConsumer(viewModel), new ViewModelCallback(viewModel, 0));
                return;
            }
        }
    }
}
