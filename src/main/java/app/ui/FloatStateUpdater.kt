/*
 * Stores a Shade into the given ValueStore, built from value coerced against property and tagged
 * with property and index.
 */
package app.ui

class FloatStateUpdater(val value: Float, val property: RangeHolder<Float>, val index: Int) : Function1<ValueStore, Unit> {
    override fun invoke(store: ValueStore): Unit = setValue(store)
    fun setValue(store: ValueStore) {
        ComposeDsl.set(store, Shade(NumberOps.coerce(value, property).toFloat(), property, index))
    }
}
