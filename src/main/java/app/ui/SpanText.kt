/*
 * Converts between Android text carrying Annotation spans and RangeOption values that hold plain
 * text plus ranged entries, and wraps ClipData and ClipDescription objects. fromText keeps only
 * annotations whose key matches a decoded string, parsing each value with ParcelReader2 and
 * recording its span start and end. buildSpannedText goes the other way: it serializes each
 * entry's value with ParcelWriter and attaches a new Annotation over that range. Key strings come
 * from code-point decoding with seeds, and DECODED is computed once in the object's initializer.
 */
package app.ui

import android.content.ClipData
import android.content.ClipDescription
import android.text.Annotation
import android.text.SpannableString
import android.text.Spanned

object SpanText {

    // Decodes each code point of the cipher with a key that starts at startSeed and grows by one per character.
    private fun decryptRegion(cipher: String, startSeed: Int): String {
        val sb = StringBuilder()
        val it = StringCursor(cipher)
        var k = startSeed
        while (it.hasNext()) {
            val cp = it.nextCodePoint()
            val cl = CharDecoder.entryFor(cp)
            val enc = cl.encode(cp)
            // The key is subtracted from each encoded code point; for example, with startSeed 5
            // the first character is shifted back by 5, the second by 6, and so on.
            sb.appendCodePoint(cl.decode(enc - k))
            k++
        }
        return sb.toString()
    }

    /**
     * Uses the same per-code-point decoding as decryptRegion, with seed as the starting key, and
     * decodes every character unconditionally.
     */
    private fun decryptIfMarked(cipher: String, seed: Int): String {
        val it = StringCursor(cipher)
        val out = StringBuilder()
        var k = seed
        while (it.hasNext()) {
            val cp = it.nextCodePoint()
            val cl = CharDecoder.entryFor(cp)
            val enc = cl.encode(cp)
            out.appendCodePoint(cl.decode(enc - k))
            k++
        }
        return out.toString()
    }

    @JvmStatic
    fun fromText(source: CharSequence?): RangeOption? {
        // Null input yields null, and non-Spanned text becomes a RangeOption built from the text
        // alone, with no annotation list.
        if (source == null) {
            return null
        }
        if (source !is Spanned) {
            return RangeOption(source.toString())
        }

        val buffer = source
        // Collects every Annotation span across the whole text, and the loop below drops any whose
        // key differs.
        val span = buffer.getSpans(0, buffer.length, Annotation::class.java)
        val out = ArrayList<DataBox<LinkSource>>()

        for (mark in span) {
            if (mark.key == StringCodec.decode(
                    "",
                    (AnnotationKeySeed.seed() xor 0x299c).toShort()
                )
            ) {
                // Each matching value string is parsed by ParcelReader2 and boxed with the span's
                // start and end offsets in the source.
                out.add(DataBox(ParcelReader2(mark.value).parse(), buffer.getSpanStart(mark), buffer.getSpanEnd(mark)))
            }
        }

        return RangeOption(source.toString(), out)
    }

    @JvmStatic
    fun fromClipData(source: ClipData): ClipDataWrapper {
        return ClipDataWrapper(source)
    }

    @JvmStatic
    fun wrapDescription(source: ClipDescription): ClipDescriptionWrapper {
        return ClipDescriptionWrapper(source)
    }

    @JvmStatic
    fun buildSpannedText(source: RangeOption): CharSequence {
        // With no annotations, the stored text is returned as is instead of building a
        // SpannableString.
        if (source.annotations.isEmpty()) {
            return source.text
        }
        val out = SpannableString(source.text)
        val move = ParcelWriter()
        for (range in source.annotations) {
            val value = range.value
            val beginIndex = range.start
            val endIndex = range.end
            // The one ParcelWriter is reused, so it is reset before each write to keep earlier
            // values out of this entry.
            move.reset()
            move.write(value)
            val keySeed = (SpanKeySeed.seed() xor 0xffffe37d.toInt()).toShort()
            // SPAN_EXCLUSIVE_EXCLUSIVE keeps text inserted later at either boundary outside the
            // annotation's range.
            out.setSpan(
                Annotation(
                    decryptRegion(
                        "",
                        keySeed + keySeed + keySeed
                    ),
                    move.read()
                ), beginIndex, endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        return out
    }

    @JvmField
    val DECODED: String

    /**
     * DECODED is assigned exactly once, when the object is first initialized, using the sum of two
     * seed-derived shorts as the starting key.
     */
    init {
        val dispatchSeed = SeedTerm15.seed()
        val first = (SeedTerm4.seed() xor 0xffffb618.toInt()).toShort()
        val second = (dispatchSeed xor 0x79998fa4 xor SeedTerm4.seed()).toShort()
        DECODED = decryptIfMarked(
            "",
            first + second
        )
    }
}
