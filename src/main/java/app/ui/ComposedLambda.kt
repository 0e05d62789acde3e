package app.ui

/**
 * Renders [block] with the stored [key] flags, with the lowest bit forced on; the flags passed to
 * [invoke] are not used.
 */
internal class ComposedLambda(
    private val block: (ContentReceiver, Composer, Int) -> Unit,
    private val key: Int,
) : Function2<Composer, Int, Unit> {
    /**
     * Flags come only from key each call, so the caller's changed mask never matters.
     */
    override fun invoke(c: Composer, changed: Int) {
        block.renderBlock(c, updateChangedFlags(key or 0b1))
    }
}
