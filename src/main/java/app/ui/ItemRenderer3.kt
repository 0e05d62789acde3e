/*
 * Singleton three-argument function that returns a spec whose threshold comes from the default
 * insets.
 */
package app.ui

import kotlin.jvm.internal.Lambda
import kotlin.jvm.functions.Function3

object ItemRenderer3 : Lambda<TweenSpec2>(3), Function3<FocusStateScope, Composer, Int, TweenSpec2> {

    override fun invoke(p1: FocusStateScope, p2: Composer, p3: Int): TweenSpec2 {
        return render(p1, p2, p3)
    }

    fun render(scope: FocusStateScope, composer: Composer, i: Int): TweenSpec2 {
        // None of the three arguments is used, so the result does not vary between calls.
        return Policies.createSpec(threshold = ThresholdDefaults.defaultInsets(LayoutInfo.Companion))
    }
}
