/*
 * elapsed() returns Marker4.now(). Both reset() and the EmptyHolder32 constructor do nothing.
 */
package app.ui

class ElapsedClock2() {
    companion object {
        @JvmStatic
        fun reset() {
        }
    }

    constructor(@Suppress("UNUSED_PARAMETER") ignored: EmptyHolder32) : this()

    fun elapsed(): Long = Marker4.now()
}
