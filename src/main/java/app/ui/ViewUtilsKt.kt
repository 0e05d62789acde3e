/*
 * Provides view helpers: a replaceable hook that transforms a TextInputConnectionHandler, an
 * ancestry check that walks the parent chain, a content-capture session lookup, and in-place 4 by
 * 4 float matrix composition. The composition prepends either a given matrix or a translation to
 * m1.
 */
package app.ui

import android.view.View
import android.view.ViewParent

internal const val SESSION_FLAG = 8L

/**
 * Starts as the identity function and is replaced only through setTransform.
 */
private var transform: (TextInputConnectionHandler) -> TextInputConnectionHandler = { it }

internal fun getTransform(): (TextInputConnectionHandler) -> TextInputConnectionHandler = transform

internal fun setTransform(transform: (TextInputConnectionHandler) -> TextInputConnectionHandler) {
    app.ui.transform = transform
}

/**
 * Returns true when [view] is a descendant of this view.
 */
internal fun View.hasDescendant(view: View): Boolean {
    // A view is not counted as its own descendant.
    if (view == this) return false
    var current: ViewParent? = view.parent
    while (current != null) {
        // The walk uses reference equality and stops at the root, where parent is null.
        if (current === this) return true
        current = current.parent
    }
    return false
}

internal fun View.contentCaptureSessionOf(): ContentCaptureSession? {
    // ensureCaptureFlag runs before the lookup, so the session is read only after the flag call on
    // this view.
    ViewCompatHelper.ensureCaptureFlag(this, 1)

    return ViewCompatHelper.getContentCaptureSession(this)
}

/**
 * m1 is overwritten with the product, and m2 is only read.
 */
internal fun applyMatrix(m1: FloatArray, m2: FloatArray) {
    // m1 = m2 x m1
    multiplyMatrix4x4(m1, m2)
}

/**
 * m2 is a scratch matrix: it is reset and made a pure translation, so its earlier contents are
 * lost. m1 ends up translated by tx and ty after its own transform.
 */
internal fun applyTranslation(m1: FloatArray, tx: Float, ty: Float, m2: FloatArray) {
    MatrixOps.reset(m2)
    MatrixOps.translate(m2, tx, ty)
    // m1 = m2 x m1
    multiplyMatrix4x4(m1, m2)
}

/**
 * All sixteen products are computed before any write, because every dotRowColumn reads m1. Writing
 * as you go would feed changed entries into later products.
 */
private fun multiplyMatrix4x4(m1: FloatArray, m2: FloatArray) {
    val newM11 = dotRowColumn(m2, 0, m1, 0)
    val newM12 = dotRowColumn(m2, 0, m1, 1)
    val newM13 = dotRowColumn(m2, 0, m1, 2)
    val newM14 = dotRowColumn(m2, 0, m1, 3)

    val newM21 = dotRowColumn(m2, 1, m1, 0)
    val newM22 = dotRowColumn(m2, 1, m1, 1)
    val newM23 = dotRowColumn(m2, 1, m1, 2)
    val newM24 = dotRowColumn(m2, 1, m1, 3)

    val newM31 = dotRowColumn(m2, 2, m1, 0)
    val newM32 = dotRowColumn(m2, 2, m1, 1)
    val newM33 = dotRowColumn(m2, 2, m1, 2)
    val newM34 = dotRowColumn(m2, 2, m1, 3)

    val newM41 = dotRowColumn(m2, 3, m1, 0)
    val newM42 = dotRowColumn(m2, 3, m1, 1)
    val newM43 = dotRowColumn(m2, 3, m1, 2)
    val newM44 = dotRowColumn(m2, 3, m1, 3)

    m1[0] = newM11
    m1[1] = newM12
    m1[2] = newM13
    m1[3] = newM14

    m1[4] = newM21
    m1[5] = newM22
    m1[6] = newM23
    m1[7] = newM24

    m1[8] = newM31
    m1[9] = newM32
    m1[10] = newM33
    m1[11] = newM34

    m1[12] = newM41
    m1[13] = newM42
    m1[14] = newM43
    m1[15] = newM44
}

/**
 * Returns entry (row, col) of m1 times m2 for row-major 4 by 4 arrays. Example: with m1 as the
 * identity, row 0 gives m2[col], so the product equals m2.
 */
private fun dotRowColumn(m1: FloatArray, row: Int, m2: FloatArray, col: Int): Float {
    val i = row * 4
    return m1[i] * m2[col] +
        m1[i + 1] * m2[col + 4] +
        m1[i + 2] * m2[col + 8] +
        m1[i + 3] * m2[col + 12]
}
