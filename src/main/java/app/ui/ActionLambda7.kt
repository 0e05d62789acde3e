/*
 * Holds the arguments of one composable call and, when the composer invokes it, passes all of them
 * unchanged to addAndResolve together with that composer.
 */
package app.ui

internal class ActionLambda7    (
    private val flags: Int,
    private val content: (List<Vec3>, Composer, Int) -> Unit,
    private val extraFlags: Modifier,
    private val onStart: Long,
    private val content2: Long,
    private val arity: Float,
    private val footer: @Composable () -> Unit,
    private val header: @Composable () -> Unit,
    private val shape: LiveDataHolder2,
    private val flagsRaw: Int,
    private val extra: Int
) : Function2<Composer?, Int, Unit> {
    override fun invoke(composer: Composer?, i: Int) {
        // Only flagsRaw changes: its lowest bit is set before adjustChangedFlags runs on it, and
        // the incoming i is never read.
        addAndResolve(
            flags,
            content,
            extraFlags,
            onStart,
            content2,
            arity,
            footer,
            header,
            shape,
            composer,
            adjustChangedFlags(flagsRaw or 1),
            extra
        )
    }
}
