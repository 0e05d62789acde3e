/*
 * Returns a locale's BCP 47 language tag through Locale.toLanguageTag.
 */
package app.ui;

import java.util.Locale;

public class LocaleHelper2 {
    public static String toLanguageTag(Locale locale) {
        return locale.toLanguageTag();
    }
}
