/*
 * Builds and combines 4x5 color matrices stored row-major in a FloatArray of 20 entries. Index
 * row*5+col weights input channel col (red, green, blue, alpha) in that output row, and column 4
 * is a constant offset. Each preset resets the array to identity and then overwrites only its own
 * entries, so the other channels pass through. multiplyInto composes two matrices in place.
 */
package app.ui

import kotlin.math.abs
import kotlin.math.floor

@JvmInline
value class ColorMatrix2(
    val values: FloatArray = floatArrayOf(
        1f, 0f, 0f, 0f, 0f,
        0f, 1f, 0f, 0f, 0f,
        0f, 0f, 1f, 0f, 0f,
        0f, 0f, 0f, 1f, 0f
    )
) {

    companion object {
        /**
         * Writes all 20 entries with no size check, so a shorter array throws
         * ArrayIndexOutOfBoundsException.
         */
        fun reset(m: FloatArray) {
            m[ 0] = 1f; m[ 1] = 0f; m[ 2] = 0f; m[ 3] = 0f; m[ 4] = 0f
            m[ 5] = 0f; m[ 6] = 1f; m[ 7] = 0f; m[ 8] = 0f; m[ 9] = 0f
            m[10] = 0f; m[11] = 0f; m[12] = 1f; m[13] = 0f; m[14] = 0f
            m[15] = 0f; m[16] = 0f; m[17] = 0f; m[18] = 1f; m[19] = 0f
        }

        fun copyFrom(dest: FloatArray, src: FloatArray) {
            // Returns without copying if either array is shorter than 20.
            if (dest.size < 20 || src.size < 20) return
            for (i in 0..19) dest[i] = src[i]
        }

        fun setAt(m: FloatArray, row: Int, col: Int, value: Float) {
            // For example, row 2 and col 4 give index 14, the blue offset.
            m[row * 5 + col] = value
        }

        fun getAt(m: FloatArray, row: Int, col: Int): Float {
            return m[row * 5 + col]
        }

        fun setGrayscale(m: FloatArray) {
            if (m.size < 20) return
            reset(m)
            // Row 0's weights sum to 1 and rows 1 and 2 each sum to 0, so white (1,1,1) maps to
            // (1,0,0); column 4 stays 0.
            m[ 0] = 0.299f; m[ 1] = 0.587f; m[ 2] = 0.114f
            m[ 5] = -0.16874f; m[ 6] = -0.33126f; m[ 7] = 0.5f
            m[10] = 0.5f; m[11] = -0.41869f; m[12] = -0.08131f
        }

        fun setYuv(m: FloatArray) {
            if (m.size < 20) return
            reset(m)
            // Reads its inputs in setGrayscale's output order. For red, 0.299 + 1.402*0.5 = 1.0
            // while the green and blue terms cancel, so setGrayscale followed by this gives back
            // about the original color. Setting m[12] to 0 clears the 1 that reset left there.
            m[ 2] =  1.402f
            m[ 5] =  1.000f
            m[ 6] = -0.34414f
            m[ 7] = -0.71414f
            m[10] =  1.000f
            m[11] =  1.772f
            m[12] =  0f
        }

        fun setScale(m: FloatArray, r: Float, g: Float, b: Float, a: Float) {
            if (m.size < 20) return
            reset(m)
            // With r = 0.5, an input red of 0.8 becomes 0.4; no channels mix.
            m[ 0] = r
            m[ 6] = g
            m[12] = b
            m[18] = a
        }

        fun setSaturation(m: FloatArray, sat: Float) {
            if (m.size < 20) return
            reset(m)
            // These weights sum to 1, so every row sums to 1 for any sat and a gray input passes
            // through unchanged.
            val rwgt = 0.213f
            val gwgt = 0.715f
            val bwgt = 0.072f
            val r = rwgt * (1f - sat)
            val g = gwgt * (1f - sat)
            val b = bwgt * (1f - sat)
            // sat = 1 gives identity, while sat = 0 makes each row (0.213, 0.715, 0.072), the same
            // gray for all three outputs.
            m[ 0] = r + sat; m[ 1] = g; m[ 2] = b
            m[ 5] = r; m[ 6] = g + sat; m[ 7] = b
            m[10] = r; m[11] = g; m[12] = b + sat
        }

        fun setWaveRotation(m: FloatArray, time: Float) {
            if (m.size < 20) return
            reset(m)

            // u and v approximate the cosine and sine of time (in degrees) with a rational fit
            val uSpeed = 0.0027777778f

            // uSpeed is 1/360, so the period is 360 time units. At time 0, ua = 0.25, uFrac =
            // 0.25, uAbs = 0.5 and uRest = 0.5, so u = 1/1 = 1 and v = 0. At time 90, uFrac = -0.5
            // makes uRest 0, so u = 0 and v = 1.
            val ua = (time * uSpeed) + 0.25f
            val uFrac = ua - floor(ua + 0.5f)
            val uAbs = abs(uFrac) * 2f
            val uRest = 1f - uAbs
            val u = uFrac * 8f * uRest / (1.25f - uAbs * uRest)

            val va = (time * uSpeed)
            val vFrac = va - floor(va + 0.5f)
            val vAbs = abs(vFrac) * 2f
            val vRest = 1f - vAbs
            val v = vFrac * 8f * vRest / (1.25f - vAbs * vRest)

            // Green becomes u*g + v*b and blue becomes -v*g + u*b, while red and alpha pass
            // through.
            m[ 6] = u; m[ 7] = v
            m[11] = -v; m[12] = u
        }

        fun setWaveRotationAlt(m: FloatArray, time: Float) {
            if (m.size < 20) return
            reset(m)

            // u and v approximate the cosine and sine of time (in degrees) with a rational fit
            val uSpeed = 0.0027777778f

            val ua = (time * uSpeed) + 0.25f
            val uFrac = ua - floor(ua + 0.5f)
            val uAbs = abs(uFrac) * 2f
            val uRest = 1f - uAbs
            val u = uFrac * 8f * uRest / (1.25f - uAbs * uRest)

            val va = (time * uSpeed)
            val vFrac = va - floor(va + 0.5f)
            val vAbs = abs(vFrac) * 2f
            val vRest = 1f - vAbs
            val v = vFrac * 8f * vRest / (1.25f - vAbs * vRest)

            // Red becomes u*r - v*b and blue becomes v*r + u*b.
            m[ 0] = u; m[ 2] = -v
            m[10] = v; m[12] = u
        }

        fun setWaveShear(m: FloatArray, time: Float) {
            if (m.size < 20) return
            reset(m)

            // u and v approximate the cosine and sine of time (in degrees) with a rational fit
            val uSpeed = 0.0027777778f

            val ua = (time * uSpeed) + 0.25f
            val uFrac = ua - floor(ua + 0.5f)
            val uAbs = abs(uFrac) * 2f
            val uRest = 1f - uAbs
            val u = uFrac * 8f * uRest / (1.25f - uAbs * uRest)

            val va = (time * uSpeed)
            val vFrac = va - floor(va + 0.5f)
            val vAbs = abs(vFrac) * 2f
            val vRest = 1f - vAbs
            val v = vFrac * 8f * vRest / (1.25f - vAbs * vRest)

            // Red becomes u*r + v*g and green becomes -v*r + u*g, while blue and alpha pass
            // through.
            m[ 0] = u; m[ 1] = v
            m[ 5] = -v; m[ 6] = u
        }

        /**
         * There is no size check before reset. m is left as identity, and the two weights go only
         * to block, which must place them itself.
         */
        fun applyTriangleWave(m: FloatArray, time: Float, block: (u: Float, v: Float) -> Unit) {
            reset(m)

            // u and v approximate the cosine and sine of time (in degrees) with a rational fit
            val uSpeed = 0.0027777778f

            val ua = (time * uSpeed) + 0.25f
            val uFrac = ua - floor(ua + 0.5f)
            val uAbs = abs(uFrac) * 2f
            val uRest = 1f - uAbs

            val va = (time * uSpeed)
            val vFrac = va - floor(va + 0.5f)
            val vAbs = abs(vFrac) * 2f
            val vRest = 1f - vAbs

            block(uFrac * 8f * uRest / (1.25f - uAbs * uRest), vFrac * 8f * vRest / (1.25f - vAbs * vRest))
        }

        // Replaces m with the product m * m1 (4x5 color matrices, last column is the translation).
        fun multiplyInto(m: FloatArray, m1: FloatArray) {
            if (m.size < 20) return

            // All entries of both arrays are read into locals before any write, so m and m1 may be
            // the same array. m1 is not size-checked and needs 20 entries.
            val r0 = m1[0]; val g0 = m1[1]; val b0 = m1[2]; val a0 = m1[3]; val c0 = m1[4]
            val r1 = m1[5]; val g1 = m1[6]; val b1 = m1[7]; val a1 = m1[8]; val c1 = m1[9]
            val r2 = m1[10]; val g2 = m1[11]; val b2 = m1[12]; val a2 = m1[13]; val c2 = m1[14]
            val r3 = m1[15]; val g3 = m1[16]; val b3 = m1[17]; val a3 = m1[18]; val c3 = m1[19]

            val r0_ = m[0]; val g0_ = m[1]; val b0_ = m[2]; val a0_ = m[3]; val c0_ = m[4]
            val r1_ = m[5]; val g1_ = m[6]; val b1_ = m[7]; val a1_ = m[8]; val c1_ = m[9]
            val r2_ = m[10]; val g2_ = m[11]; val b2_ = m[12]; val a2_ = m[13]; val c2_ = m[14]
            val r3_ = m[15]; val g3_ = m[16]; val b3_ = m[17]; val a3_ = m[18]; val c3_ = m[19]

            // Each entry is a row of m dotted with a column of m1, both treated as 5x5 with an
            // implied last row (0,0,0,0,1), so m1 acts on a color first and m second.
            m[ 0] = r0_ * r0 + g0_ * r1 + b0_ * r2 + a0_ * r3
            m[ 1] = r0_ * g0 + g0_ * g1 + b0_ * g2 + a0_ * g3
            m[ 2] = r0_ * b0 + g0_ * b1 + b0_ * b2 + a0_ * b3
            m[ 3] = r0_ * a0 + g0_ * a1 + b0_ * a2 + a0_ * a3
            m[ 4] = r0_ * c0 + g0_ * c1 + b0_ * c2 + a0_ * c3 + c0_

            m[ 5] = r1_ * r0 + g1_ * r1 + b1_ * r2 + a1_ * r3
            m[ 6] = r1_ * g0 + g1_ * g1 + b1_ * g2 + a1_ * g3
            m[ 7] = r1_ * b0 + g1_ * b1 + b1_ * b2 + a1_ * b3
            m[ 8] = r1_ * a0 + g1_ * a1 + b1_ * a2 + a1_ * a3
            m[ 9] = r1_ * c0 + g1_ * c1 + b1_ * c2 + a1_ * c3 + c1_

            m[10] = r2_ * r0 + g2_ * r1 + b2_ * r2 + a2_ * r3
            m[11] = r2_ * g0 + g2_ * g1 + b2_ * g2 + a2_ * g3
            m[12] = r2_ * b0 + g2_ * b1 + b2_ * b2 + a2_ * b3
            m[13] = r2_ * a0 + g2_ * a1 + b2_ * a2 + a2_ * a3
            m[14] = r2_ * c0 + g2_ * c1 + b2_ * c2 + a2_ * c3 + c2_

            m[15] = r3_ * r0 + g3_ * r1 + b3_ * r2 + a3_ * r3
            m[16] = r3_ * g0 + g3_ * g1 + b3_ * g2 + a3_ * g3
            m[17] = r3_ * b0 + g3_ * b1 + b3_ * b2 + a3_ * b3
            m[18] = r3_ * a0 + g3_ * a1 + b3_ * a2 + a3_ * a3
            m[19] = r3_ * c0 + g3_ * c1 + b3_ * c2 + a3_ * c3 + c3_
        }
    }
}
