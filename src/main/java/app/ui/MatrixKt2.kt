/*
 * Converts between a 16-float 4x4 array and the nine values of `android.graphics.Matrix`.
 * `loadMatrix4` packs the 2D entries into slots 0..8, sets the `Matrix` from them, then restores
 * those slots. `storeMatrix4` reads the `Matrix` into the array and spreads it over all 16 slots,
 * setting index 10 to 1 and the other z entries to 0.
 */
package app.ui

import android.graphics.Matrix

/**
 * `matrixValues` needs at least 16 entries. Only slots 0..8 are overwritten, and they are put back
 * afterwards, so the caller's array ends as it began.
 */
fun loadMatrix4(matrix: Matrix, matrixValues: FloatArray) {
	val mt0 = matrixValues[0]
	val mt1 = matrixValues[1]
	val mt2 = matrixValues[2]
	val mt3 = matrixValues[3]
	val mt4 = matrixValues[4]
	val mt5 = matrixValues[5]
	val mt6 = matrixValues[6]
	val mt7 = matrixValues[7]
	val mt8 = matrixValues[8]
	val mtX = matrixValues[12]
	val mtY = matrixValues[13]
	val mtW = matrixValues[15]
	matrixValues[0] = mt0 // MSCALE_X
	matrixValues[1] = mt4 // MSKEW_X
	matrixValues[2] = mtX // MTRANS_X
	matrixValues[3] = mt1 // MSKEW_Y
	matrixValues[4] = mt5 // MSCALE_Y
	matrixValues[5] = mtY // MTRANS_Y
	matrixValues[6] = mt3 // MPERSP_0
	matrixValues[7] = mt7 // MPERSP_1
	matrixValues[8] = mtW // MPERSP_2
	matrix.setValues(matrixValues)
	matrixValues[0] = mt0
	matrixValues[1] = mt1
	matrixValues[2] = mt2
	matrixValues[3] = mt3
	matrixValues[4] = mt4
	matrixValues[5] = mt5
	matrixValues[6] = mt6
	matrixValues[7] = mt7
	matrixValues[8] = mt8
}

fun storeMatrix4(matrixValues: FloatArray, m: Matrix) {
	// `getValues` fills slots 0..8 first, so they are copied out before being rearranged.
	m.getValues(matrixValues)
	val m00 = matrixValues[0] // MSCaleX
	val m01 = matrixValues[1] // MSkewX
	val m02 = matrixValues[2] // MTransX
	val m10 = matrixValues[3] // MSkewY
	val m11 = matrixValues[4] // MScaleY
	val m12 = matrixValues[5] // MTransY
	val m20 = matrixValues[6] // MPersp0
	val m21 = matrixValues[7] // MPersp1
	val m22 = matrixValues[8] // MPersp2
	// Column-major order of the matrix values is used.
	matrixValues[0] = m00
	matrixValues[1] = m10
	matrixValues[2] = 0.0f
	matrixValues[3] = m20
	matrixValues[4] = m01
	matrixValues[5] = m11
	matrixValues[6] = 0.0f
	matrixValues[7] = m21
	matrixValues[8] = 0.0f
	matrixValues[9] = 0.0f
	matrixValues[10] = 1f
	matrixValues[11] = 0.0f
	matrixValues[12] = m02 // TRANS_X
	matrixValues[13] = m12 // TRANS_Y
	matrixValues[14] = 0.0f
	matrixValues[15] = m22
}
