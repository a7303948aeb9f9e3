// Stand-in for the Cognito auth plugin (Amplify.Auth): a local sign-in service; Google's hosted web sign-in has no local counterpart, so it signs in one local Google account.
package com.amplifyframework.auth.cognito;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.amplifyframework.auth.AuthException;
import com.amplifyframework.auth.AuthProvider;
import com.amplifyframework.auth.AuthSession;
import com.amplifyframework.auth.AuthUser;
import com.amplifyframework.auth.options.AuthSignUpOptions;
import com.amplifyframework.auth.result.AuthResetPasswordResult;
import com.amplifyframework.auth.result.AuthSignInResult;
import com.amplifyframework.auth.result.AuthSignUpResult;
import com.amplifyframework.auth.result.step.AuthNextSignInStep;
import com.amplifyframework.core.Action;
import com.amplifyframework.core.Consumer;
import com.google.gson.Gson;

import java.io.File;
import java.io.IOException;
import java.io.Reader;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.SecureRandom;
import java.util.Base64;
import java.util.Collections;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.UUID;

/**
 * Accounts and the signed-in session are kept in a file in the app's files folder (read by configure, written at
 * each change), so that a later start finds them, as Cognito's service and the device's stored tokens would.
 * The confirmation and password reset codes that Cognito would e-mail are written to the log under LOG_TAG, where
 * a person trying the app (logcat) or a test (Robolectric's ShadowLog) reads them; the code is the last six
 * characters of the line.
 * Results and errors are handed to the callbacks on the calling thread. The callbacks are typed Consumer<? super T>
 * so that the app's callback classes, which implement the raw Consumer, can be passed from Kotlin too (SigninFragment).
 */
public final class AWSCognitoAuthPlugin {
    public static final String LOG_TAG = "AmplifyAuth";
    /** The one account that the stand-in's Google web sign-in signs in. */
    public static final String GOOGLE_ACCOUNT_EMAIL = "google.user@localhost";

    private static final Gson GSON = new Gson();

    private final Map<String, Account> accounts = new HashMap<>();
    private final SecureRandom random = new SecureRandom();
    private File file;
    private Account currentUser;
    private Account passwordResetAccount;

    private static final class Account {
        final String username;
        final String email;
        final String userId = UUID.randomUUID().toString();
        String password;
        boolean confirmed;
        String confirmationCode;
        String resetCode;

        Account(String username, String password, String email) {
            this.username = username;
            this.password = password;
            this.email = email != null ? email : username;
        }
    }

    /** What the file keeps: the accounts by username and the signed-in account's username. */
    private static final class Saved {
        Map<String, Account> accounts;
        String currentUser;
    }

    /** Reads the accounts and the session kept in the app's files folder (none on a first start). */
    public synchronized void configure(Context context) {
        file = new File(context.getFilesDir(), "amplify_auth.json");
        if (file.exists()) {
            try (Reader in = Files.newBufferedReader(file.toPath())) {
                Saved saved = GSON.fromJson(in, Saved.class);
                accounts.putAll(saved.accounts);
                currentUser = accounts.get(saved.currentUser);
            } catch (IOException e) {
                throw new IllegalStateException("Cannot read " + file, e);
            }
        }
    }

    private void save() {
        Saved saved = new Saved();
        saved.accounts = accounts;
        saved.currentUser = currentUser == null ? null : currentUser.username;
        try (Writer out = Files.newBufferedWriter(file.toPath())) {
            GSON.toJson(saved, out);
        } catch (IOException e) {
            throw new IllegalStateException("Cannot write " + file, e);
        }
    }

    /**
     * Any password is accepted here, while Cognito checks it against the user pool's password
     * policy.
     */
    public void signUp(String username, String password, AuthSignUpOptions options,
                       Consumer<? super AuthSignUpResult> onSuccess, Consumer<? super AuthException> onError) {
        try {
            synchronized (this) {
                if (accounts.containsKey(username)) {
                    throw new AuthException.UsernameExistsException();
                }
                Account account = new Account(username, password, options.getUserAttributes().get("email"));
                accounts.put(username, account);
                account.confirmationCode = sendCode("Confirmation code", account);
                save();
            }
        } catch (AuthException e) {
            onError.accept(e);
            return;
        }
        onSuccess.accept(new AuthSignUpResult(false));
    }

    public void confirmSignUp(String username, String confirmationCode,
                              Consumer<? super AuthSignUpResult> onSuccess, Consumer<? super AuthException> onError) {
        try {
            synchronized (this) {
                Account account = find(username);
                checkCode(account.confirmationCode, confirmationCode);
                account.confirmed = true;
                account.confirmationCode = null;
                save();
            }
        } catch (AuthException e) {
            onError.accept(e);
            return;
        }
        onSuccess.accept(new AuthSignUpResult(true));
    }

    public void resendSignUpCode(String username, Consumer<? super AuthSignUpResult> onSuccess, Consumer<? super AuthException> onError) {
        try {
            synchronized (this) {
                Account account = find(username);
                account.confirmationCode = sendCode("Confirmation code", account);
                save();
            }
        } catch (AuthException e) {
            onError.accept(e);
            return;
        }
        onSuccess.accept(new AuthSignUpResult(false));
    }

