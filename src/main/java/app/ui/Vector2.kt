/*
 * A mutable two-component float vector that exposes x and y through ArcPathNode's indexed access,
 * with equality and hashing based on both components.
 */
package app.ui

/**
 * Two-component float vector
 */
class Vector2(
    var x: Float, 
    var y: Float
) : ArcPathNode() {
    override fun reset() {
        x = 0f
        y = 0f
    }

    /**
     * Returns a new zeroed vector, not a copy of this one.
     */
    override fun newInstance(): Vector2 = Vector2(0f, 0f)

    override val dimensions: Int = 2

    /**
     * Indexes other than 0 and 1 read as 0f, and set ignores them.
     */
    override fun get(index: Int): Float {
        return when (index) {
            0 -> x
            1 -> y
            else -> 0f
        }
    }
    override fun set(index: Int, value: Float) {
        when (index) {
            0 -> x = value
            1 -> y = value
        }
    }

    override fun equals(other: Any?): Boolean {
        if (other is Vector2) {
            return other.x == x && other.y == y
        }
        return false
    }

    override fun toString(): String {
        return StringBuilder(
            StringDecoderC.decode(
                "",
                (XorSeed.value() xor 0xfffff250.toInt()).toShort(),
                (XorSeed.value() xor 0xffffccb0.toInt()).toShort()
            )
        ).append(x).append(
            StringDecoderC2.format(
                "",
                (MaskSeed.value() xor 0xffffbbe3.toInt()).toShort(),
                (MaskSeed.value() xor 0xffffa4b5.toInt()).toShort()
            )
        ).append(y)
            .toString()
    }

    /**
     * The x hash is weighted by 31 so that swapping x and y usually changes the hash.
     */
    override fun hashCode(): Int = (31 * x.hashCode()) + y.hashCode()

    companion object {
        // Two floats of 4 bytes each give 8 bytes.
        const val SIZE = 2 * 4
    }
}
