/*
 * Wraps a receiver as a two-argument function object that returns a Boolean. When invoked, it
 * casts the bound receiver to AndroidComposeView and passes it, with the request and layout, to a
 * static member of that class, returning that member's result. The name and signature strings
 * handed to the base constructor are built by companion helpers while the object is being
 * constructed.
 */
package app.ui

import androidx.compose.ui.platform.AndroidComposeView

class ComposeViewInvoker(receiver: Any?) :
    BoundFunctionRef(2, receiver, AndroidComposeView::class.java, buildName(), buildSignature(), 0),
    TwoArgFunction<RequestKind, LayoutState, Boolean> {

    override fun invoke(request: RequestKind, layout: LayoutState): Boolean {
        return AndroidComposeView.`_᫔᫊`(receiver as AndroidComposeView, request, layout)
    }

    companion object {

        private fun buildSignature(): String =
            TextDecoder.decode("", (MaskProvider.value() xor 0xffff9ad7.toInt()).toShort())

        // the name is rebuilt code point by code point at run time
        private fun buildName(): String {
            val base = (SaltProvider.value() xor 0xdbc).toShort()
            val step = (SaltProvider.value() xor 0x495d).toShort()
            // The array is sized to the input length because each code point fills at most one
            // slot; count records how many slots were filled, and only that many are turned into
            // the returned String.
            val codes = IntArray("".length)
            val reader = CodePointReader("")
            var count = 0
            while (reader.hasNext()) {
                val codePoint = reader.nextCodePoint()
                val codec = CharCodec.forCodePoint(codePoint)
                // Kotlin gives infix xor lower precedence than arithmetic, so each code point is
                // lowered by the key-table entry at position count mod table size, xor'd with
                // (count * step + base).
                codes[count] = codec.fromValue(
                    codec.toValue(codePoint) - (KeyTable.KEYS[count % KeyTable.KEYS.size].toInt() xor count * step + base)
                )
                count++
            }
            return String(codes, 0, count)
        }
    }
}
