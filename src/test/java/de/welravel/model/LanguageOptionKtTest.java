/*
 * Checks that asLanguageOption turns both forms a LanguageOption is shown or stored in back into
 * the same option. The first form is the enum name with '_' replaced by ' ', and the second is the
 * option's short code. An unknown code maps to ENGLISH rather than to whatever the system locale
 * is.
 */
package de.welravel.model;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class LanguageOptionKtTest {

    // The language sheet lists each option by its name with '_' shown as ' ', the choice is read back
    // from that title, and the stored short code is read back at start and on the settings screen.
    @Test
    public void everySheetTitleAndStoredCodeMapsBackToItsOption() {
        for (LanguageOption option : LanguageOption.values()) {
            // The title form covers names with underscores, which the sheet shows with spaces.
            assertEquals(option, LanguageOptionKt.asLanguageOption(option.name().replace('_', ' ')));
            assertEquals(option, LanguageOptionKt.asLanguageOption(option.getShort()));
        }
    }

    @Test
    public void anUnknownCodeFallsBackToEnglishNotTheSystemLanguage() {
        // A region-qualified tag is not one of the short codes, so it falls back to ENGLISH.
        assertEquals(LanguageOption.ENGLISH, LanguageOptionKt.asLanguageOption("en-US"));
        assertEquals(LanguageOption.ENGLISH, LanguageOptionKt.asLanguageOption(""));
    }
}
