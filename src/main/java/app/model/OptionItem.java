package app.model;

/**
 * One choice in an options sheet (map style, language): its title and whether it can be picked
 * freely.
 */
public final class OptionItem {
    public final String title;
    public final boolean enabled;

    public OptionItem(String title, boolean enabled) {
        this.title = title;
        this.enabled = enabled;
    }
}
