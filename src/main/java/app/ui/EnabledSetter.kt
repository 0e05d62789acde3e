/*
 * Function object that sets a ValueStore's enabled flag to true through ComposeDsl.
 */
package app.ui

object EnabledSetter : (ValueStore) -> Unit {

    override fun invoke(store: ValueStore) {
        ComposeDsl.setEnabled(store, true)
    }
}
