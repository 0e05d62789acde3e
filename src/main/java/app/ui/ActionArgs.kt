package app.ui

/** The step a view model's screen shows (its label, texts and image follow it). */
enum class ActionArgs { ONE, TWO, THREE }
