/*
 * Returns the single shared IntProgressionRange instance from a read-only property on every
 * access.
 */
package app.ui

internal class Holder10 {
    val range: IntProgressionRange
        get() = IntProgressionRange.INSTANCE
}
