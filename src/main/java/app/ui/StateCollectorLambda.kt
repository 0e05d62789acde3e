/*
 * Composable-style lambda that captures every argument of a dropdown menu build and replays them
 * into MenuKt2.buildDropdownMenu with a given composer.
 */
package app.ui

internal class StateCollectorLambda(
    private val scope: CacheScope,
    private val enabled: Boolean,
    private val content: ValueProducer<Unit2>,
    private val header: BinaryFunction2<in UiComposer, in Int, Unit2>,
    private val modifier: UiModifier,
    private val expanded: Boolean,
    private val footer: BinaryFunction2<in UiComposer, in Int, Unit2>,
    private val dismissible: Boolean,
    private val offset: LongTuple,
    private val onDismiss: ChunkSource,
    private val changed: Int,
    private val defaultMask: Int,
) : LambdaBase(2), BinaryFunction2<Any?, Any?, Any?> {

    override fun invoke(composer: Any?, flags: Any?): Any? {
        // The untyped entry casts the composer, reads flags as a Number, and always returns
        // Unit2.INSTANCE.
        invoke(composer as UiComposer, (flags as Number).toInt())
        return Unit2.INSTANCE
    }

    /**
     * The flags argument is ignored. Flag.update is applied to changed with bit 1 set, and
     * defaultMask passes through unchanged.
     */
    operator fun invoke(composer: UiComposer, flags: Int) {
        MenuKt2.buildDropdownMenu(
            scope, enabled, content, header, modifier, expanded,
            footer, dismissible, offset, onDismiss, composer,
            Flag.update(changed or 1), defaultMask,
        )
    }
}
