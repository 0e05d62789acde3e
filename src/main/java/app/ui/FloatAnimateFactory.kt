package app.ui

/**
 * Picks the animation spec for a transition step: 30 ms when going from `false` to `true`, 75 ms otherwise.
 */
object FloatAnimateFactory : Function3<TransitionStep<Boolean>, GroupComposer, Int, AnimSpec<Float>> {
    override fun invoke(step: TransitionStep<Boolean>, composer: GroupComposer, changed: Int): AnimSpec<Float> {
        composer.startGroup(-1355418157)
        if (Tracer.isActive()) {
            Tracer.start(
                -1355418157, changed, -1,
                KeyTable.decode("", (SeedSource.next() xor 0xffffefb7.toInt()).toShort())
            )
        }
        val spec = if (step.isBetween(false, true)) {
            Modifier2.create(30)
        } else {
            Modifier2.create(75)
        }
        if (Tracer.isActive()) {
            Tracer.end()
        }
        composer.endGroup()
        return spec
    }
}
