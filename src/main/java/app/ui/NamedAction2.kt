/*
 * Sets the tag on the value store, and only while the drawer is open launches a conditional action
 * tied to that drawer and request.
 */
package app.ui

class NamedAction2(
    val tag: String,
    val drawerState: DrawerPanelState,
    val request: Request2,
) : LambdaBase<Unit>(1), SingleArgFunction<ValueStore, Unit> {
    override fun invoke(p1: ValueStore) {
        ComposeDsl.setTag(p1, tag)
        if (drawerState.isOpen()) {
            ComposeDsl.launch(p1, action = ConditionalLauncher2(drawerState, request))
        }
    }
}
