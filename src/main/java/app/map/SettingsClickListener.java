/*
 * Serves three settings rows by the action index given at construction: 0 navigates to the login
 * flow, 1 logs an analytics event and opens a web page, and any other value shows a language list
 * in an options bottom sheet. The list is built from the LanguageOption values, with titles
 * derived from enum names. The saved choice is found again by deriving its title the same way, so
 * the sheet opens with that row selected.
 */
package app.map;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.navigation.fragment.NavHostFragment;

import app.dialogs.OptionsBottomSheet;
import app.model.OptionItem;

import com.google.firebase.analytics.ktx.AnalyticsKt;
import com.google.firebase.ktx.Firebase;

import de.welravel.fragment.SettingsFragment;
import de.welravel.helper.Constants;
import de.welravel.helper.ExtentionKt;
import de.welravel.model.LanguageOption;
import de.welravel.model.LanguageOptionKt;

import java.util.ArrayList;
import java.util.Iterator;

public final class SettingsClickListener implements View.OnClickListener {
    public final int action;
    public final SettingsFragment fragment;

    public SettingsClickListener(SettingsFragment settingsFragment, int action) {
        this.action = action;
        this.fragment = settingsFragment;
    }

    @Override
    public final void onClick(View view) {
        int action = this.action;
        SettingsFragment settingsFragment = this.fragment;
        switch (action) {
            case 0: {
                int i = SettingsFragment.DEFAULT_INT;
                jc.h_2.f(settingsFragment, "this$0");
                StartLoginFlowWithoutSkipAction directions = new StartLoginFlowWithoutSkipAction();
                NavHostFragment.findNavController(settingsFragment).navigate(directions);
                return;
            }
            case 1: {
                int i = SettingsFragment.DEFAULT_INT;
                jc.h_2.f(settingsFragment, "this$0");
                AnalyticsKt.getAnalytics(Firebase.INSTANCE).logEvent("opened_rocketech", new Bundle());
                ExtentionKt.openWeb(settingsFragment.getActivity(), "https://developer.example?ref=app");
                return;
            }
            default: {
                int i = SettingsFragment.DEFAULT_INT;
                jc.h_2.f(settingsFragment, "this$0");

                SharedPreferences sharedPreferences = settingsFragment.sharedPreferences;
                // Without stored preferences the method does not get past this point.
                if (sharedPreferences == null) {
                    jc.h_2.l("sharedPreferences");
                    throw null;
                }

                // The saved value is a short language code; English's short code is used when
                // nothing is stored, and a null result falls back to it too.
                String selectedShort = sharedPreferences.getString("language", LanguageOption.ENGLISH.getShort());
                if (selectedShort == null) {
                    selectedShort = LanguageOption.ENGLISH.getShort();
                }
                jc.h_2.e(selectedShort, "sharedPreferences.getStr…guageOption.ENGLISH.short");
                // Sorted with LanguageNameComparator; SYSTEM_DEFAULT is then left out of the
                // sorted order so it can be put back at index 0 below.
                final Iterable sortedLanguages = (Iterable) xb.h_2.n0(LanguageOption.values(), new LanguageNameComparator<>());
                ArrayList filteredLanguages = new ArrayList<>();

                Object item;
                Iterator iterator = sortedLanguages.iterator();

                while (iterator.hasNext()) {
                    item = iterator.next();
                    if ((LanguageOption) item != LanguageOption.SYSTEM_DEFAULT) {
                        filteredLanguages.add(item);
                    }
                }

                // system default always comes first
                ArrayList languageAsOnjects = xb.n_2.Q0(filteredLanguages);
                languageAsOnjects.add(0, LanguageOption.SYSTEM_DEFAULT);

                final ArrayList<OptionItem> availableLanguages = new ArrayList<>(xb.j_2.v0(languageAsOnjects, 10));
                for (LanguageOption lang : (ArrayList<LanguageOption>) languageAsOnjects) {
                    String langAsString = lang.name();

                    // Titles come from the enum name, never from the short code, so the rows and
                    // the lookup below share one derivation.
                    String formatted = qc.m_2.B0(langAsString, '_', ' ', false);
                    availableLanguages.add(new OptionItem(formatted, true));
                }

                int selectedIdx = 0;
                // The saved short code is turned back into a LanguageOption and given the same
                // title derivation, so it can be compared with the row titles by equality.
                String preLangateFormatted = qc.m_2.B0(LanguageOptionKt.asLanguageOption(selectedShort).name(), '_', ' ', false);
                Iterator<OptionItem> availableLangItarator = availableLanguages.iterator();
                int idx = 0;
                // Linear search for the first matching title; when none matches, idx becomes -1
                // and selectedIdx keeps 0, the SYSTEM_DEFAULT row. If the saved option is the
                // third row, idx ends at 2.
                while (true) {
                    if (!availableLangItarator.hasNext()) {
                        idx = -1;
                        break;
                    }
                    if (jc.h_2.a(availableLangItarator.next().title, preLangateFormatted)) {
                        break;
                    }
                    idx++;
                }
                if (idx >= 0) {
                    selectedIdx = idx;
                }

                // The sheet is stored on the dialog manager before it is shown, and
                // LanguageSelectListener gets the same availableLanguages list, so selection
                // indices refer to these rows.
                settingsFragment.getProDialogManager().dialog = new OptionsBottomSheet(Constants.BottomSheetDialogType.LANGUAGE, availableLanguages, new LanguageSelectListener(availableLanguages, settingsFragment), selectedIdx);

                DialogFragment managerFragment = settingsFragment.getProDialogManager().dialog;

                if (managerFragment != null) {
                    managerFragment.show(settingsFragment.getParentFragmentManager(), "SettingsFragment");
                }
                return;
            }
        }
    }
}
