package app.ui

/**
 * Callback pair that gives implementers a start hook and a dismissal hook.
 */
interface StepHandler {
    fun onStart6()

    fun onDismissed()
}
