package app.ui

/** A capture of the account whose native resources go when the account drops it. */
interface FaceCapture {
    fun release()
}
