/*
 * Callback with a single suspending run step that takes an optional LayoutInfo, which is null by
 * default.
 */
package app.ui

interface SuspendCallback4 {

    suspend fun run(ctx: LayoutInfo? = null)
}
