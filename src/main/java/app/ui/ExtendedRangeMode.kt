/*
 * Defines a ColorSpace2 that uses Illuminant.whitePoint. Its bound queries and clamping methods
 * all use the fixed limits -2.0 and 2.0, and its transform clamps the colour channels before
 * handing them to Unit2.convert.
 */
package app.ui

/**
 * A color space whose component values are clamped to the range [-2.0, 2.0].
 */
class ExtendedRangeMode(name: String, dataspace: Int) :
    ColorSpace2(name, Illuminant.whitePoint, dataspace) {
    /**
     * NaN fails both comparisons and passes through unchanged; for example, 3.5 becomes 2.0 and
     * -0.5 stays -0.5.
     */
    private fun clamp(v: Float): Float = if (v < -2.0f) -2.0f
    else if (v > 2.0f) 2.0f
    else v

    /**
     * The component index is not checked, so every index reports the same bound.
     */
    override fun minValue(component: Int): Float = -2.0f

    override fun maxValue(component: Int): Float = 2.0f

    override val isClamped: Boolean
        get() = true

    /**
     * Only c is clamped and returned; a and b do not affect the result.
     */
    override fun clampSingle(a: Float, b: Float, c: Float): Float = clamp(c)

    /**
     * Clamps indices 0 to 2 in place and returns the same array; an array shorter than three
     * throws, and any later entries are left as they are.
     */
    override fun clampAll(clampedBuffer: FloatArray): FloatArray {
        clampedBuffer[0] = if (clampedBuffer[0] < -2.0f) -2.0f
        else if (clampedBuffer[0] > 2.0f) 2.0f
        else clampedBuffer[0]
        clampedBuffer[1] = if (clampedBuffer[1] < -2.0f) -2.0f
        else if (clampedBuffer[1] > 2.0f) 2.0f
        else clampedBuffer[1]
        clampedBuffer[2] = if (clampedBuffer[2] < -2.0f) -2.0f
        else if (clampedBuffer[2] > 2.0f) 2.0f
        else clampedBuffer[2]
        return clampedBuffer
    }

    /**
     * Writes into the passed array and returns it, just as clampAll does.
     */
    override fun clampAllCopy(clampedBuffer: FloatArray): FloatArray {
        clampedBuffer[0] = if (clampedBuffer[0] < -2.0f) -2.0f
        else if (clampedBuffer[0] > 2.0f) 2.0f
        else clampedBuffer[0]
        clampedBuffer[1] = if (clampedBuffer[1] < -2.0f) -2.0f
        else if (clampedBuffer[1] > 2.0f) 2.0f
        else clampedBuffer[1]
        clampedBuffer[2] = if (clampedBuffer[2] < -2.0f) -2.0f
        else if (clampedBuffer[2] > 2.0f) 2.0f
        else clampedBuffer[2]
        return clampedBuffer
    }

    // Packs the clamped first two components into one Long; the third one is not used.
    override fun packRange(a: Float, b: Float, c: Float): Long {
        val clampedA = if (a < -2.0f) -2.0f else if (a > 2.0f) 2.0f else a
        val clampedB = if (b < -2.0f) -2.0f else if (b > 2.0f) 2.0f else b
        // The mask stops sign extension of negative values from overwriting clampedA: -1.0f has
        // raw bits 0xBF800000, and toLong alone would fill the upper 32 bits with ones.
        return (clampedA.toRawBits().toLong() shl 32) or (clampedB.toRawBits().toLong() and 0xffffffffL)
    }

    /**
     * Alpha is passed on without clamping; only r, g and b are limited.
     */
    override fun transform(r: Float, g: Float, b: Float, a: Float, colorSpace: ColorSpace2): Long {
        val clampedR = if (r < -2.0f) -2.0f
        else if (r > 2.0f) 2.0f
        else r
        val clampedG = if (g < -2.0f) -2.0f
        else if (g > 2.0f) 2.0f
        else g
        val clampedB = if (b < -2.0f) -2.0f
        else if (b > 2.0f) 2.0f
        else b
        return Unit2.convert(clampedR, clampedG, clampedB, a, colorSpace)
    }
}
