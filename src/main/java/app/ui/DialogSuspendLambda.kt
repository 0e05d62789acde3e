package app.ui

// Runs the state step of [controller] selected by [mode].
internal suspend fun DialogSuspendLambda(mode: SuspendMode, controller: ContextHolder8) { with(controller) {
    when (mode) {
        SuspendMode.A -> state().waitFor(false)
        SuspendMode.B -> state().waitForPrompt()
        SuspendMode.C -> state().waitForResult()
        else -> Unit
    }
} }
