package app.ui

/** A capture of the account whose native resources go when the account drops it. */
interface FaceCapture {
    /** The selfie taken, as the validation result shows it. */
    fun previewBitmap(): android.graphics.Bitmap?

    fun release()
}
