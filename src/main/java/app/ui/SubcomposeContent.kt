/*
 * Captures every argument of a ContentRenderer5.render call so it can be replayed later with only
 * a composer. invoke forwards the stored values unchanged, except flags, whose lowest bit is set
 * before FlagUtils2.updateChangedFlags processes it.
 */
package app.ui

class SubcomposeContent(
    private val content: ValueProducer<Unit>,
    private val modifier: Modifier3,
    private val arrangement: ArrangementSpec,
    private val timeStart: Long,
    private val timeEnd: Long,
    private val layoutPolicy: StringDecoderD,
    private val composable: ContentRenderer5Host,
    private val scopeBlock: (Composer5, Int) -> Unit,
    private val flags: Int,
    private val changedMask: Int
) : ContentView6(2), (Composer5, Int) -> Unit {

    override fun invoke(composer: Composer5, changed: Int) {
        ContentRenderer5.render(
            content = content,
            modifier = modifier,
            arrangement = arrangement,
            timeStart = timeStart,
            timeEnd = timeEnd,
            layoutPolicy = layoutPolicy,
            composable = composable,
            scopeBlock = scopeBlock,
            composer = composer,
            flags = FlagUtils2.updateChangedFlags(flags or 0b1),
            changedMask = changedMask
        )
    }
}
