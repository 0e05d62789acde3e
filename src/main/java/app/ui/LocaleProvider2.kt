/*
 * Reports the default JVM locale as the current list and parses language tags with
 * Locale.forLanguageTag. parse also builds a comparison string one code point at a time through
 * CharDecoder, using keys derived from PcgRandom.seed. It calls Labels2.reportMatch when the
 * parsed locale's canonical tag equals that string, and it returns the parsed locale in either
 * case.
 */
package app.ui

import java.util.Locale

class LocaleProvider2 : LocaleProvider {

    /**
     * A new single-entry list is built on every read.
     */
    override val current: ImmutableItemList get() = ImmutableItemList(CollectionUtils.singletonList(LocaleTag(Locale.getDefault())))
    override fun parse(languageTag: String): Locale {
        val locale = Locale.forLanguageTag(languageTag)
        val tag = locale.toLanguageTag()

        val xorKey = PcgRandom.seed().xor(0xFFFFD1B8.toInt()).toShort()
        val lengthKey = PcgRandom.seed().xor(0xFFFFA144.toInt()).toShort()
        val chars = IntArray("".length)
        val cursor = StringCursor("")
        var index = 0
        while (cursor.hasMore()) {
            val codePoint = cursor.nextCodePoint()
            val encStart = CharDecoder.entryFor(codePoint)
            chars[index] = encStart.decodeChar((index * lengthKey xor xorKey.toInt()) + encStart.offsetOf(codePoint))
            index++
        }
        val compare = String(chars, 0, index)
        if (tag == compare) {
            Labels2.reportMatch()
        }
        return locale
    }
}
