/*
 * Function that reads the state's x() float value afresh on every call rather than caching it.
 */
package app.ui

class FloatProvider6(val state: ScopedState) : Function0<Float> {
    override fun invoke(): Float {
        return state.x().floatValue
    }
}
