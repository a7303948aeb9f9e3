package auth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.amplifyframework.auth.AuthException;
import com.amplifyframework.auth.AuthProvider;
import com.amplifyframework.auth.AuthUserAttributeKey;
import com.amplifyframework.auth.cognito.AWSCognitoAuthPlugin;
import com.amplifyframework.auth.options.AuthSignUpOptions;
import com.amplifyframework.core.Amplify;

import de.welravel.helper.utils.UserAttributes;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/** J13: e-mail and Google sign-in through LoginViewModel and its callbacks, on the app started from its manifest. */
@RunWith(RobolectricTestRunner.class)
public class SignInTest {
    private static final String EMAIL = "rider@example.com";
    private static final String PASSWORD = "pedal-power-8";

    @Test
    public void signedUpAndConfirmedAccountSignsIn() {
        LoginViewModel viewModel = signUpAndConfirm();

        viewModel.signIn(EMAIL, PASSWORD, false);
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(viewModel.signedIn.getValue());
        assertFalse(viewModel.signInFailed.getValue());
        assertEquals(EMAIL, UserAttributes.Companion.getLastEmailSignedInWith());
    }

    @Test
    public void wrongPasswordFailsTheSignIn() {
        LoginViewModel viewModel = signUpAndConfirm();

        viewModel.signIn(EMAIL, "not-the-password", false);
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(viewModel.signInFailed.getValue());
        assertFalse(viewModel.signedIn.getValue());
        assertFalse(viewModel.userNotConfirmed.getValue());
        assertEquals("", UserAttributes.Companion.getLastEmailSignedInWith());
    }

    @Test
    public void unconfirmedAccountIsSentToTheCodeCheck() {
        LoginViewModel viewModel = new LoginViewModel();
        Amplify.Auth.signUp(EMAIL, PASSWORD, options(), new SignUpConsumer(viewModel), new ViewModelCallback(viewModel, 0));

        viewModel.signIn(EMAIL, PASSWORD, false);
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(viewModel.userNotConfirmed.getValue());
        assertFalse(viewModel.signInFailed.getValue());
        assertFalse(viewModel.signedIn.getValue());
    }

    @Test
    public void signUpWithARegisteredAddressReportsTheExistingAccount() {
        signUpAndConfirm();
        LoginViewModel viewModel = new LoginViewModel();

        Amplify.Auth.signUp(EMAIL, "another-pass-1", options(), new SignUpConsumer(viewModel), new ViewModelCallback(viewModel, 0));
        shadowOf(Looper.getMainLooper()).idle();

        // The sign-up screen shows the form again and, for this error, the "already registered" title.
        assertTrue(viewModel.authError.getValue());
        assertFalse(viewModel.signUpComplete.getValue());
        assertTrue(viewModel.lastError instanceof AuthException.UsernameExistsException);
    }

    @Test
    public void forgottenPasswordIsReplacedWithTheEmailedCode() {
        signUpAndConfirm();
        LoginViewModel viewModel = new LoginViewModel();

        // As the reset dialog, the new-password screen and the code check do (ActionClickListener 2,
        // FragmentActionClickListener 8, devmenu.c_2 9), then the sign-in that follows signUpDone.
        viewModel.email = EMAIL;
        Amplify.Auth.resetPassword(EMAIL, new ResultConsumer(1), new ErrorConsumer(3));
        viewModel.newPassword = "fresh-wheels-9";
        Amplify.Auth.confirmResetPassword(viewModel.newPassword, lastCodeInTheLog(), new FlagAction(viewModel), new AuthErrorConsumer(viewModel));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(viewModel.signUpDone.getValue());
        assertFalse(viewModel.resetFailed.getValue());

        viewModel.signIn(viewModel.email, viewModel.newPassword, false);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(viewModel.signedIn.getValue());
    }

    @Test
    public void googleSignInTakesTheEmailFromTheToken() {
        LoginViewModel viewModel = new LoginViewModel();

        // As the Google buttons do (SigninOptionsClickListener 1, devmenu.a_2 11).
        Amplify.Auth.signInWithSocialWebUI(AuthProvider.google(), Robolectric.buildActivity(Activity.class).get(),
                new SignInConsumer(viewModel, true), new ErrorConsumer(1));
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(viewModel.signedIn.getValue());
        assertEquals(AWSCognitoAuthPlugin.GOOGLE_ACCOUNT_EMAIL, viewModel.email);
        assertEquals(AWSCognitoAuthPlugin.GOOGLE_ACCOUNT_EMAIL, UserAttributes.Companion.getLastEmailSignedInWith());
    }

    /** Sign-up and code check as the sign-up and confirm buttons make them (devmenu.a_2 13, c_2 9). */
    private static LoginViewModel signUpAndConfirm() {
        LoginViewModel viewModel = new LoginViewModel();
        Amplify.Auth.signUp(EMAIL, PASSWORD, options(), new SignUpConsumer(viewModel), new ViewModelCallback(viewModel, 0));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(viewModel.signUpComplete.getValue());

        Amplify.Auth.confirmSignUp(EMAIL, lastCodeInTheLog(), new SessionConsumer(viewModel, 1), new ViewModelCallback(viewModel, 2));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(viewModel.signUpDone.getValue());
        assertFalse(viewModel.resetFailed.getValue());
        return viewModel;
    }

    private static AuthSignUpOptions options() {
        return AuthSignUpOptions.builder().userAttribute(AuthUserAttributeKey.email(), EMAIL).build();
    }

    /** The code that the sign-in service "e-mails": the last six characters of its last log line. */
    private static String lastCodeInTheLog() {
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag(AWSCognitoAuthPlugin.LOG_TAG);
        String line = logs.get(logs.size() - 1).msg;
        return line.substring(line.length() - 6);
    }
}
