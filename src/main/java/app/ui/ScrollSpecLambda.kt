/*
 * Function object that captures every argument of scope.animate; each invocation calls
 * scope.animate on the captured receiver with these values and the supplied composer.
 */
package app.ui

internal class ScrollSpecLambda(
    val scope: Dispatcher29,
    val content: SliderState,
    val modifier: Modifier,
    val reverse: Boolean,
    val items: ItemSlots,
    val onDrag: BinaryFunction2<ContentPosition, Offset, Unit>,
    val onSettle: TernaryFunction<ContentPosition, Offset, Color2, Unit>,
    val startFraction: Float,
    val endFraction: Float,
    val sink: Int,
    val mask: Int,
) : Lambda(2),
    BinaryFunction2<Composer?, Int, Unit> {
    override fun invoke(
        composer: Composer?,
        changed: Int,
    ) {
        // Only sink gets bit 0 set through updateChangedFlags; mask is passed through unchanged.
        scope.animate(
            content,
            modifier,
            reverse,
            items,
            onDrag,
            onSettle,
            startFraction,
            endFraction,
            composer,
            updateChangedFlags(sink or 0x1),
            mask,
        )
    }
}
