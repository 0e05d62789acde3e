/*
 * Singleton Boolean function that returns its argument unchanged, for use wherever a Function1 is
 * expected.
 */
package app.ui

object BooleanBoxer3 : Function1<Boolean, Boolean> {
    override fun invoke(value: Boolean): Boolean {
        return value
    }
}
