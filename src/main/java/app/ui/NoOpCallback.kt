/*
 * A stateless zero-argument callback that does nothing and returns null on every call.
 */
package app.ui

internal object NoOpCallback : () -> Nothing? {
    override fun invoke(): Nothing? {
        // No action
        return null
    }
}
