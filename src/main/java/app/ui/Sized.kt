/*
 * Describes something that can be measured and has a font weight; preferred width defaults to
 * Mode6.Default's integer value, and shared timeouts live in the companion.
 */
package app.ui

interface Sized {

    companion object {
        const val TIMEOUT = 15000L

        val TIMEOUTS: DragTimeouts = DragTimeouts.Default
    }

    fun preferredWidth(): Int = Mode6.Default.intValue()

    fun measure(): Int

    fun weight(): FontWeight
}
