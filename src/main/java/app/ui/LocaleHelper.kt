/*
 * Text-layout helpers. hasUnsupportedLocale compares a breaker's locale entry with the
 * LayoutConstants2 default. createSession builds a TextLayout3. resolveMode maps a LayoutMode
 * value to an int from 0 to 3, resolving start and end through a locale.
 */
package app.ui

import java.util.Locale

/**
 * Returns true when settings or the locale entry is null, or when the boxed value differs from the
 * default. It returns false only when the two are equal.
 */
fun hasUnsupportedLocale(breaker: LineBreaker): Boolean {
    val settings = breaker.settings()
    val current = if (settings != null) {
        settings.localeEntry()?.let { LayoutConstants2.box(it.rawValue()) }
    } else null
    val defaultValue = LayoutConstants2.Companion.defaultValue()
    return !(if (current != null) LayoutConstants2.valuesEqual(current.unbox(), defaultValue) else false)
}

fun createSession(name: String, breaker: LineBreaker, entries: List<DataBox<out Tagged3>>, keys: List<DataBox<RangeKey>>, clock: Clock, animationScope: AnimationScope): TextIntrinsics =
    TextLayout3(name, breaker, entries, keys, animationScope, clock)

fun resolveMode(mode: Int, items: ImmutableItemList? = null): Int {
    val values = LayoutMode.Companion
    return when {
        // Branches are tested in order, so the first match wins: left gives 2, right 3, center 0
        // and justify 1.
        LayoutMode.matches(mode, values.left()) -> 2
        LayoutMode.matches(mode, values.right()) -> 3
        LayoutMode.matches(mode, values.center()) -> 0
        LayoutMode.matches(mode, values.justify()) -> 1
        LayoutMode.matches(mode, values.start()) ||
            LayoutMode.matches(mode, values.end()) -> {
            // The first item's locale is used when present, else the JVM default. A ModeHelper
            // result of 0 gives 2, 1 gives 3, and any other value falls back to 2.
            val locale = items?.get(0)?.toLocale() ?: Locale.getDefault()
            when (ModeHelper.forLocale(locale)) {
                0 -> 2
                1 -> 3
                else -> 2
            }
        }
        else -> {
            // Decode the error message
            val key = (ModeSeed.value() xor 0xfffff992.toInt()).toShort()
            val codes = IntArray("".length)
            val reader = CodePointReader("")
            var index = 0
            while (reader.hasNext()) {
                val codePoint = reader.nextCodePoint()
                val glyphs = GlyphMap.forCodePoint(codePoint)
                // Each code point's glyph index is shifted down by three times key plus its
                // position.
                codes[index] = glyphs.fromIndex(glyphs.toIndex(codePoint) - (key + key + key + index))
                index++
            }
            // Any mode matching none of the six values ends here with IllegalStateException.
            throw IllegalStateException(String(codes, 0, index))
        }
    }
}

fun checkLocale(breaker: LineBreaker): Boolean = hasUnsupportedLocale(breaker)
