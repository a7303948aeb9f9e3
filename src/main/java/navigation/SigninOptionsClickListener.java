/*
 * Handles a click on a sign-in option view and chooses its behaviour by the action code given at
 * construction. Code 0 pops the fragment's navigation back stack. Any other code starts a Google
 * sign-in through the Amplify hosted web UI and reports the result to the fragment's login view
 * model.
 */
package navigation;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.amplifyframework.auth.AuthProvider;
import com.amplifyframework.core.Amplify;

import de.welravel.fragment.signin.SigninOptionsFragment;

import util.ViewFinder;

import auth.ErrorConsumer;
import auth.LoginViewModel;
import auth.SignInConsumer;

public final class SigninOptionsClickListener implements View.OnClickListener{

    public final int action;
    public final SigninOptionsFragment fragment;

    public SigninOptionsClickListener(SigninOptionsFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;

    }

    @Override
    public void onClick(View v) {
        // The action is fixed per listener, so one instance always performs the same step.
        switch (action) {
            case 0: {
                int defaultFlag = SigninOptionsFragment.defaultFlag;
                ViewFinder.findNavController(fragment).popBackStack();
                break;
            }
            default: {
                int defaultFlag = SigninOptionsFragment.defaultFlag;
                FragmentActivity activity = fragment.getActivity();
                // getActivity returns null while the fragment is detached, and the click is then
                // ignored instead of starting sign-in.
                if (activity != null) {
                    LoginViewModel viewModel = (LoginViewModel) fragment.viewModelLazy.getValue();
                    Amplify.Auth.signInWithSocialWebUI(AuthProvider.google(), activity, new SignInConsumer(viewModel, true),
                            new ErrorConsumer(1));
                }
                break;
            }
        }
    }

}
