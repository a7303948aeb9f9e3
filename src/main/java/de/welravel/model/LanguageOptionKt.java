/*
 * Turns free text into a LanguageOption by lowercasing it with Locale.ROOT and matching the result
 * exactly against each language's English name or short code. These are the same codes
 * LanguageOption stores, so getShort output round-trips for every constant. Lowercased constant
 * names also round-trip for every language except SYSTEM_DEFAULT: its name becomes system_default,
 * which has no case, so it comes back as ENGLISH.
 */
package de.welravel.model;

import java.util.Locale;

import jc.Intrinsics;

public  final class LanguageOptionKt {

    // Accepts a language name or its code, case-insensitively; anything unknown maps to English.
    public static final LanguageOption asLanguageOption(String $this$asLanguageOption) {
        Intrinsics.checkNotNullParameter($this$asLanguageOption, "<this>");
        String $this$lowercase$iv = $this$asLanguageOption;
        // Locale.ROOT makes the lowercasing the same on every device. Under a Turkish default
        // locale, for example, ITALIAN would lowercase with dotless i letters and miss the italian
        // case.
        Locale locale = Locale.ROOT;
        String lowercase = $this$lowercase$iv.toLowerCase(locale);
        Intrinsics.checkNotNullExpressionValue(lowercase, "this as java.lang.String).toLowerCase(Locale.ROOT)");
        // Matching is exact after lowercasing and nothing is trimmed, so " en" or "Deutsch" fall
        // through to the default branch.
        switch (lowercase) {
            case "german":
            case "de":
                return LanguageOption.GERMAN;
            case "french":
            case "fr":
                return LanguageOption.FRENCH;
            case "italian":
            case "it":
                return LanguageOption.ITALIAN;
            case "russian":
            case "ru":
                return LanguageOption.RUSSIAN;
            case "portuguese":
            case "pt":
                return LanguageOption.PORTUGUESE;
            case "dutch":
            case "nl":
                return LanguageOption.DUTCH;
            case "spanish":
            case "es":
                return LanguageOption.SPANISH;
            case "english":
            case "en":
                return LanguageOption.ENGLISH;
            case "japanese":
            case "ja":
                return LanguageOption.JAPANESE;
            case "system default":
            case "default":
                return LanguageOption.SYSTEM_DEFAULT;
            case "danish":
            case "da":
                return LanguageOption.DANISH;
            case "norwegian":
            case "no":
                return LanguageOption.NORWEGIAN;
            case "swedish":
            case "sv":
                return LanguageOption.SWEDISH;
            case "finnish":
            case "fi":
                return LanguageOption.FINNISH;
            case "albanian":
            case "sq":
                return LanguageOption.ALBANIAN;
            case "malay":
            case "ms":
                return LanguageOption.MALAY;
            case "indonesian":
            case "id":
                return LanguageOption.INDONESIAN;
            case "polish":
            case "pl":
                return LanguageOption.POLISH;
            case "ukrainian":
            case "uk":
                return LanguageOption.UKRAINIAN;
            // An empty string also lands here and gets ENGLISH rather than SYSTEM_DEFAULT.
            default:
                return LanguageOption.ENGLISH;
        }
    }

}
