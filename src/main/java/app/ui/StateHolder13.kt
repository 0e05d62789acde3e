package app.ui

/** A camera frame taken in by the barcode analyzer. */
class StateHolder13(@JvmField val state: CameraFrame) : Context3
