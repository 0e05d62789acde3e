/*
 * Converts between Configuration locale lists and LanguageTagList by round-tripping through
 * language-tag strings.
 */
package app.ui;

import android.content.res.Configuration;
import android.os.LocaleList;

public class LocaleConfigs {
    public static void setLocales(Configuration configuration, LanguageTagList localeListCompat) {
        configuration.setLocales(LocaleList.forLanguageTags(localeListCompat.toLanguageTags()));
    }

    /**
     * Copies change's locales, and its legacy locale field, into out only when the two lists
     * differ; equal lists leave out untouched.
     */
    public static void generateConfigDelta_locale(Configuration base, Configuration change, Configuration out) {
        LocaleList baseLocales = base.getLocales();
        LocaleList changeLocales = change.getLocales();
        if (!baseLocales.equals(changeLocales)) {
            out.setLocales(changeLocales);
            out.locale = change.locale;
        }

    }

    public static LanguageTagList getLocales(Configuration configuration) {
        return LanguageTagList.forLanguageTags(configuration.getLocales().toLanguageTags());
    }

    /**
     * Sets the process-wide default LocaleList from the given tags.
     */
    public static void setDefaultLocales(LanguageTagList localeList) {
        LocaleList.setDefault(LocaleList.forLanguageTags(localeList.toLanguageTags()));
    }
}
