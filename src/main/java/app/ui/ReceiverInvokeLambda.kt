/*
 * Runs the stored block with the Canvas4 and then calls finish on it. If the block throws, finish
 * is skipped.
 */
package app.ui

internal class ReceiverInvokeLambda(
    block: (ContentPosition) -> Unit
) : (Canvas4) -> Unit {
    @JvmField
    val block: (ContentPosition) -> Unit = block

    override fun invoke(
        canvas4: Canvas4
    ) {
        block.invoke(canvas4)
        canvas4.finish()
    }
}
