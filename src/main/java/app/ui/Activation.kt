package app.ui

/** An activation under way. */
interface Activation {
    fun cancel()
    fun getOptions(): ActivationOptions
}
