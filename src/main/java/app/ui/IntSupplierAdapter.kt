/*
 * Adapts a Scheduler3 into a Kotlin () -> Int that returns currentValue on every call.
 */
package app.ui

internal class IntSupplierAdapter(private val scheduler: Scheduler3) : (() -> Int) {
    override fun invoke(): Int = scheduler.currentValue()
}
