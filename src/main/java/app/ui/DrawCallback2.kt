/*
 * Callback that, when invoked with a composer, passes its captured size, style, timing and index
 * on to Easings.render.
 */
package app.ui

public class DrawCallback2(
    private val size: Float,
    private val style: Modifier3,
    private val duration: Long,
    private val delay: Long,
    private val index: Int,
    private val count: Int,
    private val changedFlags: Int
) : LambdaBase<Unit>(arity = 2), Function2<Composer?, Int, Unit> {
    override fun invoke(composer: Composer?, changed: Int) {
        // The incoming changed mask goes unused; the flags sent on come from count with its lowest
        // bit set (4 becomes 5), plus changedFlags.
        Easings.render(
            size,
            style,
            duration,
            delay,
            index,
            composer,
            updateChangedFlags(count or 1),
            changedFlags
        )
    }
}
