/*
 * Static pass-throughs: one builds a LocaleList from a comma-separated language-tag string, the
 * other applies a LocaleList as a TextView's text locales.
 */
package app.ui;

import android.os.LocaleList;
import android.widget.TextView;

public class LocaleCompat {
   public static LocaleList forLanguageTags(String tags) {
      return LocaleList.forLanguageTags(tags);
   }

   public static void setTextLocales(TextView view, LocaleList locales) {
      view.setTextLocales(locales);
   }
}
