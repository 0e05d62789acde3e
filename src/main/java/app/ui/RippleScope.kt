/*
 * Declares a pressed-state setter and a suspending tap handler with a default priority.
 */
package app.ui

interface RippleScope {

    fun setPressed(value: Long)

    suspend fun onTap(
        priority: Job4 = Job4.Default,
        block: suspend DragScope.() -> Unit,
    )
}
