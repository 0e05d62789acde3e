/*
 * Wraps a fixed string as a two-argument composable lambda that shows the string through
 * TextComposables.text. Before composing, it computes and records source information and skips the
 * body when the low bits of changed are 2 and the composer is skipping. While tracing is active,
 * the text call is enclosed in a start and end trace event.
 */
package app.ui

import kotlin.jvm.internal.Lambda

public class StringContentLambda(
    public val text: String,
) : Lambda<Unit>(2), (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        // Decodes the source information of this group.
        val key = (MaskTable.current() xor 0xffffd1cf.toInt()).toShort()
        val step = (MaskTable.current() xor 0xffffeb9e.toInt()).toShort()
        val codePoints = IntArray("".length)
        val cursor = StringCursor("")
        var count = 0
        while (cursor.hasNext()) {
            val cp = cursor.next()
            val codec = CharCodec.of(cp)
            val value = codec.decode(cp)
            // Each code point adds an entry from StringDecoder.KEYS, chosen by position modulo the
            // array size and XORed with twice the key plus position times step.
            codePoints[count] = codec.encode(
                (StringDecoder.KEYS[count % StringDecoder.KEYS.size] xor (key + key + count * step)) + value)
            count++
        }
        ComposerTrace.sourceInformation(composer, String(codePoints, 0, count))
        if ((changed and 3) == 2 && composer.isSkipping()) {
            composer.skipToGroupEnd()
            return
        }
        if (ComposerTrace.isTraceInProgress()) {
            ComposerTrace.traceEventStart(-1522669758, changed, -1,
                StringDecoder.decodeShifted("",
                    (MaskHolder.current() xor 0xffffb1f6.toInt()).toShort()))
        }
        // Apart from the text, every argument is a null, zero or false literal, so the string is
        // the only value this lambda passes through.
        TextComposables.text(text, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
            composer, 0, 0, 131070)
        if (ComposerTrace.isTraceInProgress()) {
            ComposerTrace.traceEventEnd()
        }
    }
}
