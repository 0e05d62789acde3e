/*
 * A one-way cancel flag, set by cancel and never cleared, plus a fixed priority reported as its
 * level.
 */
package app.ui

internal class CancellationToken2(
    private val priority: Int,
) : FocusChangeHandler {

    private var cancelled = false

    fun isCancelled(): Boolean = cancelled

    override fun level(): Int = priority

    override fun cancel() {
        cancelled = true
    }

}
