/*
 * Pairs an Alignment with a Boolean flag as an immutable value with structural equality and a copy
 * helper. toString takes one of three string-building paths, chosen by whether the instance equals
 * BASE, equals NONE or matches neither. Each path works from a short key made by xoring a
 * key-provider value with a fixed constant.
 */
package app.ui

@StabilityMarker
class ConfigValue2(
    private val value: Alignment,
    private val flag: Boolean,
) {
    fun getValue(): Alignment {
        return value
    }

    fun getFlag(): Boolean {
        return flag
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ConfigValue2) return false
        if (value != other.value) return false
        return flag == other.flag
    }

    override fun hashCode(): Int {
        var result = value.hashCode()
        // Uses the usual 31-multiplier mix, so instances that are equal also share a hash; for
        // example, a value hash of 7 with flag false gives 7*31 + 1237 = 1454.
        result = 31 * result + flag.hashCode()
        return result
    }

    override fun toString(): String {
        // The comparison goes through equals, so any instance holding Center and false takes this
        // path, not only the BASE object.
        return if (this == BASE) {
            val key = (ShiftKey.value() xor 0xffff83b6.toInt()).toShort()
            val codePoints = IntArray("".length)
            val cursor = CodePointCursor("")
            var i = 0
            while (cursor.hasNext()) {
                val codePoint = cursor.nextCodePoint()
                val codec = GlyphCodec.forCodePoint(codePoint)
                val index = codec.toIndex(codePoint)
                // Each output code point is the codec index plus the key-table entry at i
                // (wrapping by table size), xored with 2*key + i, then mapped back through the
                // same codec.
                codePoints[i] = codec.fromIndex((KeyTable.keys[i % KeyTable.keys.size] xor (key + key + i)) + index)
                i++
            }
            String(codePoints, 0, i)
        } else if (this == NONE) {
            val shift = (MaskKey.value() xor 0xaa9).toShort()
            val step = (MaskKey.value() xor 0x689).toShort()
            val codePoints = IntArray("".length)
            val cursor = CodePointCursor("")
            var i = 0
            while (cursor.hasNext()) {
                val codePoint = cursor.nextCodePoint()
                val codec = GlyphCodec.forCodePoint(codePoint)
                codePoints[i] = codec.fromIndex(codec.toIndex(codePoint)
                        - (KeyTable.keys[i % KeyTable.keys.size] xor (i * step + shift)))
                i++
            }
            String(codePoints, 0, i)
        } else {
            // Instances other than the two companion constants are handled by ZipEntryVerifier
            // with a key derived from CipherKey.
            ZipEntryVerifier.decryptString("", (CipherKey.value() xor 0xffffad9d.toInt()).toShort())
        }
    }

    fun copy(value: Alignment = this.value, flag: Boolean = this.flag): ConfigValue2 {
        return ConfigValue2(value, flag)
    }

    companion object {
        val BASE: ConfigValue2 = ConfigValue2(Alignment.Center, false)
        val NONE: ConfigValue2 = ConfigValue2(Alignment.Start, true)
    }
}
