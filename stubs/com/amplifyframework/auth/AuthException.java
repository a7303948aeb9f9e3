// Stand-in for Amplify v1's AuthException and the nested kinds the local sign-in service reports.
package com.amplifyframework.auth;

import com.amplifyframework.AmplifyException;

public class AuthException extends AmplifyException {
    public AuthException(String message, String recoverySuggestion) {
        super(message, recoverySuggestion);
    }

    /** Sign-in with the right password for an account whose code was not confirmed yet. */
    public static final class UserNotConfirmedException extends AuthException {
        public UserNotConfirmedException() {
            super("User not confirmed in the system.", "Confirm the user with the code sent at sign-up.");
        }
    }

    /** Sign-up with a username that already has an account. */
    public static final class UsernameExistsException extends AuthException {
        public UsernameExistsException() {
            super("Username already exists in the system.", "Sign in or use another username.");
        }
    }

    /** Sign-in with a wrong password. */
    public static final class NotAuthorizedException extends AuthException {
        public NotAuthorizedException() {
            super("Incorrect username or password.", "Check the username and password.");
        }
    }

    /** A username without an account. */
    public static final class UserNotFoundException extends AuthException {
        public UserNotFoundException() {
            super("User not found in the system.", "Check the username or sign up.");
        }
    }

    /** A confirmation or reset code other than the one last sent. */
    public static final class CodeMismatchException extends AuthException {
        public CodeMismatchException() {
            super("Confirmation code entered is not correct.", "Enter the code that was sent last.");
        }
    }
}
