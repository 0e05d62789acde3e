/*
 * Builds a sign text and hands it to a timed job. It decodes a phrase chosen by loadAll, decodes a
 * template with a seeded shift loop, and fills the template with the phrase and a decoded marker.
 * It then passes a SignTextJob for the fragment to runTimed with 500L.
 */
package app.ui

import com.weltatro.bus.fragments.authsign.SignUiFragment

internal suspend fun signFragmentJob(loadAll: Boolean, fragment: SignUiFragment) {
    // When loadAll is true, the phrase comes from a decode with one seed; otherwise it comes from
    // a two-seed pair decode.
    val selectedText = if (loadAll) {
        TextDecoder.decode("", (LabelSeed.value() xor -18058).toShort())
    } else {
        PairTextDecoder.decode(
            "",
            (LabelSeed.value() xor -23393).toShort(),
            (LabelSeed.value() xor -2369).toShort()
        )
    }

    // Decodes the template text code point by code point
    val seed = (TemplateSeed.value() xor -13357).toShort()
    val codes = IntArray("".length)
    val reader = CodePointReader("")
    var count = 0
    while (reader.hasNext()) {
        val codePoint = reader.next()
        val shift = GlyphShift.of(codePoint)
        // This loop adds the seed three times, not twice as in LayoutSlot, so the same code point
        // and position give a different code here.
        codes[count] = shift.fromOffset(seed + seed + seed + count + shift.toOffset(codePoint))
        count++
    }
    val template = String(codes, 0, count)

    val text = TextTemplate.fill(
        template,
        selectedText,
        MarkerTextDecoder.decode(
            "",
            (MarkerSeed.value() xor -17779).toShort(),
            (MarkerSeed.value() xor -15203).toShort()
        )
    )

    runTimed(500L, SignTextJob(fragment, text, null))
}
