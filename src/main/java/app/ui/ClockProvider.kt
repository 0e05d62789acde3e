/*
 * Forwards the unspecified, infinite and zero Long values from PackedOffset.
 */
package app.ui

class ClockProvider {

    fun unspecified(): Long = PackedOffset.unspecified()

    fun infinite(): Long = PackedOffset.infinite()

    fun zero(): Long = PackedOffset.zero()
}
