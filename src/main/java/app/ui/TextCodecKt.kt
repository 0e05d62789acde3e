/*
 * Top-level helpers that route decode, encode, reencode and normalize calls to one shared
 * TextCodec, created when this file's class initializes. Each list variant takes the first locale
 * tag, or LocaleTag.DEFAULT when the list is empty, and then calls its single-locale counterpart.
 */
package app.ui

private val textCodec: TextCodec = TextCodecFactory.create()

fun decodeText(value: String, locale: LocaleTag): String = textCodec.decodeWith(value, locale.value())

fun encodeText(value: String, locale: LocaleTag): String = textCodec.encodeWith(value, locale.value())

fun reencodeText(value: String, locale: LocaleTag): String = textCodec.reencodeWith(value, locale.value())

fun normalizeText(value: String, locale: LocaleTag): String = textCodec.normalizeWith(value, locale.value())

fun decodeTextList(value: String, locales: ImmutableItemList<LocaleTag>): String =
    decodeText(value, if (locales.isEmpty()) LocaleTag.DEFAULT else locales.get(0))

fun encodeTextList(value: String, locales: ImmutableItemList<LocaleTag>): String =
    encodeText(value, if (locales.isEmpty()) LocaleTag.DEFAULT else locales.get(0))

fun reencodeTextList(value: String, locales: ImmutableItemList<LocaleTag>): String =
    reencodeText(value, if (locales.isEmpty()) LocaleTag.DEFAULT else locales.get(0))

fun normalizeTextList(value: String, locales: ImmutableItemList<LocaleTag>): String =
    normalizeText(value, if (locales.isEmpty()) LocaleTag.DEFAULT else locales.get(0))
