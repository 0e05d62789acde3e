/*
 * A zero-argument function reference bound to an AndroidComposeView receiver. Invoking it casts
 * the stored receiver back to AndroidComposeView and passes it to a static accessor that returns
 * LayoutInfo. The reference's name comes from decodeName, and its signature comes from
 * KeyTable.decodeString; both run at construction from seeds supplied by the seed holders.
 */
package app.ui

import androidx.compose.ui.platform.AndroidComposeView
import app.pelrevex.CharCodec
import app.ui.KeyTable
import app.ui.SeedSource
import app.ui.StringCursor

class ComposeViewFunctionRef2(p: Any?) : FunctionReferenceImpl(0, p, AndroidComposeView::class.java, decodeName(), KeyTable.decodeString("", (SeedSource.slot1() xor 0xffffb9a1.toInt()).toShort()), 0), ValueProducer<LayoutInfo> {
    override fun invoke(): LayoutInfo {
        return AndroidComposeView.`_᫄`(this.receiver as AndroidComposeView)
    }

    companion object {
        // Decodes the name of the referenced function
        private fun decodeName(): String {
            val first = (SeedHolder.slot1() xor 0xffffd314.toInt()).toShort()
            val second = (SeedHolder.slot1() xor 0xffffacd8.toInt()).toShort()
            val codes = IntArray("".length)
            val cursor = StringCursor("")
            var count = 0
            while (cursor.hasNext()) {
                val code = cursor.next()
                val codec = CharCodec.of(code)
                // Each code point is lowered by (position × second) xor first. For example, with
                // first 5 and second 3, the code at position 2 drops by 6 xor 5 = 3.
                codes[count] = codec.fromValue(codec.toValue(code) - ((count * second) xor first.toInt()))
                count++
            }
            return String(codes, 0, count)
        }
    }
}
