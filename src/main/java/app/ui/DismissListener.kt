/*
 * A callback that dismisses the referenced dialog and then cancels its pending work, in that
 * order.
 */
package app.ui

internal class DismissListener(private val target: DialogRef) : CycleStore2 {
    override fun invoke() {
        target.dismiss()
        target.cancelPending()
    }
}
