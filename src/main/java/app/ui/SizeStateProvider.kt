/*
 * Chooses the animation spec for a visibility change inside a replaceable group.
 */
package app.ui

internal object SizeStateProvider : LambdaBase<TimedSpec<Float>>(3),
    Function3<Providable<VisibilityState>, Composer, Int, TimedSpec<Float>> {

    override fun invoke(p1: Providable<VisibilityState>, p2: Composer, p3: Int): TimedSpec<Float> =
        render(p1, p2, p3)

    fun render(provider: Providable<VisibilityState>, composer: Composer, changed: Int): TimedSpec<Float> {
        composer.startReplaceableGroup(1373301606)
        if (Tracer.enabled()) {
            Tracer.begin(
                1373301606, changed, -1,
                MixCipher.decode(
                    "",
                    (KeySeed.value() xor 0xffffbe07.toInt()).toShort(),
                    (KeySeed.value() xor 0xffff8b5b.toInt()).toShort()
                )
            )
        }
        val initial = provider.initialState()
        val shown = VisibilityState.SHOWN
        // An initial state of SHOWN gives a tween of 100. Otherwise a target of SHOWN gives a snap
        // of 100, and every other case gets a default spring. The initial state is checked first,
        // so SHOWN to SHOWN is a tween.
        val defer = when {
            initial === shown -> Animations.tweenSpec(100, 0, null, 6, null)
            provider.targetState() === shown -> Animations.snapSpec(100)
            else -> Animations.springSpec(0.0f, 0.0f, null, 7, null)
        }
        if (Tracer.enabled()) {
            Tracer.finish()
        }
        // Ending the group after tracing finishes matches the start at the top, which keeps the
        // composer's groups balanced.
        composer.endReplaceableGroup()
        return defer
    }
}
