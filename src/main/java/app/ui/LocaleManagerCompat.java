/*
 * Casts an untyped object to the platform LocaleManager to read or replace the application locale
 * list; any other object fails the cast.
 */
package app.ui;

import android.app.LocaleManager;
import android.os.LocaleList;

public class LocaleManagerCompat {
    public static LocaleList localeManagerGetApplicationLocales(Object mObject) {
        return ((LocaleManager) mObject).getApplicationLocales();
    }

    public static void localeManagerSetApplicationLocales(Object mObject, LocaleList locales) {
        ((LocaleManager) mObject).setApplicationLocales(locales);
    }
}