    public void signIn(String username, String password, Consumer<? super AuthSignInResult> onSuccess, Consumer<? super AuthException> onError) {
        try {
            synchronized (this) {
                Account account = find(username);
                if (!Objects.equals(account.password, password)) {
                    throw new AuthException.NotAuthorizedException();
                }
                if (!account.confirmed) {
                    throw new AuthException.UserNotConfirmedException();
                }
                currentUser = account;
                save();
            }
        } catch (AuthException e) {
            onError.accept(e);
            return;
        }
        onSuccess.accept(new AuthSignInResult(true, new AuthNextSignInStep(Collections.emptyMap())));
    }

    /** Signs in the local Google account (created confirmed on first use); its ID token carries the e-mail. */
    public void signInWithSocialWebUI(AuthProvider provider, Activity callingActivity,
                                      Consumer<? super AuthSignInResult> onSuccess, Consumer<? super AuthException> onError) {
        Account account;
        synchronized (this) {
            account = accounts.get(GOOGLE_ACCOUNT_EMAIL);
            if (account == null) {
                account = new Account(GOOGLE_ACCOUNT_EMAIL, null, GOOGLE_ACCOUNT_EMAIL);
                account.confirmed = true;
                accounts.put(GOOGLE_ACCOUNT_EMAIL, account);
            }
            currentUser = account;
            save();
        }
        Log.i(LOG_TAG, "Signed in the local " + provider.getProviderKey() + " account " + account.email);
        Base64.Encoder base64 = Base64.getUrlEncoder().withoutPadding();
        String header = "{\"alg\":\"none\",\"typ\":\"JWT\"}";
        String claims = "{\"sub\":\"" + account.userId + "\",\"email\":\"" + account.email + "\"}";
        String idToken = base64.encodeToString(header.getBytes(StandardCharsets.UTF_8)) + "."
                + base64.encodeToString(claims.getBytes(StandardCharsets.UTF_8)) + ".";
        onSuccess.accept(new AuthSignInResult(true, new AuthNextSignInStep(Collections.singletonMap("token", idToken))));
    }

    /**
     * Gives a plain AuthSession with only the signed-in flag, without the tokens and identity id
     * of the Cognito plugin's session, and never calls onError.
     */
    public void fetchAuthSession(Consumer<? super AuthSession> onSuccess, Consumer<? super AuthException> onError) {
        boolean signedIn;
        synchronized (this) {
            signedIn = currentUser != null;
        }
        onSuccess.accept(new AuthSession(signedIn));
    }

    /** The signed-in user, or null when no one is signed in. */
    public synchronized AuthUser getCurrentUser() {
        return currentUser == null ? null : new AuthUser(currentUser.userId, currentUser.username);
    }

    /**
     * Never calls onError, unlike the Cognito plugin, which reports a failed sign-out there.
     */
    public void signOut(Action onSuccess, Consumer<? super AuthException> onError) {
        synchronized (this) {
            currentUser = null;
            save();
        }
        onSuccess.call();
    }

    public void resetPassword(String username, Consumer<? super AuthResetPasswordResult> onSuccess, Consumer<? super AuthException> onError) {
        try {
            synchronized (this) {
                Account account = find(username);
                account.resetCode = sendCode("Password reset code", account);
                passwordResetAccount = account;
                save();
            }
        } catch (AuthException e) {
            onError.accept(e);
            return;
        }
        onSuccess.accept(new AuthResetPasswordResult(false));
    }

    /** As in Amplify v1, applies to the account of the last resetPassword. */
    public void confirmResetPassword(String newPassword, String confirmationCode, Action onSuccess, Consumer<? super AuthException> onError) {
        try {
            synchronized (this) {
                if (passwordResetAccount == null) {
                    throw new AuthException("No password reset is waiting for its code.", "Call resetPassword first.");
                }
                checkCode(passwordResetAccount.resetCode, confirmationCode);
                passwordResetAccount.password = newPassword;
                passwordResetAccount.resetCode = null;
                passwordResetAccount = null;
                save();
            }
        } catch (AuthException e) {
            onError.accept(e);
            return;
        }
        onSuccess.call();
    }

    private Account find(String username) throws AuthException {
        Account account = accounts.get(username);
        if (account == null) {
            throw new AuthException.UserNotFoundException();
        }
        return account;
    }

    /**
     * Codes never expire and wrong tries are not limited here, unlike Cognito, which lets codes
     * expire.
     */
    private static void checkCode(String expected, String given) throws AuthException {
        if (expected == null || !expected.equals(given)) {
            throw new AuthException.CodeMismatchException();
        }
    }

    private String sendCode(String what, Account account) {
        String code = String.format(Locale.ROOT, "%06d", random.nextInt(1_000_000));
        Log.i(LOG_TAG, what + " for " + account.username + " (sent to " + account.email + "): " + code);
        return code;
    }
}
