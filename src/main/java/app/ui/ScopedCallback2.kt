/*
 * Attaches the name to a ValueStore and, while the panel is open, also attaches a deferred check.
 */
package app.ui

class ScopedCallback2(val name: String, private val state: PanelState, private val scope: Request2) : SingleArgFunction<ValueStore, Unit> {

    override fun invoke(t: ValueStore) {
        ComposeDsl.attach(t, name)
        if (state.isOpenValue) {
            ComposeDsl.attachDeferred( t = t, condition =  DeferredCheck(state,scope))
        }
    }

}
