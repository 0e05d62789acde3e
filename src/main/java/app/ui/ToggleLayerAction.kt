/*
 * Applies a ValueProducer over x and y to a value store, clearing the store first when enabled is
 * false; the set call runs in both cases.
 */
package app.ui

class ToggleLayerAction(@JvmField val enabled: Boolean, @JvmField val x: RangeHolder<Float>, @JvmField val y: SliderState2) : LambdaBase(1), SingleArgFunction<ValueStore, Unit> {

    override operator fun invoke(p1: ValueStore) = toggle(p1)

    fun toggle(valueStore: ValueStore) {
        if (!enabled) {
            Constants.unset(valueStore)
        }
        Constants.set(valueStore, null, ValueProducer(x, y), 1, null)
    }

}
