package app.ui

/** Which of its buttons the core's answer to an agreement names: PRIMARY opens its dialog, the other completes the step. */
enum class ButtonType { PRIMARY, SECONDARY }
