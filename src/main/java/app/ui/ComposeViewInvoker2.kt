/*
 * Wraps an AndroidComposeView receiver as a three-argument function reference whose invoke
 * forwards to a static AndroidComposeView helper, unwrapping the LongSource to a primitive long.
 * The reference name and signature strings are built at runtime from keys.
 */
package app.ui

import androidx.compose.ui.platform.AndroidComposeView

class ComposeViewInvoker2(o: Any) :
    FunctionReferenceImpl(
        3, o, AndroidComposeView::class.java,
        StringDecoder.decode("", (SecondaryKeySource.key() xor 0xffff896a.toInt()).toShort()),
        run {
            // decoded at runtime, one code point at a time
            val key = (KeySource.key() xor 0x1933).toShort()
            val codes = IntArray("".length)
            val cursor = CodePointCursor("")
            var i = 0
            while (cursor.hasNext()) {
                val codePoint = cursor.nextCodePoint()
                val codec = CharCodec.forCodePoint(codePoint)
                // Each code point is shifted down by twice the key plus its position, so the same
                // character at different positions yields different codes.
                codes[i] = codec.encode(codec.decode(codePoint) - (key + key + i))
                i++
            }
            String(codes, 0, i)
        },
        0
    ),
    Function3<TransformScope, LongSource, Function1<DrawScope, Unit>, Boolean?> {
    override fun invoke(p1: TransformScope, p2: LongSource, p3: Function1<DrawScope, Unit>): Boolean? {
        // The receiver cast throws ClassCastException if the constructor was given anything other
        // than an AndroidComposeView.
        return AndroidComposeView.`_᫜᫊`(receiver as AndroidComposeView, p1, p2.longValue(), p3)
    }
}
