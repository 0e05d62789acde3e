/*
 * Converts between chromaticity primaries, white points and RGB-to-XYZ matrices, and checks a
 * space's gamut against the primaries held by ColorReference. It also picks transfer curve modes
 * for a Transform. Primaries arrive as six xy values or nine XYZ values, and xyPrimaries reduces
 * the second form to xy. xyzMatrix turns xy primaries plus a white point into a nine-entry matrix,
 * and whitePoint and xyPrimariesOfMatrix recover those values from a matrix through multiply3x3.
 * The class holds no state of its own, and its private methods are reached through companion
 * wrappers that take the instance explicitly.
 */
package app.ui

/**
 * Helpers for RGB color spaces: chromaticities of primaries and white points,
 * gamut checks and transfer curves built from [Transform] parameters.
 */
class ColorTransforms {

    /**
     * True when the primaries cover more than 90% of the reference triangle's area and also pass
     * contains against the reference primaries. It is also true when the range reaches below 0 and
     * above 1. Since && binds tighter than ||, either pair is enough on its own; for example, min
     * -0.5 with max 1.5 gives true whatever the primaries.
     */
    private fun isWideGamut(primaries: FloatArray, min: Float, max: Float): Boolean {
        val ownArea = area(primaries)
        val reference = ColorReference
        return ownArea / area(reference.areaReferencePrimaries()) > 0.9f &&
            contains(primaries, reference.referencePrimaries()) ||
            min < 0.0f && max > 1.0f
    }

    /**
     * A nine-entry array is read as X, Y, Z per primary, and each primary is projected to x =
     * X/(X+Y+Z), y = Y/(X+Y+Z). For example, red (0.4, 0.2, 0.4) becomes (0.4, 0.2). Any other
     * size goes to copyFloats to fill the six-entry result. A zero sum gives NaN or infinite
     * values rather than an error.
     */
    private fun xyPrimaries(primaries: FloatArray): FloatArray {
        val xy = FloatArray(6)
        if (primaries.size == 9) {
            val redX = primaries[0]
            val redY = primaries[1]
            val redSum = redX + redY + primaries[2]
            xy[0] = redX / redSum
            xy[1] = redY / redSum
            val greenX = primaries[3]
            val greenY = primaries[4]
            val greenSum = greenX + greenY + primaries[5]
            xy[2] = greenX / greenSum
            xy[3] = greenY / greenSum
            val blueX = primaries[6]
            val blueY = primaries[7]
            val blueSum = blueX + blueY + primaries[8]
            xy[4] = blueX / blueSum
            xy[5] = blueY / blueSum
            return xy
        }
        copyFloats(primaries, xy, 0, 6, 6)
        return xy
    }

    /**
     * Uses the same checks, in the same order, as forwardTransformOf, with every mode offset by 4.
     * First kind gives 4, second kind 5, fifth and sixth both zero 6, and anything else 7. If both
     * kind flags are set, the first-kind flag wins.
     */
    private fun inverseTransformOf(params: Transform): DoubleTransform {
        if (params.isFirstKind) {
            return TransferCurve(params, 4)
        }
        if (params.isSecondKind) {
            return TransferCurve(params, 5)
        }
        if (params.fifth == 0.0 && params.sixth == 0.0) {
            return TransferCurve(params, 6)
        }
        return TransferCurve(params, 7)
    }

    private fun cross(ax: Float, ay: Float, bx: Float, by: Float): Float {
        return ax * by - ay * bx
    }

    /**
     * Returns true at once for spaceId 0, without any checks. Otherwise the primaries must equal
     * ColorReference's and the white point must equal Illuminants.referenceWhite(). The range must
     * also be exactly 0 to 1, and both curves must stay within closeEnough of the reference
     * space's curves at every sample. Any other range returns false even when everything else
     * matches.
     */
    private fun isReferenceSpace(
        primaries: FloatArray,
        whitePoint: Chromaticity,
        forward: DoubleTransform,
        inverse: DoubleTransform,
        min: Float,
        max: Float,
        spaceId: Int
    ): Boolean {
        if (spaceId == 0) {
            return true
        }
        val reference = ColorReference
        if (!samePrimaries(primaries, reference.referencePrimaries())) {
            return false
        }
        if (!sameWhitePoint(whitePoint, Illuminants.referenceWhite())) {
            return false
        }
        if (min == 0.0f && max == 1.0f) {
            val space = reference.referenceSpace()
            // Both curves are sampled in steps of 1/255.
            var x = 0.0
            // Because x is built up by repeated addition, rounding decides whether the final
            // sample lands exactly on 1.0 or the loop stops just short of it.
            while (x <= 1.0) {
                if (!closeEnough(x, forward, space.forwardTransform())) {
                    return false
                }
                if (!closeEnough(x, inverse, space.inverseTransform())) {
                    return false
                }
                x += 0.00392156862745098
            }
            return true
        }
        return false
    }

