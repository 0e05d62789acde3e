/*
 * Inverts a 4x4 float matrix held in the first 16 slots of an array by building twelve 2x2 minors
 * from the top and bottom row pairs. The determinant is assembled from those minors, and each
 * inverse entry is a cofactor combination scaled by the determinant's reciprocal. On failure the
 * output array is left as it was, so callers must check the returned flag.
 */
package app.ui

object Bounds {
    // Writes the inverse of the 4x4 matrix into `inverse`; returns false if the matrix is singular or an array is too short.
    @JvmStatic
    fun matches(matrix: FloatArray, inverse: FloatArray): Boolean {
        // Arrays longer than 16 are accepted; only slots 0 to 15 are read or written.
        if (matrix.size >= 16 && inverse.size >= 16) {
            var m00 = matrix[0];  var m01 = matrix[1];  var m02 = matrix[2];  var m03 = matrix[3]
            var m10 = matrix[4];  var m11 = matrix[5];  var m12 = matrix[6];  var m13 = matrix[7]
            var m20 = matrix[8];  var m21 = matrix[9];  var m22 = matrix[10]; var m23 = matrix[11]
            var m30 = matrix[12]; var m31 = matrix[13]; var m32 = matrix[14]; var m33 = matrix[15]

            // Minors d00 to d05 pair rows 0 and 1 (indices 0 to 7) across each column pair.
            val d00 = m00 * m11 - m01 * m10
            val d01 = m00 * m12 - m02 * m10
            val d02 = m00 * m13 - m03 * m10
            val d03 = m01 * m12 - m02 * m11
            val d04 = m01 * m13 - m03 * m11
            val d05 = m02 * m13 - m03 * m12

            // Minors d06 to d11 do the same for rows 2 and 3 (indices 8 to 15).
            val d06 = m20 * m31 - m21 * m30
            val d07 = m20 * m32 - m22 * m30
            val d08 = m20 * m33 - m23 * m30
            val d09 = m21 * m32 - m22 * m31
            val d10 = m21 * m33 - m23 * m31
            val d11 = m22 * m33 - m23 * m32

            // Expansion over complementary minor pairs; for the identity matrix, d00 = d11 = 1 and
            // the rest are 0, so det = 1 * 1 = 1.
            val det = d00 * d11 - d01 * d10 + d02 * d09 + d03 * d08 - d04 * d07 + d05 * d06

            // Only an exactly zero determinant is rejected; a tiny nonzero one still proceeds.
            if (det != 0f) {
                // Taking the reciprocal once lets all 16 entries multiply instead of divide.
                val invDet = 1f / det
                inverse[0] = fma(m13, d09, m11 * d11 - m12 * d10, invDet)
                inverse[1] = (-m01 * d11 + m02 * d10 - m03 * d09) * invDet
                inverse[2] = fma(m33, d03, m31 * d05 - m32 * d04, invDet)
                inverse[3] = (-m21 * d05 + m22 * d04 - m23 * d03) * invDet
                inverse[4] = (-m10 * d11 + m12 * d08 - m13 * d07) * invDet
                inverse[5] = fma(m03, d07, d11 * m00 - m02 * d08, invDet)
                inverse[6] = (-m30 * d05 + m32 * d02 - m33 * d01) * invDet
                inverse[7] = fma(m23, d01, m20 * d05 - m22 * d02, invDet)
                inverse[8] = fma(m13, d06, m10 * d10 - m11 * d08, invDet)
                inverse[9] = (-m00 * d10 + m01 * d08 - m03 * d06) * invDet
                inverse[10] = fma(m33, d00, m30 * d04 - m31 * d02, invDet)
                inverse[11] = (-m20 * d04 + m21 * d02 - m23 * d00) * invDet
                inverse[12] = (-m10 * d09 + m11 * d07 - m12 * d06) * invDet
                inverse[13] = fma(m02, d06, m00 * d09 - m01 * d07, invDet)
                inverse[14] = (-m30 * d03 + m31 * d01 - m32 * d00) * invDet
                inverse[15] = fma(m22, d00, m20 * d03 - m21 * d01, invDet)
            }
            // True exactly when the determinant was nonzero and inverse was filled.
            return (det == 0f).not()
        }
        return false
    }
}
