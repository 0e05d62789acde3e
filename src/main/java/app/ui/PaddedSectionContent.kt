/*
 * Deferred call that re-invokes section with the nine captured values, the composer from invoke,
 * the captured change flags with the lowest bit set and passed through updatedFlags, and the
 * captured defaultMask; invoke's own flags argument is ignored.
 */
package app.ui

internal class PaddedSectionContent(
    private val modifier: Modifier,
    private val source: Source3,
    private val density: Density2,
    private val flag: Boolean,
    private val arrangement: ArrangementSpec,
    private val transformer: Transformer2,
    private val scrollAnimation: ScrollAnimationBase,
    private val extraFlag: Boolean,
    private val content: SingleArgFunction<SectionBuilder, Unit>,
    private val changed: Int,
    private val defaultMask: Int,
) : LambdaBase<Unit>(2), BinaryFunction2<UiComposer, Int, Unit> {
    override fun invoke(composer: UiComposer, flags: Int) {
        section(modifier, source, density, flag, arrangement, transformer, scrollAnimation, extraFlag, content, composer, updatedFlags(changed or 1), defaultMask)
    }
}
