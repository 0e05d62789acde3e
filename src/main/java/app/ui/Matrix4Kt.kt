/*
 * Helpers for 4x4 float matrices stored in flat 16-element arrays: a row-by-column product and an
 * exact identity test.
 */
package app.ui

fun dotRow(m: FloatArray, row: Int, v: FloatArray, vOffset: Int): Float {
        // Row r is m[r*4] to m[r*4+3], and v is read with stride 4, so row 1 with vOffset 2 pairs
        // m[4..7] with v[2], v[6], v[10], v[14].
        val mOff = row * 4
        return m[mOff] * v[vOffset] +
               m[mOff + 1] * v[vOffset + 4] +
               m[mOff + 2] * v[vOffset + 8] +
               m[mOff + 3] * v[vOffset + 12]
    }

    fun isIdentity(m: FloatArray): Boolean {
        // Arrays shorter than 16 are never identity, and entries past index 15 are ignored. Each
        // comparison is exact, so 0.9999f on the diagonal fails.
        if (m.size < 16) return false
        return m[0] == 1f && m[1] == 0f && m[2] == 0f && m[3] == 0f &&
               m[4] == 0f && m[5] == 1f && m[6] == 0f && m[7] == 0f &&
               m[8] == 0f && m[9] == 0f && m[10] == 1f && m[11] == 0f &&
               m[12] == 0f && m[13] == 0f && m[14] == 0f && m[15] == 1f
    }
