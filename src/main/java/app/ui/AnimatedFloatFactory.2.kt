/*
 * Chooses a float animation plan from a segment focus state, running inside its own composer group
 * with optional trace start and end calls around the choice.
 */
package app.ui

class AnimatedFloatFactory : Function3<FocusStateScope<SegmentState>, GroupComposer, Int, AnimationPlan<Float>> {
    override fun invoke(p1: FocusStateScope<SegmentState>, p2: GroupComposer, p3: Int): AnimationPlan<Float> {
        // The group opened here is closed by endGroup just before returning, so every path must
        // reach that call.
        p2.startGroup(-1324481169)
        if (LoggerTwo.isTraceEnabled()) {
            LoggerTwo.startTrace(
                -1324481169,
                p3,
                -1,
                RuntimeChecks.decodeString(
                    "",
                    (Constants.value() xor 0x61c3).toShort(),
                    (Constants.value() xor 0x4a4e).toShort()
                )
            )
        }
        // Current value INITIAL gives an instant plan; otherwise, a target of INITIAL gives
        // fixed(100), and any other pair gives timed(100).
        val res: AnimationPlan<Float> = if (p1.value() == SegmentState.INITIAL) {
            Policies.instant()
        } else if (p1.targetValue() == SegmentState.INITIAL) {
            Policies.fixed(100)
        } else {
            Policies.timed(100)
        }
        // Tracing is checked again here rather than reusing the earlier result.
        if (LoggerTwo.isTraceEnabled()) {
            LoggerTwo.endTrace()
        }
        p2.endGroup()
        return res
    }
}
