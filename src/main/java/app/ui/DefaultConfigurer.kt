/*
 * A singleton callback that configures each event with an animated float pair built from zero
 * values.
 */
package app.ui

object DefaultConfigurer : Lambda(1), Function1<Event3, Unit> {
    override fun invoke(param: Event3) {
        ComposeDsl.configure(param, AnimatedFloatPair(ZeroFloatSupplier3, ZeroFloat))
    }
}
