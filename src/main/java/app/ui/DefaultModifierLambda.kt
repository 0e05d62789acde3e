/*
 * Composable function object that takes a focus-state scope and returns an animation spec built
 * inside one replaceable group. Trace start and end events are emitted only while a trace is in
 * progress.
 */
package app.ui

object DefaultModifierLambda : Lambda(3), Function3<FocusStateScope, Composer, Int, TweenSpec2> {
    override fun invoke(p1: FocusStateScope, p2: Composer, p3: Int): TweenSpec2 {
        p2.startReplaceableGroup(-785273069)

        if (Tracer.isTraceInProgress())
            Tracer.traceEventStart(
                -785273069,
                p3,
                -1,
                MessageStrings.decode("", (ShiftSeed.value() xor 0x49a3).toShort())
            )

        val spec = AnimationSpecs.create(0.0f, 0.0f, 1, 3, null)

        if (Tracer.isTraceInProgress())
            Tracer.traceEventEnd()

        // Closes the group opened at the start. Start and end must stay paired on every path, or
        // the composer's group structure goes out of step.
        p2.endReplaceableGroup()

        return spec
    }
}
