/*
 * Declares a clock that reports the current moment, with DefaultsHolder5.Default as its default.
 */
package app.ui

internal interface ClockSource2 {
    fun now(): Moment

    companion object {
        val Default: DefaultsHolder5 = DefaultsHolder5.Default
    }
}
