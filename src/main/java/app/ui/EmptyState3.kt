package app.ui

/** The selfie capture's state while the camera runs and its frames are analysed (ScanViewModel2). */
object EmptyState3 : TransitionBase2()