    /**
     * Applies the shoelace formula to the triangle through the three xy points and returns the
     * area as a positive value, so vertex order does not matter. Fewer than six entries yields 0.
     * Example: (0,0), (1,0), (0,1) gives (1 + 0 + 0 - 0 - 0 - 0) * 0.5 = 0.5.
     */
    private fun area(primaries: FloatArray): Float {
        if (primaries.size < 6) {
            return 0.0f
        }
        val redX = primaries[0]
        val redY = primaries[1]
        val greenX = primaries[2]
        val greenY = primaries[3]
        val blueX = primaries[4]
        val blueY = primaries[5]
        val signedArea = (greenX * blueY + (redY * blueX + redX * greenY) - greenY * blueX - redY * greenX - redX * blueY) * 0.5f
        if (signedArea < 0.0f) {
            return -signedArea
        }
        return signedArea
    }

    /**
     * An absolute tolerance of 0.001 on the two curve outputs, the same at every x.
     */
    private fun closeEnough(x: Double, first: DoubleTransform, second: DoubleTransform): Boolean {
        return Math.abs(first.invoke(x) - second.invoke(x)) <= 0.001
    }

    /**
     * isFirstKind is tested before isSecondKind; then fifth and sixth both 0.0 selects 2, and
     * anything else selects 3. Example: parameters of neither kind with fifth and sixth at 0.0
     * give mode 2 here and mode 6 in inverseTransformOf.
     */
    private fun forwardTransformOf(params: Transform): DoubleTransform {
        if (params.isFirstKind) {
            return TransferCurve(params, 0)
        }
        if (params.isSecondKind) {
            return TransferCurve(params, 1)
        }
        if (params.fifth == 0.0 && params.sixth == 0.0) {
            return TransferCurve(params, 2)
        }
        return TransferCurve(params, 3)
    }

    // Side tests of each primary's offset against the edges of the reference triangle.
    private fun contains(primaries: FloatArray, reference: FloatArray): Boolean {
        // Both arrays are read at indices 0 to 5 with no size check, so a shorter array throws
        // ArrayIndexOutOfBoundsException.
        val redX = primaries[0]
        val refRedX = reference[0]
        val redY = primaries[1]
        val refRedY = reference[1]
        val greenX = primaries[2]
        val refGreenX = reference[2]
        val greenY = primaries[3]
        val refGreenY = reference[3]
        val blueX = primaries[4]
        val refBlueX = reference[4]
        val blueY = primaries[5]
        val refBlueY = reference[5]
        val deltas = floatArrayOf(
            redX - refRedX, redY - refRedY, greenX - refGreenX,
            greenY - refGreenY, blueX - refBlueX, blueY - refBlueY
        )
        val deltaRedX = deltas[0]
        val deltaRedY = deltas[1]
        // Each test is the cross product of a reference edge meeting at the red vertex with red's
        // offset. A negative value on either edge returns false, while zero counts as passing.
        // Green and blue repeat this at their own vertices, and the result is true only when all
        // six tests pass.
        if (!((refRedY - refBlueY) * deltaRedX - (refRedX - refBlueX) * deltaRedY < 0.0f) &&
            !((refRedX - refGreenX) * deltaRedY - (refRedY - refGreenY) * deltaRedX < 0.0f)
        ) {
            val deltaGreenX = deltas[2]
            val deltaGreenY = deltas[3]
            if (!((refGreenY - refRedY) * deltaGreenX - (refGreenX - refRedX) * deltaGreenY < 0.0f) &&
                !((refGreenX - refBlueX) * deltaGreenY - (refGreenY - refBlueY) * deltaGreenX < 0.0f)
            ) {
                val deltaBlueX = deltas[4]
                val deltaBlueY = deltas[5]
                if (!((refBlueY - refGreenY) * deltaBlueX - (refBlueX - refGreenX) * deltaBlueY < 0.0f) &&
                    !((refBlueX - refRedX) * deltaBlueY - (refBlueY - refRedY) * deltaBlueX < 0.0f)
                ) {
                    return true
                }
            }
        }
        return false
    }

