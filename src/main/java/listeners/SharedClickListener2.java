/*
 * A second click router with the same shape as SharedClickListener: target is cast to the class
 * its kind expects, and kinds without a case do nothing. Most cases only dismiss a dialog or pop a
 * screen. Kind 5 reports the picked number before dismissing, kind 7 writes the new difficulty
 * through a Realm transaction, and kind 9 sends the e-mail code to the auth service and leaves the
 * outcome to callbacks built on the LoginViewModel.
 */
package listeners;

import android.view.View;

import androidx.navigation.fragment.NavHostFragment;

import com.amplifyframework.core.Amplify;

import app.dialogs.NumberPickerBottomSheet;
import app.dialogs.OptionsBottomSheet;
import app.dialogs.ResetPasswordDialog;
import app.dialogs.RideDifficultyDialog;
import app.ui.binding.ConfirmationBindingBase;
import auth.AuthErrorConsumer;
import auth.FlagAction;
import auth.LoginViewModel;
import auth.SessionConsumer;
import auth.ViewModelCallback;
import de.welravel.fragment.RidePickerFragment;
import de.welravel.fragment.signin.SigninFragment;
import de.welravel.fragment.signin.VerifyEmailFragment;
import de.welravel.helper.App;
import de.welravel.helper.Constants;
import de.welravel.model.Ride;
import app.ui.binding.IncludedLayoutBinding;
import com.google.android.material.slider.Slider;
import io.realm.Realm;
import transactions.RealmTransaction;
import viewmodel.RideDetailsViewModel;

/**
 * Click handlers of several screens in one class: kind picks the button.
 * 2 ride picker's distance pro badge, 4 options sheet cancel, 5 number picker select, 6 reset
 * password dialog close, 7 difficulty dialog OK, 8 e-mail sign-in close, 9 e-mail code confirm.
 */
public final class SharedClickListener2 implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public SharedClickListener2(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 2:
                ((RidePickerFragment) this.target).showDialog();
                return;
            case 4:
                ((OptionsBottomSheet) this.target).dismiss();
                return;
            case 5: {
                NumberPickerBottomSheet sheet = (NumberPickerBottomSheet) this.target;
                // The listener gets the picker's value before dismiss, while the sheet's binding
                // is still in place.
                sheet.listener.onNumberSelected(sheet.binding.picker.getValue());
                sheet.dismiss();
                return;
            }
            case 6:
                ((ResetPasswordDialog) this.target).dismiss();
                return;
            case 7: {
                // The slider shows the difficulty times 50; the ride is stored with the new one.
                RideDifficultyDialog dialog = (RideDifficultyDialog) this.target;
                RideDetailsViewModel viewModel = (RideDetailsViewModel) dialog.viewModel.getValue();
                float value = ((Slider) ((IncludedLayoutBinding) dialog.getBinding().sliderLayout).sliderDifficulty).getValue();
                Ride ride = viewModel.getRide();
                // Example: a slider at 150 stores difficulty 3; 175 also gives 3, because the int
                // cast drops the fraction.
                ride.setDifficulty((int) (value / 50));
                Realm realm = App.Companion.getRealm();
                // The Realm from App is closed in finally, so it is released even when the
                // transaction throws.
                try {
                    // RealmTransaction copies the ride into the store, updating the stored ride
                    // with the same key or inserting it.
                    realm.executeTransaction(new RealmTransaction(ride, 10));
                } finally {
                    realm.close();
                }
                // TRUE reaches difficultyChanged only after the write has finished, so anything
                // reacting to it finds the new difficulty stored.
                viewModel.difficultyChanged.j(Boolean.TRUE);
                dialog.dismiss();
                return;
            }
            case 8:
                NavHostFragment.findNavController((SigninFragment) this.target).popBackStack();
                return;
            case 9: {
                // A new account confirms its sign-up; a forgotten password is set with the code.
                VerifyEmailFragment fragment = (VerifyEmailFragment) this.target;
                ConfirmationBindingBase binding = fragment.getBinding();
                LoginViewModel viewModel = fragment.getViewModel();
                String code = binding.confirmationCodeInput.getText().toString();
                // Only the progress bar is switched on; the code input stays visible while the
                // callbacks handle the result.
                binding.progressBar.setVisibility(View.VISIBLE);
                // Any reason other than FORGOT_PASSWORD, a new sign-up included, takes the
                // confirmSignUp branch.
                if (fragment.getNavArgs().getReason() == Constants.VerificationReason.FORGOT_PASSWORD) {
                    // The password passed to confirmResetPassword is read from
                    // viewModel.newPassword, so it must already be set when the code is confirmed.
                    Amplify.Auth.confirmResetPassword(viewModel.newPassword, code, new FlagAction(viewModel), new AuthErrorConsumer(viewModel));
                } else {
                    // viewModel.email must hold the address the code was sent to; the sign-up
                    // button (SharedClickListener kind 13) stores it there.
                    Amplify.Auth.confirmSignUp(viewModel.email, code, new SessionConsumer(viewModel, 1), new ViewModelCallback(viewModel, 2));
                }
                return;
            }
        }
    }
}
