/*
 * Drives the app's sign-in paths by calling Amplify Auth directly with the LoginViewModel callback
 * objects the buttons use, then reads the view model's LiveData flags. After each call the test
 * runs the main looper so that queued results reach those flags. Each confirmation code is read
 * from the last line the auth plugin logged under its tag, so every code must be read right after
 * the step that logs it. signUpAndConfirm leaves a confirmed account for most tests. The
 * unconfirmed-account test instead starts ProgressActivity, with the ride service bound first, and
 * moves between its screens with the nav controller.
 */
package auth;

import static de.welravel.RideHost.bindRideService;
import static de.welravel.RideHost.current;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.navigation.NavController;
import androidx.navigation.Navigation;

import com.amplifyframework.auth.AuthException;
import com.amplifyframework.auth.AuthProvider;
import com.amplifyframework.auth.AuthUserAttributeKey;
import com.amplifyframework.auth.cognito.AWSCognitoAuthPlugin;
import com.amplifyframework.auth.options.AuthSignUpOptions;
import com.amplifyframework.core.Amplify;

import de.welravel.BackgroundService;
import de.welravel.R;
import de.welravel.activity.ProgressActivity;
import de.welravel.helper.Constants;
import de.welravel.helper.utils.UserAttributes;
import navigation.ActionGlobalVerifyEmailFromSignin;

import java.util.List;
import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowLog;

/**
 * J13: e-mail and Google sign-in through LoginViewModel and its callbacks, on the app started from its manifest;
 * an unconfirmed account through the sign-in and code screens of the main screen.
 */
@RunWith(RobolectricTestRunner.class)
public class SignInTest {
    /**
     * Used as both the username and the email attribute (see options()), so sign-up, sign-in and
     * the recorded last address all compare against this one value.
     */
    private static final String EMAIL = "rider@example.com";
    private static final String PASSWORD = "pedal-power-8";

    @Test
    public void signedUpAndConfirmedAccountSignsIn() {
        // signUpAndConfirm asserts its own steps, so a failure there shows up as setup rather than
        // as a sign-in failure.
        LoginViewModel viewModel = signUpAndConfirm();

        viewModel.signIn(EMAIL, PASSWORD, false);
        // Without running the main looper, the flags read below could still hold their values from
        // before the call.
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(viewModel.signedIn.getValue());
        assertFalse(viewModel.signInFailed.getValue());
        // Only a successful sign-in records the address; compare the failing case, where it stays
        // empty.
        assertEquals(EMAIL, UserAttributes.Companion.getLastEmailSignedInWith());
    }

    @Test
    public void wrongPasswordFailsTheSignIn() {
        LoginViewModel viewModel = signUpAndConfirm();

        viewModel.signIn(EMAIL, "not-the-password", false);
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(viewModel.signInFailed.getValue());
        assertFalse(viewModel.signedIn.getValue());
        // userNotConfirmed must stay false: a wrong password is a plain failure, not the
        // unconfirmed branch that the screen test reaches with the right password.
        assertFalse(viewModel.userNotConfirmed.getValue());
        assertEquals("", UserAttributes.Companion.getLastEmailSignedInWith());
    }

