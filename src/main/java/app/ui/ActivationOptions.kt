package app.ui

/** The options an activation was started with. */
interface ActivationOptions {
    fun isFlowFlagSet(): Boolean
}
