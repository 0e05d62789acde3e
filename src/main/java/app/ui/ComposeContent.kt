/*
 * Adapts nine captured values into a one-argument callback over a SectionBuilder. Each call adds
 * one item to the section, keyed from aliveClock, whose content is a composable lambda wrapping a
 * ParagraphMeasureAction built from the other eight values.
 */
package app.ui

class ComposeContent(
    @JvmField val aliveClock: IntProgressionRange,
    @JvmField val internalAdapter: DateFormatterBase,
    @JvmField val peerClocks: DayValue,
    @JvmField val sendWants: SingleArgFunction<in Long, Unit>,
    @JvmField val sendHaves: BuildVersion,
    @JvmField val txtCode: Long?,
    @JvmField val mainCodePoint: LocaleFormatter,
    @JvmField val uncompressedSize: ValueFilter,
    @JvmField val sizes: Shape4
) : Lambda<Unit>(1), SingleArgFunction<SectionBuilder, Unit> {

    /**
     * invoke only forwards to compose, so both entry points add the same single item.
     */
    override fun invoke(sectionBuilder: SectionBuilder) {
        compose(sectionBuilder)
    }

    fun compose(sectionBuilder: SectionBuilder) {
        SectionBuilder.addItem(
            sectionBuilder,
            ActivationRunner.of(aliveClock),
            null,
            null,
            ComposableLambdas.composableLambdaInstance(
                1137566309,
                true,
                ParagraphMeasureAction(
                    internalAdapter,
                    peerClocks,
                    sendWants,
                    sendHaves,
                    txtCode,
                    mainCodePoint,
                    uncompressedSize,
                    sizes
                )
            ),
            6,
            null
        )
    }
}
