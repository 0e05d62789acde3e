/*
 * Defines an overlay with active and visible state, a suspending show, dismissal and reset.
 */
package app.ui

interface Overlay2 {
    val isActive: Boolean
    val isVisible: Boolean
    suspend fun show(zOrder: Job4 = Job4.Default)
    fun dismiss()
    fun reset()
}
