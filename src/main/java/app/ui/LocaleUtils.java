/*
 * Static wrappers over Configuration's locale-list accessors; setLocales requires the holder's
 * value to be a LocaleList or the cast fails.
 */
package app.ui;

import android.content.res.Configuration;
import android.os.LocaleList;

public class LocaleUtils {

    public static void setLocales(Configuration config, LocaleHolder locale) {
        config.setLocales((LocaleList) locale.getValue());
    }

    public static LocaleList getLocales(Configuration config) {
        return config.getLocales();
    }
}