    /**
     * Solves for luminances that sum to 1: blue from a ratio of x/y and (1-x)/y differences taken
     * against red, green through scaledDifference, and red as the remainder. Each primary's triple
     * is then x, y and 1 - x - y, scaled by luminance / y, so its Y entry equals its luminance. A
     * y of 0 divides by zero and gives infinite or NaN entries, not an exception.
     */
    private fun xyzMatrix(primaries: FloatArray, whitePoint: Chromaticity): FloatArray {
        val redX = primaries[0]
        val redY = primaries[1]
        val greenX = primaries[2]
        val greenY = primaries[3]
        val blueX = primaries[4]
        val blueY = primaries[5]
        val whiteX = whitePoint.x
        val whiteY = whitePoint.y
        val one = 1f
        val redZRatio = (one - redX) / redY
        val redXRatio = redX / redY
        val greenXDelta = greenX / greenY - redXRatio
        val whiteXDelta = whiteX / whiteY - redXRatio
        val greenZDelta = (one - greenX) / greenY - redZRatio
        val blueXDelta = blueX / blueY - redXRatio
        val blueLuminance = (((one - whiteX) / whiteY - redZRatio) * greenXDelta - whiteXDelta * greenZDelta) /
            (((one - blueX) / blueY - redZRatio) * greenXDelta - greenZDelta * blueXDelta)
        val greenLuminance = scaledDifference(blueLuminance, blueXDelta, whiteXDelta, greenXDelta)
        val redLuminance = 1.0f - greenLuminance - blueLuminance
        val redScale = redLuminance / redY
        val greenScale = greenLuminance / greenY
        val blueScale = blueLuminance / blueY
        return floatArrayOf(
            redScale * redX, redLuminance, (1.0f - redX - redY) * redScale,
            greenScale * greenX, greenLuminance, (1.0f - greenX - greenY) * greenScale,
            blueScale * blueX, blueLuminance, (1.0f - blueX - blueY) * blueScale
        )
    }

    /**
     * Sends full white (1, 1, 1) through multiply3x3 and projects the XYZ result to xy. A zero sum
     * gives NaN.
     */
    private fun whitePoint(matrix: FloatArray): Chromaticity {
        val xyz = multiply3x3(matrix, floatArrayOf(1.0f, 1.0f, 1.0f))
        val x = xyz[0]
        val y = xyz[1]
        val sum = x + y + xyz[2]
        return Chromaticity(x / sum, y / sum)
    }

    /**
     * Sends each unit RGB vector through multiply3x3 to get that primary's XYZ, then projects it
     * to xy. The result uses the same six-entry red, green, blue layout that xyPrimaries produces.
     */
    fun xyPrimariesOfMatrix(matrix: FloatArray): FloatArray {
        val red = multiply3x3(matrix, floatArrayOf(1.0f, 0.0f, 0.0f))
        val green = multiply3x3(matrix, floatArrayOf(0.0f, 1.0f, 0.0f))
        val blue = multiply3x3(matrix, floatArrayOf(0.0f, 0.0f, 1.0f))
        val redX = red[0]
        val redY = red[1]
        val redSum = redX + redY + red[2]
        val greenX = green[0]
        val greenY = green[1]
        val greenSum = greenX + greenY + green[2]
        val blueX = blue[0]
        val blueY = blue[1]
        val blueSum = blueX + blueY + blue[2]
        return floatArrayOf(
            redX / redSum, redY / redSum, greenX / greenSum,
            greenY / greenSum, blueX / blueSum, blueY / blueSum
        )
    }

