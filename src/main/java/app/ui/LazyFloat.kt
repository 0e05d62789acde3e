/*
 * Zero-argument function that reads the wrapped AnimatedState's current value on every invoke.
 */
package app.ui

class LazyFloat(val lazy: AnimatedState<Float>) : ArityFunction<Float>(0), Function0<Float> {

    override fun invoke(): Float {
        return lazy.value
    }
}
