package app.ui

/**
 * An *xy* chromaticity coordinate.
 */
data class Chromaticity(
    /**
     * The *x* coordinate.
     */
    @get:JvmName("getX")
    val x: Float,
    /**
     * The *y* coordinate.
     */
    @get:JvmName("getY")
    val y: Float
) {
    /**
     * Creates an *xy* chromaticity from an *xyz* value.
     */
    constructor(x: Float, y: Float, z: Float) : this(x, y, z, x + y + z)
    /**
     * Creates an *xy* chromaticity from *x* and *y* divided by [normalization].
     */
    constructor(x: Float, y: Float, z: Float, normalization: Float) : this(x / normalization, y / normalization)

    /**
     * Returns the XYZ values of this chromaticity, with Y set to 1.
     */
    fun toRgbRatio(): FloatArray {
        val x: Float = x
        val y: Float = y
        return floatArrayOf(x / y, 1.0f, (1.0f - x - y) / y)
    }
}
