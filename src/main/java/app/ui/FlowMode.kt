/*
 * Typed Int wrapper with three named modes holding 0, 1 and 2.
 */
package app.ui

@JvmInline
value class FlowMode(
    private val value: Int) {

    companion object {
        val MODE_NONE = FlowMode(0)
        val MODE_SOFT = FlowMode(1)
        val MODE_HARD = FlowMode(2)
    }
}
