/*
 * Gives a sort order for LanguageOption values by their constant name strings, not by declaration
 * order or any display text. String comparison puts uppercase letters before lowercase.
 */
package app.map;

import de.welravel.model.LanguageOption;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

// Orders language options by their enum name
public final class LanguageNameComparator<T> implements Comparator
{
    @Override
    public final int compare(final Object o, final Object o2) {
        // Both arguments must be LanguageOption values; any other object throws
        // ClassCastException.
        return ComparisonsKt.compareValues(((LanguageOption)o).name(), ((LanguageOption)o2).name());
    }
}
