/*
 * Copies a list of locale tags into an EditorInfo's hint locales, turning each tag into a Locale
 * and keeping their order.
 */
package app.ui

import android.os.LocaleList
import android.view.inputmethod.EditorInfo
import java.util.ArrayList
import java.util.Locale

internal object LocaleHints {
    fun setHintLocales(info: EditorInfo, tags: ImmutableItemList<LocaleTag>) {
        val emptyList = ImmutableItemList.SENTINEL.empty()
        // The empty sentinel list clears the hints to null instead of setting an empty LocaleList.
        if (tags == emptyList) {
            info.hintLocales = null
        } else {
            val collection: MutableCollection<Locale>
            collection = ArrayList<Locale>(tags.sizeOf())
            for (tag in tags) {
                collection.add(tag.toLocale())
            }
            val locales = collection.toTypedArray()
            info.hintLocales = LocaleList(*locales)
        }
    }
}
