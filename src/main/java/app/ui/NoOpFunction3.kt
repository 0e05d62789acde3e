/*
 * Function object that ignores its argument and always returns null.
 */
package app.ui

internal object NoOpFunction3 : (Any?) -> Nothing? {
    override fun invoke(value: Any?): Nothing? = null
}
