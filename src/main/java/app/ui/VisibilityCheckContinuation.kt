package app.ui

// True when the given level is Resumed.
val checkVisible: suspend (Level) -> Boolean = { state -> state == Level.Resumed }