    /**
     * The wrappers that take a ColorTransforms expose its private methods. Each function ending in
     * At forwards to the same-named function without it. That function either unpacks Transform
     * fields into a top-level evaluator or hands off to ColorReference.
     */
    companion object {
        @JvmStatic
        fun firstKindCurveAt(params: Transform, x: Double): Double {
            return firstKindCurve(params, x)
        }

        @JvmStatic
        fun curve(params: Transform, x: Double): Double {
            return curveValue(
                x, params.first, params.second, params.third,
                params.fourth, params.fifth, params.sixth, params.seventh
            )
        }

        @JvmStatic
        fun firstKindInverseCurveAt(params: Transform, x: Double): Double {
            return firstKindInverseCurve(params, x)
        }

        @JvmStatic
        fun whitePointOf(transforms: ColorTransforms, matrix: FloatArray): Chromaticity {
            return transforms.whitePoint(matrix)
        }

        @JvmStatic
        fun inverseCurve(params: Transform, x: Double): Double {
            return inverseCurveValue(
                x, params.first, params.second, params.third,
                params.fourth, params.fifth, params.sixth, params.seventh
            )
        }

        @JvmStatic
        fun xyPrimariesOf(transforms: ColorTransforms, primaries: FloatArray): FloatArray {
            return transforms.xyPrimaries(primaries)
        }

        /**
         * Passes only first to fourth and seventh, so fifth and sixth are ignored. These are the
         * two fields whose both being zero selects modes 2 and 6 in the transform pickers.
         */
        @JvmStatic
        fun simpleCurve(params: Transform, x: Double): Double {
            return simpleCurveValue(
                x, params.first, params.second, params.third,
                params.fourth, params.seventh
            )
        }

        @JvmStatic
        fun curveAt(params: Transform, x: Double): Double {
            return curve(params, x)
        }

        @JvmStatic
        fun isReferenceSpaceOf(
            transforms: ColorTransforms,
            primaries: FloatArray,
            whitePoint: Chromaticity,
            forward: DoubleTransform,
            inverse: DoubleTransform,
            min: Float,
            max: Float,
            spaceId: Int
        ): Boolean {
            return transforms.isReferenceSpace(primaries, whitePoint, forward, inverse, min, max, spaceId)
        }

        @JvmStatic
        fun forwardTransformFor(transforms: ColorTransforms, params: Transform): DoubleTransform {
            return transforms.forwardTransformOf(params)
        }

        @JvmStatic
        fun inverseCurveAt(params: Transform, x: Double): Double {
            return inverseCurve(params, x)
        }

        @JvmStatic
        fun secondKindCurveAt(params: Transform, x: Double): Double {
            return secondKindCurve(params, x)
        }

        @JvmStatic
        fun simpleInverseCurve(params: Transform, x: Double): Double {
            return simpleInverseCurveValue(
                x, params.first, params.second, params.third,
                params.fourth, params.seventh
            )
        }

        @JvmStatic
        fun secondKindInverseCurve(params: Transform, x: Double): Double {
            return ColorReference.secondKindInverseCurve(params, x)
        }

        @JvmStatic
        fun secondKindCurve(params: Transform, x: Double): Double {
            return ColorReference.secondKindCurve(params, x)
        }

        @JvmStatic
        fun simpleCurveAt(params: Transform, x: Double): Double {
            return simpleCurve(params, x)
        }

        @JvmStatic
        fun isWideGamutOf(transforms: ColorTransforms, primaries: FloatArray, min: Float, max: Float): Boolean {
            return transforms.isWideGamut(primaries, min, max)
        }

        @JvmStatic
        fun firstKindCurve(params: Transform, x: Double): Double {
            return ColorReference.firstKindCurve(params, x)
        }

        @JvmStatic
        fun firstKindInverseCurve(params: Transform, x: Double): Double {
            return ColorReference.firstKindInverseCurve(params, x)
        }

        @JvmStatic
        fun inverseTransformFor(transforms: ColorTransforms, params: Transform): DoubleTransform {
            return transforms.inverseTransformOf(params)
        }

        @JvmStatic
        fun simpleInverseCurveAt(params: Transform, x: Double): Double {
            return simpleInverseCurve(params, x)
        }

        @JvmStatic
        fun xyzMatrixOf(transforms: ColorTransforms, primaries: FloatArray, whitePoint: Chromaticity): FloatArray {
            return transforms.xyzMatrix(primaries, whitePoint)
        }

        @JvmStatic
        fun secondKindInverseCurveAt(params: Transform, x: Double): Double {
            return secondKindInverseCurve(params, x)
        }
    }
}
