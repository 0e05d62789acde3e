/*
 * Captures every argument of a PathContentRenderer call so that the call can be repeated later
 * with only a Composer supplied. Each captured value is passed back unchanged, except the flags.
 */
package app.ui

import kotlin.jvm.internal.Lambda

class PathContentLambda(
    @JvmField val `$modifier`: Modifier,
    @JvmField val `$visible`: StateHolder<Boolean>,
    @JvmField val `$center`: MutableState<PackedPoint>,
    @JvmField val `$animationState`: AnimationState3,
    @JvmField val `$arrangement`: ArrangementSpec,
    @JvmField val `$seed`: Long,
    @JvmField val `$strokeWidth`: Float,
    @JvmField val `$alpha`: Float,
    @JvmField val `$shape`: BorderStroke2,
    @JvmField val `$measurePolicy`: (ContentScope, Composer, Int) -> Unit,
    @JvmField val `$flags`: Int
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    override fun invoke(`$composer`: Composer, `$changed`: Int) {
        // The stored flags get their lowest bit set with `or 1` and then go through
        // FlagUtils.updateChangedFlags before the renderer sees them; for example, flags 6 become
        // 7 first.
        PathContentRenderer.`PathContentRenderer`(`$modifier`, `$visible`, `$center`, `$animationState`, `$arrangement`, `$seed`, `$strokeWidth`, `$alpha`, `$shape`, `$measurePolicy`, `$composer`, FlagUtils.updateChangedFlags(`$flags` or 1))
    }
}
