/*
 * Defines an Oklab colour space as a chain of matrix steps with cube roots between them. Going
 * from XYZ, values are multiplied by rgbToLms, cube-rooted per channel, then multiplied by
 * forwardMatrix. Going to XYZ reverses this with forwardInverseMatrix, per-channel cubing and
 * lmsToRgb, after clamping L to [0,1] and a, b to [-0.5,0.5]. All matrices are 3x3 arrays indexed
 * column-major, so output row r uses entries r, r+3 and r+6.
 */
package app.ui

@Marked
class OklabColorSpace(name: String, id: Int) : ColorSpace2(
    name,
    ColorModelType.lab,
    id
) {
    override fun xyzaToColor(x: Float, y: Float, z: Float, alpha: Float, colorSpace: ColorSpace2): Long {
        val r0 = x
        val g0 = y
        val b0 = z
        // With column-major indexing, l is the dot product of the first row (entries 0, 3, 6) with
        // the input.
        val l = rgbToLms[0] * r0 + rgbToLms[3] * g0 + rgbToLms[6] * b0
        val m = rgbToLms[1] * r0 + rgbToLms[4] * g0 + rgbToLms[7] * b0
        val s = rgbToLms[2] * r0 + rgbToLms[5] * g0 + rgbToLms[8] * b0

        val lPrime = MathUtils.cbrt(l)
        val mPrime = MathUtils.cbrt(m)
        val sPrime = MathUtils.cbrt(s)

        val L = forwardMatrix[0] * lPrime + forwardMatrix[3] * mPrime + forwardMatrix[6] * sPrime
        val a = forwardMatrix[1] * lPrime + forwardMatrix[4] * mPrime + forwardMatrix[7] * sPrime
        val bK = forwardMatrix[2] * lPrime + forwardMatrix[5] * mPrime + forwardMatrix[8] * sPrime

        // The result is packed by ColorPacking into the target colorSpace, with the alpha value
        // carried through unchanged.
        return ColorPacking.color(L, a, bK, alpha, colorSpace)
    }

    override fun toXyz(v: FloatArray): FloatArray {
        var l = v[0]
        var a = v[1]
        var b = v[2]
        // clamping
        if (l < 0.0f) l = 0.0f
        if (l > 1.0f) l = 1.0f
        // For example, L=1.2 becomes 1.0 and a=-0.7 becomes -0.5. These are the same bounds that
        // getMinValue and getMaxValue report.
        if (a < -0.5f) a = -0.5f
        if (a > 0.5f) a = 0.5f
        if (b < -0.5f) b = -0.5f
        if (b > 0.5f) b = 0.5f
        // The clamped values are written back, so the caller's array is modified in place and is
        // also the array returned.
        v[0] = l
        v[1] = a
        v[2] = b

        // OKLab to LMS transformation
        Matrices.multiplyVector(forwardInverseMatrix, v)

        // Cubing undoes the cube root applied in fromXyz. For example, 0.5 becomes 0.125.
        v[0] = v[0] * v[0] * v[0]
        v[1] = v[1] * v[1] * v[1]
        v[2] = v[2] * v[2] * v[2]

        Matrices.multiplyVector(lmsToRgb, v)

        return v
    }

    /**
     * Runs the same pipeline as toXyz on scalars, without touching an array, but computes only the
     * first two output components.
     */
    override fun toXy(v0: Float, v1: Float, v2: Float): Long {
        var l = v0
        var a = v1
        var b = v2
        // clamping
        if (l < 0.0f) l = 0.0f
        if (l > 1.0f) l = 1.0f
        if (a < -0.5f) a = -0.5f
        if (a > 0.5f) a = 0.5f
        if (b < -0.5f) b = -0.5f
        if (b > 0.5f) b = 0.5f

        // OKLab to LMS transformation
        val lPrime = forwardInverseMatrix[0] * l + forwardInverseMatrix[3] * a + forwardInverseMatrix[6] * b
        val mPrime = forwardInverseMatrix[1] * l + forwardInverseMatrix[4] * a + forwardInverseMatrix[7] * b
        val sPrime = forwardInverseMatrix[2] * l + forwardInverseMatrix[5] * a + forwardInverseMatrix[8] * b

        val lLinear = lPrime * lPrime * lPrime
        val mLinear = mPrime * mPrime * mPrime
        val sLinear = sPrime * sPrime * sPrime

        val x = lmsToRgb[0] * lLinear + lmsToRgb[3] * mLinear + lmsToRgb[6] * sLinear
        val y = lmsToRgb[1] * lLinear + lmsToRgb[4] * mLinear + lmsToRgb[7] * sLinear

        // x in the high 32 bits, y in the low 32 bits
        return (y.toRawBits().toLong() and 0xffffffffL) or (x.toRawBits().toLong() shl 32)
    }

    /**
     * Computes only the third output row of lmsToRgb, complementing toXy.
     */
    override fun toZ(v0: Float, v1: Float, v2: Float): Float {
        var l = v0
        var a = v1
        var b = v2
        // clamping
        if (l < 0.0f) l = 0.0f
        if (l > 1.0f) l = 1.0f
        if (a < -0.5f) a = -0.5f
        if (a > 0.5f) a = 0.5f
        if (b < -0.5f) b = -0.5f
        if (b > 0.5f) b = 0.5f

        // OKLab to LMS transformation
        val lPrime = forwardInverseMatrix[0] * l + forwardInverseMatrix[3] * a + forwardInverseMatrix[6] * b
        val mPrime = forwardInverseMatrix[1] * l + forwardInverseMatrix[4] * a + forwardInverseMatrix[7] * b
        val sPrime = forwardInverseMatrix[2] * l + forwardInverseMatrix[5] * a + forwardInverseMatrix[8] * b

        val lLinear = lPrime * lPrime * lPrime
        val mLinear = mPrime * mPrime * mPrime
        val sLinear = sPrime * sPrime * sPrime

        return lmsToRgb[2] * lLinear + lmsToRgb[5] * mLinear + lmsToRgb[8] * sLinear
    }

    override fun getMaxValue(component: Int): Float {
        // Component 0 is L. Every other index, including out-of-range ones, gets the a/b bound.
        return if (component == 0) 1.0f else 0.5f
    }

    override fun getMinValue(component: Int): Float {
        return if (component == 0) 0.0f else -0.5f
    }

    override fun fromXyz(values: FloatArray): FloatArray {
        // Works in place like toXyz: the input array is overwritten and returned.
        Matrices.multiplyVector(rgbToLms, values)

        values[0] = MathUtils.cbrt(values[0])
        values[1] = MathUtils.cbrt(values[1])
        values[2] = MathUtils.cbrt(values[2])

        Matrices.multiplyVector(forwardMatrix, values)

        return values
    }

    override fun isWideGamut(): Boolean {
        return true
    }

    companion object {
        @JvmField
        val rgbToLms = Matrices.multiply(
            floatArrayOf(
                0.818933f, 0.032984544f, 0.0482003f,
                0.36186674f, 0.9293119f, 0.26436627f,
                -0.12885971f, 0.03614564f, 0.6338517f,
            ),
            Matrices.chromaticAdaptation(
                AdaptationMethod.standard.transform,
                WhitePoints.d50.asXyz(),
                WhitePoints.d65.asXyz()
            )
        )

        @JvmField
        val lmsToRgb = Matrices.inverse(rgbToLms)

        @JvmField
        val forwardMatrix = floatArrayOf(
            0.21045426f, 1.9779985f, 0.025904037f,
            0.7936178f, -2.4285922f, 0.78277177f,
            -0.004072047f, 0.4505937f, -0.80867577f,
        )

        @JvmField
        val forwardInverseMatrix = Matrices.inverse(forwardMatrix)
    }
}
