/*
 * A single stateless function object that returns true on every call.
 */
package app.ui

internal object TrueLambda : () -> Boolean {
    override fun invoke(): Boolean {
        return true
    }
}
