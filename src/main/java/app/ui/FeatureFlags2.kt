/*
 * Exposes a constant enabled flag through isEnabled, which always returns true.
 */
package app.ui

object FeatureFlags2 {
    private val enabled = true

    @Deprecated(
        message = "Avoid using if possible, see kdoc.",
        level = DeprecationLevel.WARNING
    )
    fun legacy() {
    }

    fun isEnabled(): Boolean = enabled
}
