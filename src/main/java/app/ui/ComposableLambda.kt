/*
 * Ignores its scope, composer and change flags, and always returns Policies.motionSpec with
 * FloatDp.threshold.
 */
package app.ui

internal class ComposableLambda : Function3<ContentScope, Composer, Int, MotionSpec> {
    override fun invoke(box: ContentScope, composer: Composer, changed: Int): MotionSpec {
        return Policies.motionSpec(threshold = FloatDp.threshold)
    }
}
