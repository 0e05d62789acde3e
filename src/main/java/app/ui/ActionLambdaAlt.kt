/*
 * Captures every argument of one addThenCreate call so the composer can repeat that call later by
 * invoking this object with a composer.
 */
package app.ui

internal class ActionLambdaAlt(
    private val extraFlags: Int,
    private val insets: Modifier,
    private val rows: GridRows,
    private val footerRaw: FooterSlot,
    private val flagsCheck: CheckState,
    private val columns: Int,
    private val spans: Int,
    private val footer: FooterStyle,
    private val content: (GridItem, Int, Composer, Int) -> Unit,
    private val flags: Int,
    private val extra: Int
) : Function2<Composer?, Int, Unit> {
    override fun invoke(
        composer: Composer?,
        i: Int
    ) {
        // The stored flags value is the only one altered: its lowest bit is forced on and the
        // result goes through adjustChangedFlags, while parameter i is ignored.
        addThenCreate(
            extraFlags,
            insets,
            rows,
            footerRaw,
            flagsCheck,
            columns,
            spans,
            footer,
            content,
            composer,
            adjustChangedFlags(flags or 1),
            extra
        )
    }
}
