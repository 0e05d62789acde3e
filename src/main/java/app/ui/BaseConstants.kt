package app.ui

/** What a capture pipeline reports when it stops: a [ResultBox] when it ended with a result, else a failure. */
open class BaseConstants
