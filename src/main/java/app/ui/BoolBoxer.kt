/*
 * Identity function on Boolean values: invoke returns its argument unchanged.
 */
package app.ui

object BoolBoxer : Function1<Boolean, Boolean> {
    override fun invoke(value: Boolean): Boolean = value
}
