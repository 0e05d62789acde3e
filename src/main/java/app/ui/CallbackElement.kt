/*
 * Wraps one handler function as a keyed holder element whose state is a LayoutChangeListener, and
 * only the handler decides equality and hashing. createState builds a new listener from the
 * handler, restoreState gives the current handler to an existing listener, and applyTo stores the
 * handler in the target under a tag decoded at runtime.
 */
package app.ui

data class CallbackElement(val handler: Function1<Event2, Unit>) : AbstractKeyedHolder<LayoutChangeListener>() {
    override fun equals(other: Any?): Boolean {
        return this === other || other is CallbackElement && handler == (other as CallbackElement).handler
    }

    override fun hashCode(): Int {
        return handler.hashCode()
    }

    override fun toString(): String {
        // The prefix is decoded per code point by subtracting base + index and adding shift, and
        // then the handler and a closing parenthesis are appended.
        val base = (KeySeed.next() xor 0xffffaf9f.toInt()).toShort()
        val shift = (KeySeed.next() xor 0xffffaa3b.toInt()).toShort()
        val codes = IntArray("".length)
        val iterator = CodeIterator("")
        var index = 0
        while (iterator.hasNext()) {
            val codePoint = iterator.nextCode()
            val decoder = CharDecoder.entry(codePoint)
            codes[index] = decoder.encode(decoder.decode(codePoint) - (base + index) + shift)
            index++
        }
        val prefix = String(codes, 0, index)
        return StringBuilder(prefix).append(handler).append(')').toString()
    }

    override fun restoreState(state: LayoutChangeListener) {
        state.setListener(handler)
    }

    override fun createState(): LayoutChangeListener {
        return LayoutChangeListener(handler)
    }

    override fun applyTo(target: TransitionHolder2) {
        // The same decoded tag names both the section and the handler's key.
        val tag = TagCipher.decode("", (MaskSeed.next() xor 0x703e).toShort(), (MaskSeed.next() xor 0x45fb).toShort())
        target.beginSection(tag)
        target.section().put(tag, handler)
    }
}
