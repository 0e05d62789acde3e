/*
 * Immutable configuration value holding a mode, a font weight and style, a font variation and a
 * size, with copy helpers and value-based equality. The variation is derived from weight and style
 * only when the constructor default is used. The copy helpers carry the existing variation
 * forward, so changing weight or style never rebuilds it.
 */
package app.ui

/**
 * If callback is omitted, ValueFactory4.create builds it from the weight and timeout given to this
 * constructor.
 */
class ServerConfig(
    val mode: Int,
    override val weight: FontWeight = FontWeight.normalized(),
    override val timeout: FontStyle = FontStyle.defaultValue(),
    val callback: FontVariation = ValueFactory4.create(weight, timeout),
    override val size: Mode6 = Mode6.defaultSize(),
) : Sized {

    /**
     * Changes only mode, weight or timeout and keeps size; callback also stays the old value
     * through copy's default, even when weight or timeout change.
     */
    fun copyPartial(
        mode: Int = this.mode,
        weight: FontWeight = this.weight,
        timeout: FontStyle = this.timeout,
    ): ServerConfig = copy(
        mode     = mode,
        weight   = weight,
        timeout  = timeout,
        size     = size,
    )

    /**
     * Passes all five values explicitly, so no constructor default runs and callback is never
     * recomputed here.
     */
    fun copy(
        mode: Int = this.mode,
        weight: FontWeight = this.weight,
        timeout: FontStyle = this.timeout,
        size: Mode6 = this.size,
        callback: FontVariation = this.callback,
    ): ServerConfig = ServerConfig(mode, weight, timeout, callback, size)

    /**
     * Two configs are equal only when all five properties match.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ServerConfig) return false
        if (mode != other.mode) return false
        if (weight != other.weight) return false
        if (timeout != other.timeout) return false
        if (callback != other.callback) return false
        if (size != other.size) return false
        return true
    }

    /**
     * Starts from mode and folds in each property hash with multiplier 31; with mode 2, the first
     * step gives 62 plus the weight hash.
     */
    override fun hashCode(): Int {
        var result = mode
        result = 31 * result + weight.hashCode()
        result = 31 * result + timeout.hashCode()
        result = 31 * result + size.hashCode()
        result = 31 * result + callback.hashCode()
        return result
    }

    // The callback is intentionally left out of the text form.
    override fun toString(): String = StringBuilder(
        TextDecoder.decode(
            "",
            (KeySeed.value() xor 0xffffa576.toInt()).toShort(),
            (KeySeed.value() xor 0xffffa24e.toInt()).toShort()
        )
    ).append(mode)
        .append(
            LiteralDecoder.decode(
                "",
                (MaskSeed.value() xor 0x36ed).toShort(),
                (MaskSeed.value() xor 0x7d2d).toShort()
            )
        ).append(weight)
        .append(StringUnmasker.decode("", (ShiftSeed.value() xor 0xffffec44.toInt()).toShort()))
        .append(timeout.toString())
        .append(StringRestorer.decode("", (ShiftSeed.value() xor 0xffffb3a2.toInt()).toShort()))
        .append(size.toString())
        .append(')')
        .toString()
}
