/*
 * Invoking with a composer forwards the stored source, time and flags to FloatAnimation.animate.
 */
package app.ui

class TimedFloatAction(
    @JvmField val source: ValueProducer<Float>,
    @JvmField val time: Long,
    @JvmField val flags: Int
) : Lambda<Unit>(2), Function2<Composer?, Int, Unit> {

    override operator fun invoke(composer: Composer?, changed: Int) {
        updateAnimation(composer, changed)
    }

    fun updateAnimation(composer: Composer?, changed: Int) {
        // The stored flags, with bit 0 set, pass through updateChangedFlags; the changed argument
        // is not used.
        FloatAnimation.animate(source, time, composer, FlagUtils2.updateChangedFlags(flags or 1))
    }
}
