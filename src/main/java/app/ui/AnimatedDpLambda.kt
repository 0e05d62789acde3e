/*
 * Picks the tween spec for a focus-driven float animation inside a replaceable composer group,
 * with an optional trace section around it; the group and trace start and end calls must stay
 * paired.
 */
package app.ui

class AnimatedDpLambda : Function3<FocusStateScope<Boolean>, Composer, Int, ValueSource9<Float>> {
    override fun invoke(p1: FocusStateScope<Boolean>, p2: Composer, p3: Int): ValueSource9<Float> {
        p2.startReplaceableGroup(386845748)
        if (ComposerTracing.isActive()) {
            ComposerTracing.begin(
                386845748, p3, -1,
                TraceTextDecoder.decode("", (TraceSeed.value() xor 0x3b8f).toShort())
            )
        }
        // When getValue(false, true) is true, the tween gets 150 as its first argument, otherwise
        // 75; every other argument is the same.
        val result: Spring = if (p1.getValue(false, true)) {
            val specAnimation = Policies.tween(150, 0, ThemeColors.getAccentColor(), 2, null)
            specAnimation
        } else {
            val specAnimation = Policies.tween(75, 0, ThemeColors.getAccentColor(), 2, null)
            specAnimation
        }
        if (ComposerTracing.isActive()) {
            ComposerTracing.end()
        }
        p2.endReplaceableGroup()
        return result
    }
}
