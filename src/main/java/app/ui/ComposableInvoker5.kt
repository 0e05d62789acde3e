/*
 * Captures a set of layout arguments and replays them into ContentRenderer5.render each time it is
 * invoked as a two-argument function with a composer handle and an Int.
 */
package app.ui

internal class ComposableInvoker5(
    val lambda: ValueProducer<Unit>,
    val modifier: ElementModifier,
    val arrangement: ArrangementSpec,
    val spacing: Long,
    val crossSpacing: Long,
    val measurePolicy: MeasureStrategy,
    val callback: Callback,
    val content: BinaryFunction2<in ComposerHandle, in Int, Unit>,
    val flags: Int,
    val flags2: Int
) : LambdaBase<Unit>(2),
    BinaryFunction2<Any?, Any?, Unit> {
    override fun invoke(p1: Any?, p2: Any?) {
        // The arguments arrive untyped; the second may be any Number and is narrowed to Int.
        this.update(p1 as ComposerHandle, (p2 as Number).toInt())
    }

    fun update(composer: ComposerHandle, changed: Int) {
        // The lowest bit of flags is forced on before wrapping, so 4 becomes 5 and 5 stays 5;
        // flags2 is passed through unchanged.
        ContentRenderer5.render(
            lambda,
            modifier,
            arrangement,
            spacing,
            crossSpacing,
            measurePolicy,
            callback,
            content,
            composer,
            FlagUtils2.wrap(flags or 1),
            flags2
        )
    }
}
