package app.ui

/** The selfie validation under way: the validation page shows its progress bar. */
internal object LoadingState : TaskConstants()
