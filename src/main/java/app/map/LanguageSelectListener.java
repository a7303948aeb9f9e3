/*
 * Handles a choice in the language options sheet. The chosen index is turned into a language
 * option through that item's title, falling back to English when the index is out of range. The
 * option's short code is stored under "language" in the fragment's shared preferences. If the
 * fragment has a context, the locale goes through the manager from o9.a_2.a_3.a() to that context
 * and to the application context. Finally a LANGUAGE_CHANGE event is posted on the default
 * EventBus, whether or not a context was available.
 */
package app.map;

import android.content.Context;
import android.content.SharedPreferences;

import app.dialogs.OptionsBottomSheet;
import app.model.OptionItem;
import de.welravel.fragment.SettingsFragment;
import de.welravel.helper.Constants;
import de.welravel.model.LanguageOption;
import de.welravel.model.LanguageOptionKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;

public final class LanguageSelectListener implements OptionsBottomSheet.OptionSelectListener {
    public final List<OptionItem> languages;
    public final SettingsFragment fragment;

    public LanguageSelectListener(ArrayList<OptionItem> languages, SettingsFragment fragment) {
        this.languages = languages;
        this.fragment = fragment;
    }

    @Override // app.dialogs.OptionsBottomSheet.OptionSelectListener
    public final void selectOption(int option) {
        LanguageOption language;
        boolean inRange;
        // Example: with 4 items, indices 0 to 3 are looked up, while -1 or 4 fall back to English
        // instead of throwing.
        if (option >= 0 && option < this.languages.size()) {
            inRange = true;
        } else {
            inRange = false;
        }
        if (!inRange) {
            language = LanguageOption.ENGLISH;
        } else {
            language = LanguageOptionKt.asLanguageOption(this.languages.get(option).title);
        }
        SharedPreferences sharedPreferences = this.fragment.sharedPreferences;
        // A sharedPreferences field that was never set raises an uninitialized-property exception,
        // so the fragment must set it before any selection arrives.
        if (sharedPreferences == null) {
            Intrinsics.throwUninitializedPropertyAccessException("sharedPreferences");
            throw null;
        }
        sharedPreferences.edit().putString("language", language.getShort()).apply();
        Context context = this.fragment.getContext();
        // With no context, for example when the fragment is detached, the preference is still
        // written and the event still posted, but no locale is applied.
        if (context != null) {
            // Apply the locale to the given context and, if different, to the application context
            if (language != LanguageOption.SYSTEM_DEFAULT) {
                o9.a_2.f.getClass();
                o9.a_2 manager = o9.a_2.a_3.a();
                String str = language.getShort();
                Intrinsics.checkParameterIsNotNull(str, "language");
                // Only the language part is set, with country and variant left empty, so a short
                // code such as de yields a language-only locale.
                Locale locale = new Locale(str, "", "");
                p9.a_2 store = manager.b;
                store.b(false);
                store.c(locale);
                manager.c.getClass();
                manager.c.applyLocale(context, locale);
                Context applicationContext = context.getApplicationContext();
                // The application context gets its own call only when it is a different object, so
                // one context never receives the locale twice.
                if (applicationContext != context) {
                    Intrinsics.checkExpressionValueIsNotNull(applicationContext, "appContext");
                    manager.c.applyLocale(applicationContext, locale);
                }
            } else {
                // The system-default branch differs in passing true instead of false and in taking
                // the locale from the manager's a field.
                o9.a_2.f.getClass();
                o9.a_2 manager = o9.a_2.a_3.a();
                p9.a_2 store = manager.b;
                store.b(true);
                Locale systemLocale = manager.a;
                store.c(systemLocale);
                manager.c.getClass();
                Intrinsics.checkParameterIsNotNull(systemLocale, "locale");
                manager.c.applyLocale(context, systemLocale);
                Context applicationContext = context.getApplicationContext();
                if (applicationContext != context) {
                    Intrinsics.checkExpressionValueIsNotNull(applicationContext, "appContext");
                    manager.c.applyLocale(applicationContext, systemLocale);
                }
            }
        }
        EventBus.getDefault().post(Constants.ProgressEvent.LANGUAGE_CHANGE);
    }
}
