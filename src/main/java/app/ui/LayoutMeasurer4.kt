/*
 * Builds a pager modifier inside composition. It first compares a composer lookup with
 * Direction2.X. It then remembers a ProgressClamp for the pager state and holds it through
 * StateUtils. A LazyStateDelegate keyed on that held value and the pager state is remembered next.
 * Finally it passes the delegate, direction, enabled flag and input flag to
 * Modifier.createSpecFromParams. Each remembered value sits between its own markerStart and
 * markerEnd pair.
 */
package app.ui

class LayoutMeasurer4(
    private val pagerState: PagerState,
    private val enabled: Boolean,
    private val chunkSource: ChunkSource
) : TripleArgFunction<Modifier, Composer, Int, Modifier> {

    override fun invoke(
        modifier: Modifier,
        composer: Composer,
        changed: Int
    ): Modifier {
        // Tracing begins only when the flag lookup succeeds. The matching traceEnd below instead
        // checks ComposeTrace.isTracing.
        if (HashUtil.lookupFlag(
                805428266, composer, composer,
                KeyDecoder.decode("", (Seeds.next() xor 0xFFFFCB22.toInt()).toShort())
            )
        ) {
            ComposeTrace.traceStart(
                805428266, changed, -1,
                LabelDecoder.decode("", (LabelSeed.next() xor 0xFFFFBD74.toInt()).toShort())
            )
        }
        val seed = (RandomSource2.next() xor 0xf92).toShort()
        val seed1 = (RandomSource2.next() xor 0x6a3b).toShort()
        // Decodes the lookup key one code point at a time
        val codes = IntArray("".length)
        val reader = CodePointReader("")
        var count = 0
        while (reader.hasNext()) {
            val code = reader.next()
            val codec = CharCodec.forChar(code)
            codes[count] = codec.fromCode(seed + count + codec.toCode(code) - seed1)
            count++
        }
        val cls = HashUtil.lookup(2023513938, composer, composer, String(codes, 0, count))
        val shouldShowInfo = cls === Direction2.X
        // If the pager direction is not Alignment4.X and the lookup returned Direction2.X, this is
        // false. In every other case it is true.
        val inputScale = pagerState.direction === Alignment4.X || !shouldShowInfo
        val sourceInfo = TextResult3.encryptName(
            "",
            (MarkerSeed.next() xor 0xFFFFC916.toInt()).toShort(),
            (MarkerSeed.next() xor 0xFFFFF9C7.toInt()).toShort()
        )
        ComposeTrace.markerStart(composer, 754567740, sourceInfo)
        val isBackground = composer.changed(pagerState)
        var nextVar0 = composer.nextVar0()
        // The slot value is rebuilt when pagerState changed or the slot is still Composer.EMPTY;
        // otherwise the remembered ProgressClamp is reused across recompositions.
        if (isBackground || nextVar0 === Composer.EMPTY) {
            val pager = ProgressClamp(pagerState)
            composer.updateVar0(pager)
            nextVar0 = pager
        }
        val text3 = nextVar0 as SingleArgFunction<*, *>
        ComposeTrace.markerEnd(composer)
        val hasSetter = StateUtils.hold(text3, composer, 0)
        ComposeTrace.markerStart(composer, 754588208, sourceInfo)
        // Both values are checked with a non-short-circuit or, so composer.changed is called for
        // each of them on every pass.
        val isBackground2 = composer.changed(hasSetter) or composer.changed(pagerState)
        var nextVar1 = composer.nextVar0()
        // A new delegate is made when either the held value or the pager state changes. This keeps
        // it from pointing at an old ProgressClamp.
        if (isBackground2 || nextVar1 === Composer.EMPTY) {
            nextVar1 = LazyStateDelegate(hasSetter, pagerState)
            composer.updateVar0(nextVar1)
        }
        val delegate = nextVar1 as LazyStateDelegate
        ComposeTrace.markerEnd(composer)
        val pagerCopy = Modifier.createSpecFromParams(
            delegate,
            pagerState.direction,
            enabled && pagerState.velocity != 0.0f,
            inputScale,
            chunkSource = chunkSource
        )
        if (ComposeTrace.isTracing()) {
            ComposeTrace.traceEnd()
        }
        composer.endReplaceableGroup()
        return pagerCopy
    }
}
