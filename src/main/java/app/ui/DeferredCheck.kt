/*
 * If the drawer's confirm-change check accepts Closed, launches OpenDrawerAction in the given
 * scope; returns true on every path.
 */
package app.ui

class DeferredCheck(
    val drawerState: DrawerState,
    val scope: CoroutineScope3
) : () -> Boolean {
    override fun invoke(): Boolean {
        if (drawerState.dragState().confirmValueChange().invoke(
                DrawerValue.Closed
            )
        ) {
            CoroutineLauncher.launch(scope, null, null, OpenDrawerAction(drawerState, null), 3, null)
        }
        return true
    }
}
