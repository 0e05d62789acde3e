package app.ui

import android.graphics.Rect

/** The face that the analysis found in a frame, as the selfie capture checks it (CameraPreviewController). */
interface FaceResult {
    fun bounds(): Rect?
    fun width(): Float
    fun score(): Float
    fun isTracked(): Boolean
    fun isFrontal(): Boolean
    fun isLeftSideVisible(): Boolean
    fun isRightSideVisible(): Boolean
    fun hasDetail(): Boolean
    fun isSharp(): Boolean
    fun isNeutral(): Boolean
    fun isMatched(): Boolean
}
