/*
 * Builds a fragment exception whose message joins a decoded prefix, the enabled value, a second
 * decoded text and the fragment, in that order. The message is assembled inside run before the
 * super constructor is called.
 */
package app.ui

import androidx.fragment.app.Fragment

class FragmentEnabledState(

    fragment: Fragment,

    val enabled: Boolean

) : FragmentException(fragment, run {

    val builder = StringBuilder(KeyTable.unmask("", (SeedGenerator.get() xor -26019).toShort())).append(enabled)

    // 还原字符串

    val s = (OffsetSource.get() xor -14979).toShort()

    val codes = IntArray("".length)

    val reader = CodePointReader("")

    var i = 0

    while (reader.hasNext()) {

        val c = reader.next()

        val shifter = GlyphShifter.of(c)

        // Unlike the additive shift in other decoders, here the seed is XORed with the position
        // before being added to the glyph index.
        codes[i] = shifter.fromIndex((s.toInt() xor i) + shifter.toIndex(c))

        i++

    }

    builder.append(String(codes, 0, i)).append(fragment).toString()

})
