/*
 * Modifier node that mirrors its enable and disable lifecycle callbacks in a public flag, and
 * builds its string form by decoding a keyed character sequence.
 */
package app.ui

class FlagState2 : ModifierNodeBase() {
    var enabled = false

    init {
        setFlags(0)
    }

    override fun onEnable() {
        enabled = true
    }

    override fun onDisable() {
        enabled = false
    }


    override fun toString(): String {
        val mask = (KeySeed.current() xor 0x70c3).toShort()
        val step = (KeySeed.current() xor 0xc3).toShort()
        val builder = StringBuilder()
        var index = 0
        val decoder = StringCursor("")
        while (decoder.hasNext()) {
            val code = decoder.nextCodePoint()
            val instance = CharDecoder.forCodePoint(code)
            // Each code point's key is offset by mask xor (index * step), so the same character
            // decodes differently at each position.
            var transformed = instance.keyAt(code)
            val key = (mask.toInt() xor (index * step))
            transformed += key
            transformed = instance.transform(transformed)
            builder.appendCodePoint(transformed)
            index += 1
        }
        return builder.toString()
    }
}
