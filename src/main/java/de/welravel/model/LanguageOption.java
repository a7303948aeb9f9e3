/*
 * Lists the languages that can be chosen, each paired with a short code. SYSTEM_DEFAULT is paired
 * with the word default rather than a language code.
 */
package de.welravel.model;

// enums are case sensitive really: SPANISH ≠ Spanish
public enum LanguageOption  {
    SYSTEM_DEFAULT("default"),
    ENGLISH("en"),
    GERMAN("de"),
    ALBANIAN("sq"),
    FRENCH("fr"),
    SPANISH("es"),
    DUTCH("nl"),
    JAPANESE("ja"),
    DANISH("da"),
    NORWEGIAN("no"),
    SWEDISH("sv"),
    MALAY("ms"),
    INDONESIAN("id"),
    PORTUGUESE("pt"),
    FINNISH("fi"),
    ITALIAN("it"),
    POLISH("pl"),
    UKRAINIAN("uk"),
    RUSSIAN("ru");

    private final String short_;

    LanguageOption(String short_) {
        this.short_ = short_;
    }

    /**
     * asLanguageOption maps every value returned here back to its own constant.
     */
    public final String getShort() {
        return short_;
    }


}
