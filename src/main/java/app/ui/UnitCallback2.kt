package app.ui

// Callback that ignores its argument.
val UnitCallback2: (CallbackArgument) -> Unit = { }
