/*
 * Supplies a fixed scale of 1.0 for the DayFormatter contract.
 */
package app.ui

internal object ContextElement : DayFormatter {
    override val scale: Float
        get() = 1.0f
}
