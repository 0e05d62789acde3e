/*
 * Supplies one tween animation spec for any pair of FocusRequesterValue states: both endpoints are
 * ignored, so every transition gets duration 400 and a threshold taken from ThresholdDefaults for
 * SIZE.
 */
package app.ui

object AnimationSpecFactory : (FocusRequesterValue, FocusRequesterValue) -> TweenSpec2<FocusRequesterValue> {
    /**
     * Forwards to createSpec so the object can be passed wherever a two-argument spec function is
     * expected.
     */
    override fun invoke(
        from: FocusRequesterValue,
        to: FocusRequesterValue,
    ) = createSpec(from, to)

    fun createSpec(
        s: FocusRequesterValue,
        t: FocusRequesterValue,
    ): TweenSpec2<FocusRequesterValue> {
        var threshold = ThresholdDefaults.thresholdFor(FocusRequesterValue.SIZE)
        return Policies.tween(
            duration = 400f,
            threshold = FocusRequesterValue(threshold),
        )
    }
}
