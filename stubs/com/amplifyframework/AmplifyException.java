// Stand-in for Amplify v1's AmplifyException: the base of every error the stand-in reports.
package com.amplifyframework;

public class AmplifyException extends Exception {
    /**
     * Nothing reads this back, unlike Amplify's getRecoverySuggestion(); only toString shows it.
     */
    private final String recoverySuggestion;

    public AmplifyException(String message, String recoverySuggestion) {
        super(message);
        this.recoverySuggestion = recoverySuggestion;
    }

    public AmplifyException(String message, Throwable cause, String recoverySuggestion) {
        super(message, cause);
        this.recoverySuggestion = recoverySuggestion;
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "{message=" + getMessage() + ", cause=" + getCause()
                + ", recoverySuggestion=" + recoverySuggestion + "}";
    }
}
