/*
 * Composer callback that forwards the stored content and block to ComposeRuntime.invoke. It passes
 * its stored changed flags with bit 0 set through FlagUtils2.updateChangedFlags, so the changed
 * argument it receives is not used.
 */
package app.ui

class ComposableLambdaWrapper(
    private val content: Content,
    private val block: BinaryFunction2<Composer, Int, Unit>,
    private val changed: Int,
) : LambdaBase(2), BinaryFunction2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        ComposeRuntime.invoke(
            this.content,
            this.block,
            composer,
            FlagUtils2.updateChangedFlags(this.changed or 1)
        )
    }
}
