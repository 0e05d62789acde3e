/*
 * Adapts a ConfigSource into a Boolean-returning function by delegating to isEnabled.
 */
package app.ui

class BooleanSupplier(
    private val holder: ConfigSource,
) : Function0<Boolean?> {
    override fun invoke(): Boolean {
        return holder.isEnabled()
    }
}
