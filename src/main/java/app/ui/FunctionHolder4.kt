/*
 * Holds a callback from MeasuredItem to Int and passes that same instance on in three ways: to a
 * new Registry from create, to an existing one through bind, and to an AnimationTarget through
 * applyTo, which also sets a label. Two holders are equal only when they wrap the identical
 * function object.
 */
package app.ui

/**
 * Element that carries a callback into a [Registry] node.
 */
class FunctionHolder4(
    private val callback: Function1<MeasuredItem, Int>,
) : AbstractKeyedHolder<Registry>() {

    override fun create(): Registry = Registry(callback)

    override fun applyTo(target: AnimationTarget) {
        // Each label character is its code point's codec value shifted by both seeds and its
        // index, then mapped back through the same codec.
        val s = (SeedSource3.next() xor 0x72F).toShort()
        val s1 = (SeedSource3.next() xor 0x7ACF).toShort()
        val chars = IntArray("".length)
        val reader = CodePointReader("")
        var i = 0
        while (reader.hasNext()) {
            val code = reader.nextCode()
            val codec = GlyphCodec.forCode(code)
            chars[i] = codec.fromValue(s + i + codec.toValue(code) + s1)
            i++
        }
        target.setLabel(String(chars, 0, i))
        target.setFunction(callback)
    }

    override fun bind(registry: Registry) {
        registry.register(callback)
    }

    fun function(): Function1<MeasuredItem, Int> = callback

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        val that = other as? FunctionHolder4 ?: return false
        return callback === that.callback
    }

    override fun hashCode(): Int = callback.hashCode()
}
