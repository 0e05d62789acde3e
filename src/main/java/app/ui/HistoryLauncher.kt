/*
 * Invoking this bound, zero-argument reference casts the stored receiver to HistoryActivity and
 * calls its onFinish. The name and signature strings passed to the superclass are computed once
 * per construction, by decodeText and ZipEntryVerifier.decryptString.
 */
package app.ui

import com.weltatro.bus.activities.preferences.history.HistoryActivity

class HistoryLauncher(
    receiver: Any
) : BoundFunctionReference(
    0,
    receiver,
    HistoryActivity::class.java,
    decodeText(""),
    ZipEntryVerifier.decryptString(
        "",
        PcgRandom.nextSeed().let { ((it or -27630) and (it.inv() or (-27630).inv())).toShort() }
    ),
    0
), ValueProducer<Unit> {
    override fun invoke() {
        finishActivity()
    }
    
    // If the receiver given to the constructor is not a HistoryActivity, the cast throws
    // ClassCastException.
    fun finishActivity() {
        (receiver as HistoryActivity).onFinish()
    }

    private companion object {
        // Decodes an obfuscated string by shifting each code point back
        fun decodeText(encoded: String): String {
            // The or/and expression equals the seed xor 6599, truncated to a Short.
            val mask = Constants.next().let { ((it or 0x19c7) and (it.inv() or 6599.inv())).toShort() }
            val output = IntArray(encoded.length)
            val cursor = StringCursor(encoded)
            var index = 0
            while (cursor.hasNext()) {
                val currentChar = cursor.nextCodePoint()
                val decoder = CharDecoder.forCodePoint(currentChar)
                // Each code point is shifted back by three times the mask plus its position. For
                // example, with a mask of 2, the code point at index 1 drops by 7.
                output[index] = decoder.encode(decoder.offsetOf(currentChar) - (mask + mask + mask + index))
                index++
            }
            // The count is taken from code points, not chars, so surrogate pairs leave unused
            // slots at the end of output.
            return String(output, 0, index)
        }
    }
}
