package app.ui

import java.io.InputStream
import java.io.InputStreamReader
import java.util.Locale
import java.util.Properties

/**
 * The app's text table: the language's property files (read by [LocaleManager2] from the assets) loaded into one
 * table, that the screens read by key through [load].
 */
class PropertyLoader {

    /** Starts the table over for [locale]'s texts. */
    fun prepare(locale: String) {
        synchronized(texts) {
            texts.clear()
            loadedLocale = locale
        }
    }

    /** Adds one property file's texts to the table. */
    fun loadStream(stream: InputStream) {
        val file = Properties()
        file.load(InputStreamReader(stream, Charsets.UTF_8))
        synchronized(texts) { texts.putAll(file) }
    }

    companion object {
        private val texts = Properties()
        private var loadedLocale: String? = null

        /** The text under [key]; the key itself where the table has none. */
        @JvmStatic
        fun load(key: String): String = synchronized(texts) { texts.getProperty(key) } ?: key

        /** The table already holds the texts of the device's language, so there is nothing to load again. */
        @JvmStatic
        fun isBypassed(): Boolean = synchronized(texts) { Locale.getDefault().language.equals(loadedLocale, true) }
    }
}