    @Test
    public void unconfirmedAccountSignsInAfterTheCodeCheckAndAnEmptyFormSendsNothing() {
        Application app = RuntimeEnvironment.getApplication();
        // Bound before the activity starts, so the main screen's bindService call receives this
        // service's binder; the finally block destroys it.
        ServiceController<BackgroundService> service = bindRideService(app);
        LoginViewModel signUp = new LoginViewModel();
        // Sign-up without confirmation leaves the account unconfirmed, which is what sends the
        // later right-password sign-in to the code screen.
        Amplify.Auth.signUp(EMAIL, PASSWORD, options(), new SignUpConsumer(signUp), new ViewModelCallback(signUp, 0));

        // Closing the controller at the end of the block ends the activity, even when an assertion
        // fails.
        try (ActivityController<ProgressActivity> controller = Robolectric.buildActivity(ProgressActivity.class)) {
            ProgressActivity activity = controller.setup().get();
            NavController nav = Navigation.findNavController(activity, R.id.nav_host_fragment);
            // Empty forms: the sign-up and sign-in buttons start disabled.
            nav.navigate(R.id.signupEmailFragment);
            shadowOf(Looper.getMainLooper()).idle();
            // current returns the nav host's primary fragment, so this reads the screen just
            // navigated to.
            assertFalse(current(activity).requireView().findViewById(R.id.signup_button).isEnabled());
            nav.navigate(R.id.signinFragment);
            shadowOf(Looper.getMainLooper()).idle();
            View form = current(activity).requireView();
            View submit = form.findViewById(R.id.signin_button);
            assertFalse(submit.isEnabled());

            // A wrong password shows the error box, with its text and icon.
            ((EditText) form.findViewById(R.id.email_address)).setText(EMAIL);
            ((EditText) form.findViewById(R.id.password)).setText("not-the-password");
            // checkedPerformClick throws unless the button is enabled and visible, so this also
            // proves that filling both fields enabled it.
            assertTrue(shadowOf(submit).checkedPerformClick());
            shadowOf(Looper.getMainLooper()).idle();
            assertErrorBox(form, R.id.signinErrorMessage, R.id.signinErrorTextView);

            // The right password on the unconfirmed account opens the code screen, which stays open.
            ((EditText) form.findViewById(R.id.password)).setText(PASSWORD);
            assertTrue(shadowOf(submit).checkedPerformClick());
            shadowOf(Looper.getMainLooper()).idle();
            View codeScreen = current(activity).requireView();
            // Read after the sign-in attempts, so this is whichever code was logged last at this
            // point.
            String code = lastCodeInTheLog();
            EditText codeInput = codeScreen.findViewById(R.id.confirmation_code_input);
            // If the sign-in had led elsewhere, the lookup on the new screen would return null.
            assertNotNull("the code screen is open", codeInput);
            // A wrong code shows the code screen's error box.
            codeInput.setText(String.format(Locale.ROOT, "%06d", (Integer.parseInt(code) + 1) % 1_000_000));
            assertTrue(codeScreen.findViewById(R.id.confirm_button).performClick());
            shadowOf(Looper.getMainLooper()).idle();
            assertErrorBox(codeScreen, R.id.confirmationErrorMessage, R.id.textView12);

            // The right code confirms the account and signs it in.
            codeInput.setText(code);
            assertTrue(codeScreen.findViewById(R.id.confirm_button).performClick());
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(EMAIL, UserAttributes.Companion.getLastEmailSignedInWith());
            // The right code ends on progressFragment, not on the sign-in screen.
            assertEquals(R.id.progressFragment, nav.getCurrentDestination().getId());

            // Opened again later, the sign-in and code screens stay open: that sign-in is over.
            nav.navigate(R.id.signinFragment);
            shadowOf(Looper.getMainLooper()).idle();
            // Staying on signinFragment shows that the finished sign-in's state does not send the
            // screen elsewhere when it is opened again.
            assertEquals(R.id.signinFragment, nav.getCurrentDestination().getId());
            nav.navigate(new ActionGlobalVerifyEmailFromSignin(Constants.VerificationReason.NEW_ACCOUNT));
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(R.id.verifyEmailFragment, nav.getCurrentDestination().getId());
        } finally {
            // In finally, so the service is torn down even when an assertion above fails.
            service.destroy();
        }
    }

    @Test
    public void signUpWithARegisteredAddressReportsTheExistingAccount() {
        signUpAndConfirm();
        LoginViewModel viewModel = new LoginViewModel();

        // Same address with a different password, against the account that signUpAndConfirm
        // already confirmed.
        Amplify.Auth.signUp(EMAIL, "another-pass-1", options(), new SignUpConsumer(viewModel), new ViewModelCallback(viewModel, 0));
        shadowOf(Looper.getMainLooper()).idle();

        // The sign-up screen shows the form again and, for this error, the "already registered" title.
        assertTrue(viewModel.authError.getValue());
        assertFalse(viewModel.signUpComplete.getValue());
        // The specific exception type is what the sign-up screen uses to pick its "already
        // registered" title.
        assertTrue(viewModel.lastError instanceof AuthException.UsernameExistsException);
    }

