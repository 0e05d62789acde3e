/*
 * A modifier node that keeps a cursor registered with the focus owner while it is attached and
 * enabled. Attach, detach and the enabled1 setter all update the same added flag, so calls to
 * addCursor and removeCursor stay paired. toString prints the constructor value, not the current
 * enabled state.
 */
package app.ui

data class BooleanState(
    private val value: Boolean
) : ModifierNodeBase() {
    /**
     * Starts as the constructor value and changes only through enabled1; equality and toString use
     * value instead.
     */
    private var enabled: Boolean = value
    /**
     * True while this node holds a cursor registration.
     */
    private var added = false

    override fun toString(): String {
        val prefix = StringUnmasker.unmask(
            "",
            (KeyMask.value() xor 0xffff93b4.toInt()).toShort(),
            (KeyMask.value() xor 0xffffb3c5.toInt()).toShort()
        )
        return StringBuilders.joinBoolean(StringBuilder(prefix), value, ')')
    }

    override fun onAttach() {
        super.onAttach()
        if (enabled) {
            // If added is still true at attach, the earlier registration was never undone; that
            // case is reported through Checks, and addCursor still runs again.
            if (added) {
                val key = (KeySeed.value() xor 0xffffb637.toInt()).toShort()
                val step = (KeySeed.value() xor 0xffffc67a.toInt()).toShort()
                val codePoints = IntArray("".length)
                val reader = CodePointReader("")
                var i = 0
                while (reader.hasNext()) {
                    val codePoint = reader.next()
                    val codec = CharCodec.of(codePoint)
                    codePoints[i] = codec.fromValue(((i * step) xor key.toInt()) + codec.toValue(codePoint))
                    i++
                }
                Checks.report(String(codePoints, 0, i))
            }
            FocusOwner.get(this).addCursor()
            added = true
        }
    }

    /**
     * Only a held registration is removed, and this happens before the base detach runs.
     */
    override fun onDetach() {
        if (added) {
            FocusOwner.get(this).removeCursor()
            added = false
        }
        super.onDetach()
    }

    var enabled1: Boolean
        get() = enabled
        set(value) {
            enabled = value
            // Only a change relative to added has an effect, so setting the same value twice adds
            // or removes at most once.
            when {
                value && !added -> {
                    FocusOwner.get(this).addCursor()
                    added = true
                }
                !value && added -> {
                    FocusOwner.get(this).removeCursor()
                    added = false
                }
            }
        }
}
