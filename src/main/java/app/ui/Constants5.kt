/*
 * Exposes one shared default Element4, taken from Element4.defaultHeartRateZone, as a static field
 * that Java callers can read.
 */
package app.ui

interface Constants5 {

    companion object {
        @JvmField
        val DEFAULT: Element4 = Element4.defaultHeartRateZone
    }
}
