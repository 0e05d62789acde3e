/*
 * Caches a matrix built by the transform callback, along with its inverse, and rebuilds each only
 * after invalidate() marks them stale. getMatrixArray fills the forward values and records whether
 * they form an identity matrix. getInverse derives the inverse from those values and remembers
 * whether inversion succeeded. The point and rect mapping methods choose the forward or the
 * inverse array and skip the arithmetic when the matrix is identity. reset() puts both arrays back
 * to identity without calling the transform.
 */
package app.ui

import android.graphics.Matrix

class MatrixCache<T>(private val transform: (T, Matrix) -> Unit) {

    /**
     * This flag is set only by invalidate() and cleared once the inverse is recomputed, separately
     * from dirty, which tracks the forward values.
     */
    private var needsRecompute: Boolean = false
    private var identity: Boolean = true
    private var dirty: Boolean = false
    private var invertible: Boolean = true
    private var matrix: Matrix? = null
    private val matrixValues: FloatArray = MatrixOps.newMatrix()
    private val inverseValues: FloatArray = MatrixOps.newMatrix()

    fun mapRect(t: T, rect: MutableRect) {
        val fa = getInverse(t)
        if (fa == null) {
            // A non-invertible matrix collapses the rect to zero size at the origin.
            rect.set(0.0f, 0.0f, 0.0f, 0.0f)
            return
        }
        if (!identity) MatrixOps.mapRect(fa, rect)
    }

    fun reset() {
        dirty = false
        needsRecompute = false
        identity = true
        invertible = true
        MatrixOps.reset(matrixValues)
        MatrixOps.reset(inverseValues)
    }

    fun getMatrixArray(t: T): FloatArray {
        val fa = matrixValues
        if (!dirty) return fa
        var m = matrix
        if (m == null) { m = Matrix(); matrix = m }
        transform(t, m)
        fa.fill(m)
        dirty = false
        identity = fa.isIdentity()
        return fa
    }

    fun mapRectUncached(t: T, rect: MutableRect) {
        val fa = getMatrixArray(t)
        if (!identity) MatrixOps.mapRect(fa, rect)
    }

    fun invalidate() {
        dirty = true
        needsRecompute = true
    }

    fun mapPoint(t: T, packedOffset: Long): Long {
        val fa = getMatrixArray(t)
        return if (!identity) MatrixOps.transformPoint(fa, packedOffset) else packedOffset
    }

    // The inverse is recomputed lazily after invalidate(); null when the matrix is not invertible.
    fun getInverse(t: T): FloatArray? {
        val fa = inverseValues
        if (needsRecompute) { invertible = MatrixInverter.invert(getMatrixArray(t), fa); needsRecompute = false }
        return if (invertible) fa else null
    }

    fun inversePoint(t: T, packedOffset: Long): Long {
        // Without an inverse, this returns the unspecified offset instead of a mapped point.
        val fa = getInverse(t) ?: return Offset.Unspecified.packedValue
        return if (!identity) MatrixOps.transformPoint(fa, packedOffset) else packedOffset
    }
}
