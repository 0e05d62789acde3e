/*
 * Wraps config in a ComposeFunction and materializes it onto this modifier.
 */
package app.ui

fun Modifier3.layout(config: FormatConfig): Modifier3 {
    val rippleSource = ComposeFunction(config)
    return LayoutKt3.materializeImpl(this, null, rippleSource, 1, null)
}
