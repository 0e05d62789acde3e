package app.ui

/** How a deactivation ended. */
sealed interface DeactivateResult

class DeactivateSuccess(@JvmField val value: Any?) : DeactivateResult

class DeactivateFailure(@JvmField val error: DeactivateError) : DeactivateResult