    @Test
    public void forgottenPasswordIsReplacedWithTheEmailedCode() {
        signUpAndConfirm();
        LoginViewModel viewModel = new LoginViewModel();

        // As the reset dialog, the new-password screen and the code check do (ActionClickListener 2,
        // FragmentActionClickListener 8, SharedClickListener2 9), then the sign-in that follows signUpDone.
        viewModel.email = EMAIL;
        // The code is read below without running the looper first, so this step depends on the
        // reset logging its code before resetPassword returns.
        Amplify.Auth.resetPassword(EMAIL, new ResultConsumer(1), new ErrorConsumer(3));
        viewModel.newPassword = "fresh-wheels-9";
        // A success sets signUpDone and leaves resetFailed false, as the two assertions after the
        // looper run check.
        Amplify.Auth.confirmResetPassword(viewModel.newPassword, lastCodeInTheLog(), new FlagAction(viewModel), new AuthErrorConsumer(viewModel));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(viewModel.signUpDone.getValue());
        assertFalse(viewModel.resetFailed.getValue());

        // Signs in with the stored new password; success shows that the reset replaced the old
        // one.
        viewModel.signIn(viewModel.email, viewModel.newPassword, false);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(viewModel.signedIn.getValue());
    }

    @Test
    public void googleSignInTakesTheEmailFromTheToken() {
        LoginViewModel viewModel = new LoginViewModel();

        // As the Google buttons do (SigninOptionsClickListener 1, SharedClickListener 11).
        Amplify.Auth.signInWithSocialWebUI(AuthProvider.google(), Robolectric.buildActivity(Activity.class).get(),
                new SignInConsumer(viewModel, true), new ErrorConsumer(1));
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(viewModel.signedIn.getValue());
        // The address comes from the plugin's constant, so the view model takes it from the
        // returned sign-in rather than from a form.
        assertEquals(AWSCognitoAuthPlugin.GOOGLE_ACCOUNT_EMAIL, viewModel.email);
        assertEquals(AWSCognitoAuthPlugin.GOOGLE_ACCOUNT_EMAIL, UserAttributes.Companion.getLastEmailSignedInWith());
    }

    /** Sign-up and code check as the sign-up and confirm buttons make them (SharedClickListener 13, SharedClickListener2 9). */
    private static LoginViewModel signUpAndConfirm() {
        LoginViewModel viewModel = new LoginViewModel();
        // Same call as the unconfirmed-account test; here the looper is run and signUpComplete is
        // asserted before confirming.
        Amplify.Auth.signUp(EMAIL, PASSWORD, options(), new SignUpConsumer(viewModel), new ViewModelCallback(viewModel, 0));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(viewModel.signUpComplete.getValue());

        // The code is read right after the sign-up's looper run, while it is still the last line
        // logged.
        Amplify.Auth.confirmSignUp(EMAIL, lastCodeInTheLog(), new SessionConsumer(viewModel, 1), new ViewModelCallback(viewModel, 2));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(viewModel.signUpDone.getValue());
        assertFalse(viewModel.resetFailed.getValue());
        return viewModel;
    }

    private static AuthSignUpOptions options() {
        // Sets the email attribute to the same value as the username.
        return AuthSignUpOptions.builder().userAttribute(AuthUserAttributeKey.email(), EMAIL).build();
    }

    /**
     * Checks that the box is visible, its text view is not empty, and an icon is drawn; both
     * screens use the same imageView5 id for the icon.
     */
    private static void assertErrorBox(View screen, int box, int text) {
        assertEquals(View.VISIBLE, screen.findViewById(box).getVisibility());
        assertFalse(((TextView) screen.findViewById(text)).getText().toString().isEmpty());
        assertNotNull(((ImageView) screen.findViewById(R.id.imageView5)).getDrawable());
    }

    /** The code that the sign-in service "e-mails": the last six characters of its last log line. */
    private static String lastCodeInTheLog() {
        // Expects at least one line under the tag; with none, the index below is -1 and get
        // throws.
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag(AWSCognitoAuthPlugin.LOG_TAG);
        String line = logs.get(logs.size() - 1).msg;
        // Takes the last six characters; for example, a line ending "code 482913" gives "482913".
        return line.substring(line.length() - 6);
    }
}
