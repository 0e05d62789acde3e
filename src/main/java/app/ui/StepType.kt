package app.ui

/** The type of a signing step, by the index the native library gives. */
enum class StepType { Start, Other }
