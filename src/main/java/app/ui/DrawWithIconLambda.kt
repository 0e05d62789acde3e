/*
 * Stores the inputs of one MathUtil.drawWithIcon call and hands them back with the given composer
 * each time invoke runs.
 */
package app.ui

/**
 * Restart lambda that calls [MathUtil.drawWithIcon] again with the captured arguments.
 */
internal class DrawWithIconLambda(
    private val enabled: Boolean,
    private val content: () -> Unit,
    private val size: () -> Float,
    private val offset: Offset,
    private val flags: Int
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {

            // changed is dropped; flags gets its lowest bit set before ComposeFlags.orBit.
            MathUtil.drawWithIcon(
            enabled,
            content,
            size,
            offset,
            composer,
                ComposeFlags.orBit(flags or 1)
            )


    }
}
