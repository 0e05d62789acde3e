/*
 * Converts between CIE XYZ and CIE L*a*b* relative to ReferenceWhite.xyz, clamping L to 0..100 and
 * a, b to -128..128. toXyz turns the XYZ values in its array into Lab and fromXyz turns Lab back
 * into XYZ, both overwriting the array they receive and returning it. toXy and toZ rebuild XYZ
 * parts from Lab, and xyzaToColor does the XYZ to Lab step and passes the result with alpha to
 * packColor.
 */
package app.ui

internal class CieLabSpace
    (name: String?, id: Int) :
    ColorSpace2(name, ResourceKey.getThree(), id) {
    override fun getMinValue(component: Int): Float {
        return if (component == 0) 0f else -128f
    }

    override fun getMaxValue(component: Int): Float {
        return if (component == 0) 100f else 128f
    }

    override val isWhiteReference: Boolean
        get() = true

    // Worked case: an input equal to the white point gives xr = yr = zr = 1, cube roots of 1, so L
    // = 116 - 16 = 100 and a = b = 0.
    override fun toXyz(v: FloatArray): FloatArray {
        // Scale components
        val xr = v[0] / ReferenceWhite.xyz[0]
        val yr = v[1] / ReferenceWhite.xyz[1]
        val zr = v[2] / ReferenceWhite.xyz[2]
        // Nonlinearity
        val fx: Float
        val fy: Float
        val fz: Float
        // At the threshold both branches give about 0.2069 (6/29), so f stays continuous where the
        // cube root gives way to the straight line.
        fx = if (xr > LINEAR_THRESHOLD) Math.cbrt(xr.toDouble()).toFloat() else SCALE_FACTOR * xr + OFFSET
        fy = if (yr > LINEAR_THRESHOLD) Math.cbrt(yr.toDouble()).toFloat() else SCALE_FACTOR * yr + OFFSET
        fz = if (zr > LINEAR_THRESHOLD) Math.cbrt(zr.toDouble()).toFloat() else SCALE_FACTOR * zr + OFFSET

        var l = 116f * fy - 16f
        var a = 500f * (fx - fy)
        var b = 200f * (fy - fz)

        if (l < 0) l = 0.0f
        if (l > 100) l = 100.0f
        v[0] = l

        if (a < -128) a = -128.0f
        if (a > 128) a = 128.0f
        v[1] = a

        if (b < -128) b = -128.0f
        if (b > 128) b = 128.0f
        v[2] = b

        return v
    }

    override fun fromXyz(v: FloatArray): FloatArray {
        var l = v[0]
        var a = v[1]
        var b = v[2]

        if (l < 0) l = 0.0f
        if (l > 100) l = 100.0f
        v[0] = l

        if (a < -128) a = -128.0f
        if (a > 128) a = 128.0f
        v[1] = a

        if (b < -128) b = -128.0f
        if (b > 128) b = 128.0f
        v[2] = b

        // Inverse of the forward step: fy comes from L, then fx and fz are offset from it by a/500
        // and b/200.
        val fy = (l + 16.0f) / 116.0f
        val fx = fy + a * 0.002f
        val fz = fy - b * 0.005f

        // Nonlinearity
        val Xr = if (fx > THRESHOLD) fx * fx * fx else (fx - OFFSET) * 0.12841855f
        val Yr = if (fy > THRESHOLD) fy * fy * fy else (fy - OFFSET) * 0.12841855f
        val Zr = if (fz > THRESHOLD) fz * fz * fz else (fz - OFFSET) * 0.12841855f

        val whitePoint = ReferenceWhite.xyz
        v[0] = Xr * whitePoint[0]
        v[1] = Yr * whitePoint[1]
        v[2] = Zr * whitePoint[2]

        return v
    }

    override fun toXy(l: Float, a: Float, b: Float): Long {
        var lightness = l
        if (lightness < 0) lightness = 0.0f
        if (lightness > 100) lightness = 100.0f

        var green = a
        if (green < -128) green = -128.0f
        if (green > 128) green = 128.0f

        val fy = (lightness + 16.0f) / 116.0f
        val fx = fy + green * 0.002f

        val Xr = if (fx > THRESHOLD) fx * fx * fx else (fx - OFFSET) * 0.12841855f
        val Yr = if (fy > THRESHOLD) fy * fy * fy else (fy - OFFSET) * 0.12841855f

        val x = Xr * ReferenceWhite.xyz[0]
        val y = Yr * ReferenceWhite.xyz[1]
        // Packs x into the high and y into the low 32 bits
        return (x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xFFFFFFFFL)
    }

    override fun toZ(l: Float, a: Float, b: Float): Float {
        var lightness = l
        if (lightness < 0) lightness = 0.0f
        if (lightness > 100) lightness = 100.0f

        var blue = b
        if (blue < -128) blue = -128.0f
        if (blue > 128) blue = 128.0f

        // Z depends only on L and b, so a is never read here, just as toXy never reads b.
        val fz = (lightness + 16.0f) / 116.0f - blue * 0.005f
        val Zr = if (fz > THRESHOLD) fz * fz * fz else 0.12841855f * (fz - OFFSET)
        return Zr * ReferenceWhite.xyz[2]
    }

    override fun xyzaToColor(x: Float, y: Float, z: Float, alpha: Float, colorSpace: ColorSpace2): Long {
        // Scale components
        val xr = x / ReferenceWhite.xyz[0]
        val yr = y / ReferenceWhite.xyz[1]
        val zr = z / ReferenceWhite.xyz[2]
        // Nonlinearity
        val fx = if (xr > LINEAR_THRESHOLD) Math.cbrt(xr.toDouble()).toFloat() else SCALE_FACTOR * xr + OFFSET
        val fy = if (yr > LINEAR_THRESHOLD) Math.cbrt(yr.toDouble()).toFloat() else SCALE_FACTOR * yr + OFFSET
        val fz = if (zr > LINEAR_THRESHOLD) Math.cbrt(zr.toDouble()).toFloat() else SCALE_FACTOR * zr + OFFSET

        var l = 116f * fy - 16f
        var a = 500f * (fx - fy)
        var b = 200f * (fy - fz)

        if (l < 0) l = 0.0f
        if (l > 100) l = 100.0f

        if (a < -128) a = -128.0f
        if (a > 128) a = 128.0f

        if (b < -128) b = -128.0f
        if (b > 128) b = 128.0f

        // Unlike toXyz, this leaves its inputs untouched and returns a packed color instead of an
        // array.
        return packColor(l, a, b, alpha, colorSpace)
    }

    companion object {
        /**
         * SCALE_FACTOR is (29/6)^2/3 and LINEAR_THRESHOLD is (6/29)^3, the CIE constants for the
         * linear segment near zero.
         */
        const val SCALE_FACTOR = 7.787037f
        const val OFFSET = 16.0f / 116.0f
        const val THRESHOLD = 6.0f / 29.0f
        const val LINEAR_THRESHOLD = 0.008856452f
    }
}
