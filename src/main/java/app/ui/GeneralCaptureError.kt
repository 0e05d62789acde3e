package app.ui

/** The selfie capture stopped without a result: the camera could not be opened or its frames analysed. */
class GeneralCaptureError : BaseConstants()
