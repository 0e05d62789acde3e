/*
 * Copies each invoked InlineMode's value into the shared holder.
 */
package app.ui

internal class TimeoutApplier(
    private val holder: ValueHolder19,
) : Function1<InlineMode, Unit> {
    override fun invoke(m: InlineMode) {
        holder.value = m.value()
    }
}
