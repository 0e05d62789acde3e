/*
 * Wraps a float in a FloatStateHolder returned as a ComposeFunction2.
 */
package app.ui

object FloatFactory {
    fun create(f: Float): ComposeFunction2 = FloatStateHolder(f)
}
