/*
 * ViewModel holding three text values, each built once in init by shifting a code-point sequence
 * with a per-call seed and passing the result to PropertyLoader.load. The title and subtitle use
 * inline loops; the description goes through StringCrypt.decodeLegacy.
 */
package app.ui

import androidx.lifecycle.ViewModel
import common.CharCodec

class ResourceStrings3 : ViewModel() {
    companion object {
        const val COUNT = 8
    }

    val title: String
    val subtitle: String
    val description: String

    init {
        // Decodes the stored text one code point at a time
        val seed = (RandomSource2.next() xor 0x3ab8).toShort()
        val codes = IntArray("".length)
        val reader = CodePointReader("")
        var index = 0
        while (reader.hasNext()) {
            val code = reader.nextCode()
            val codec = CharCodec.of(code)
            val shift = codec.decode(code)
            val doubled = seed + seed
            // (doubled and index) + (doubled or index) equals doubled + index, so each code point
            // drops by twice the seed plus its position.
            codes[index] = codec.encode(shift - ((doubled and index) + (doubled or index)))
            // (index and 1) + (index or 1) equals index + 1, a plain increment.
            index = (index and 1) + (index or 1)
        }
        title = PropertyLoader.load(String(codes, 0, index))

        val seedValue = Seeds.nextSeed()
        // (-16072).inv() is 0x3ec7, so the mask is the complement of seedValue xor 0x3ec7, cut to
        // a Short.
        val mask = (((-16072).inv() and seedValue) or (seedValue.inv() and 0x3ec7.inv())).toShort()
        val subtitleCodes = IntArray("".length)
        val subtitleReader = CodePointReader("")
        var subtitleIndex = 0
        while (subtitleReader.hasNext()) {
            val code = subtitleReader.nextCode()
            val codec = CharCodec.of(code)
            // The subtracted amount is the position xor mask.
            subtitleCodes[subtitleIndex] = codec.encode(
                codec.decode(code) - ((subtitleIndex.inv() and mask.toInt()) or (mask.toInt().inv() and subtitleIndex))
            )
            subtitleIndex++
        }
        subtitle = PropertyLoader.load(String(subtitleCodes, 0, subtitleIndex))

        val descriptionSeed = RandomSource2.next()
        description = PropertyLoader.load(
            StringCrypt.decodeLegacy("", ((descriptionSeed or 0x4a24) and (descriptionSeed.inv() or 18980.inv())).toShort())
        )
    }
}
