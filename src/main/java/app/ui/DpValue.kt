/*
 * A data class that wraps one Float and reports it unchanged as its pixel size, ignoring the Long
 * and the density it is given.
 */
package app.ui

public data class DpValue(@JvmField public val value: Float) : FloatProvider4, Repository2 {
    override fun toPx(l: Long, density: PixelDensity): Float = value

    override fun describe(): String {
        return TextBuilders.appendFloat(StringBuilder(), CipherTable.decode("", (CipherMix.value() xor 0x6889).toShort()), value)
    }
    public override fun toString(): String {
        // toString starts its builder with a decoded prefix, then appends a decoded label and the
        // value, much as describe does without the prefix.
        val builder = StringBuilder(StringCipher.decode("", (CipherSalt.value() xor 0xffffff2d.toInt()).toShort()))
        return TextBuilders.appendFloat(builder, TextCipher.decode("", (CipherSalt.value() xor 0xffffa1dc.toInt()).toShort()), value)
    }
}
