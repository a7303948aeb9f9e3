package app.map;

import de.welravel.model.LanguageOption;

import java.util.Comparator;

// Orders language options by their enum name
public final class LanguageNameComparator<T> implements Comparator
{
    /**
     * Both arguments must be LanguageOption, or the casts throw ClassCastException.
     */
    @Override
    public final int compare(final Object o, final Object o2) {
        return a4.d_2.t(((LanguageOption)o).name(), ((LanguageOption)o2).name());
    }
}
