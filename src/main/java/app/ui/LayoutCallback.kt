/*
 * Callback contract: a reset hook plus a suspending layout notification.
 */
package app.ui

internal interface LayoutCallback {

    fun reset()

    abstract suspend fun onLayout(view: ComposeState, layout: LayoutInfo): Unit
}
