package app.ui

/** How a deactivation ended: the core's answer, where it sends the screen. */
sealed interface DeactivateResult : NavigationEvent {
    override fun stepContext(): RouteStep? = null
}

class DeactivateSuccess(@JvmField val value: Any?) : DeactivateResult

class DeactivateFailure(@JvmField val error: DeactivateError) : DeactivateResult
