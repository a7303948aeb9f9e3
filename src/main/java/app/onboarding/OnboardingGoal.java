package app.onboarding;

/**
 * One riding goal offered on the onboarding goals page: what is shown for it, the key its analytics
 * event is named after, and whether the user has picked it.
 */
public final class OnboardingGoal {

    public final String title;

    public final String affirmation;

    public final int icon;

    public final String key;

    public boolean selected;

    public OnboardingGoal(String title, String affirmation, int icon, String key) {
        this.title = title;
        this.affirmation = affirmation;
        this.icon = icon;
        this.key = key;
    }
}
