package app.ui

/**
 * Provides one shared instance of AbstractPreviewState with no members of its own.
 */
object DefaultOptions : AbstractPreviewState()
