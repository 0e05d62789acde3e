/*
 * Merges two locale lists into one ordered list with no repeats, with the first list's entries
 * first. An empty first list yields an empty result. combine works on wrappers, while
 * combineLocalesIfOverlayExists wraps platform LocaleList values before merging.
 */
package app.ui;

import android.os.LocaleList;

import java.util.LinkedHashSet;
import java.util.Locale;
import java.util.Set;

public final class LocaleCombiner {
    public static LocaleListWrapper combine(LocaleListWrapper primary, LocaleListWrapper secondary) {
        // A null or empty primary gives an empty list even when secondary has entries.
        if (primary == null || primary.isEmpty()) {
            return LocaleListWrapper.empty();
        }
        return merge(primary, secondary);
    }

    public static LocaleListWrapper merge(LocaleListWrapper first, LocaleListWrapper second) {
        // LinkedHashSet keeps first-seen order and drops repeats, so [en, fr] merged with [fr, de]
        // gives [en, fr, de].
        Set<Locale> locales = new LinkedHashSet<>();
        // One index walks both lists; once past first.size(), it reads second at the offset i -
        // first.size().
        for (int i = 0; i < first.size() + second.size(); i++) {
            Locale locale;
            if (i < first.size()) {
                locale = first.get(i);
            } else {
                locale = second.get(i - first.size());
            }
            // Null entries are skipped rather than stored.
            if (locale != null) {
                locales.add(locale);
            }
        }
        return LocaleListWrapper.create(locales.toArray(new Locale[locales.size()]));
    }

    public static LocaleListWrapper combineLocalesIfOverlayExists(LocaleList localeList, LocaleList localeList2) {
        if (localeList == null || localeList.isEmpty()) {
            return LocaleListWrapper.empty();
        }
        return merge(LocaleListWrapper.wrap(localeList), LocaleListWrapper.wrap(localeList2));
    }
}
