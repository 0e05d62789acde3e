/*
 * Holds every argument of one Launcher.launch call so that a composer can run that call again
 * through a two-argument function. The arity of 2 passed to LambdaBase matches the composer and
 * changed parameters.
 */
package app.ui

class ComposableRestart(
    private val centerOffset: Producer<VoidResult>,
    private val flags: BinaryFunction<in UiComposer, in Int, VoidResult>,
    private val modifier: UiModifier,
    private val hInputTransformation: Boolean,
    private val inputTransformation: BinaryFunction<in UiComposer, in Int, VoidResult>,
    private val transformation: Transformation,
    private val content: ContentSpec,
    private val bottom: BottomSpec,
    private val border: BorderSpec,
    private val enter: EnterSpec,
    private val code: Int,
    private val quality: Int
) : LambdaBase<VoidResult>(2), BinaryFunction<UiComposer, Int, VoidResult> {

    /**
     * Runs the stored call, then returns VoidResult to meet the BinaryFunction contract.
     */
    override fun invoke(composer: UiComposer, changed: Int): VoidResult {
        restart(composer, changed)
        return VoidResult
    }

    fun restart(composer: UiComposer, changed: Int) {
        // Passes the stored values in constructor order and inserts the given composer. The stored
        // code goes through ChangedFlags.update with its lowest bit forced on, so a code of 6
        // becomes 7 before the update.
        Launcher.launch(
            centerOffset,
            flags,
            modifier,
            hInputTransformation,
            inputTransformation,
            transformation,
            content,
            bottom,
            border,
            enter,
            composer,
            ChangedFlags.update(code or 1),
            quality
        )
    }
}
