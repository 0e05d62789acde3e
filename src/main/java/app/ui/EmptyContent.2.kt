package app.ui

/** Singleton state that holds no value. */
object EmptyContent : AbstractPreviewState(null)
