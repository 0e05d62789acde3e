package app.ui

/**
 * Single-method callback that receives one ElementCallbackArg and can be written as a lambda.
 */
internal fun interface Element6 {
    fun onElement(element: ElementCallbackArg)
}
