/*
 * Exposes three ModeValues readings as properties, re-read on every access.
 */
package app.ui

class TimingHelper2 {
    val valueA: Int
        get() = ModeValues.primary()
    val valueB: Int
        get() = ModeValues.secondary()
    val valueC: Int
        get() = ModeValues.tertiary()
}
