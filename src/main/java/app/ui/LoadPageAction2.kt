/*
 * Runs a composable body that remembers two lambdas over faceState and passes them, the four parts
 * of faceState and the other constructor values to Dimensions.measure. Source information is
 * recorded first, and a trace is opened and closed around the body only when Logger2 reports one
 * in progress. Each lambda sits in its own tagged group and is rebuilt only when
 * composer.changed(faceState) is true or no value has been stored yet, so later recompositions
 * reuse it.
 */
package app.ui

internal class LoadPageAction2(
    private val faceState: FaceStateSource,
    private val scope: DateFormatterBase,
    private val store : LocaleFormatter,
    private val shape: Shape4
) : LambdaBase(2), Function2<Composer, Int, Unit> {
    override fun invoke(
        composer: Composer,
        changed: Int
    ) {
        run {
            // Builds the source information text from its encoded form
            val key = (TextSeed.value() xor 0x56c2).toShort()
            // Code points never outnumber the chars of the source string, so n stays inside codes.
            val codes = IntArray("".length)
            val reader = CodePointReader("")
            var n = 0
            while (reader.hasNext()) {
                val codePoint = reader.nextCodePoint()
                val codec = CharCodec.of(codePoint)
                codes[n] = codec.encode(key + key + key + n + codec.decode(codePoint))
                n++
            }
            Logger2.sourceInfo(composer, String(codes, 0, n))
            // When the low two bits of changed equal 2 and the composer is skipping, the earlier
            // output is kept; this return comes before any trace starts, so no endTrace is owed.
            if ((changed and 3) == 2 && composer.isSkipping()) {
                composer.skipToGroupEnd()
                return
            }
            // A trace opened here is closed at the end of the body under the same in-progress
            // check.
            if (Logger2.isTraceInProgress()) {
                Logger2.trace(
                    -57534331,
                    changed,
                    -1,
                    PairKeyDecoder.decode(
                        "",
                        (TraceSeed.value() xor 0xffffd548.toInt()).toShort(),
                        (TraceSeed.value() xor 0xffff8e0d.toInt()).toShort()
                    )
                )
            }
            // These four values go straight to Dimensions.measure; faceState itself is still used
            // for keys, range and both lambdas.
            val p = faceState.first
            val ctx = faceState.second
            val calcFetcherKey = faceState.third
            val fetcher = faceState.fourth
            // Builds the group tag from its encoded form
            val shift = (SourceSeed.value() xor 0xffff881b.toInt()).toShort()
            val offset = (SourceSeed.value() xor 0xffff9b18.toInt()).toShort()
            val tagCodes = IntArray("".length)
            val tagReader = CodePointReader("")
            var tagLength = 0
            while (tagReader.hasNext()) {
                val codePoint = tagReader.nextCodePoint()
                val codec = CharCodec.of(codePoint)
                // Each code point is lowered by shift plus its index and then by offset; with
                // shift 3 and offset 1, the code point at index 2 drops by 6.
                tagCodes[tagLength] = codec.encode(codec.decode(codePoint) - (shift + tagLength) - offset)
                tagLength++
            }
            val tag = String(tagCodes, 0, tagLength)
            // The same tag brackets both remember groups, each closed by endTag before the next
            // group opens.
            Logger2.traceTag(composer, 1752274220, tag)
            // A change in faceState forces a new lambda, so the captured faceState always matches
            // the current one.
            val rangeKey = composer.changed(faceState)
            var remembered = composer.rememberedValue()
            if (rangeKey || remembered === Composer.Empty) {
                remembered = { pagerState: PagerState, range: EditableRange ->
                    faceState.fetcherKey(pagerState, range)
                }
                composer.updateRememberedValue(remembered)
            }
            Logger2.endTag(composer)
            // The cast holds because this slot is only ever written with the two-argument lambda
            // above.
            val currentProvideQueryComposable = remembered as Function2<PagerState, EditableRange, EditableRange>

            Logger2.traceTag(composer, 1752290036, tag)
            // The second group checks faceState again, so a change rebuilds both lambdas
            // independently.
            val fetchChanged = composer.changed(faceState)
            var rememberedFetch = composer.rememberedValue()
            if (fetchChanged || rememberedFetch === Composer.Empty) {
                val nextQuery = { pageIndex: Int ->
                    faceState.fetch(pageIndex)
                }
                rememberedFetch = nextQuery
                composer.updateRememberedValue(nextQuery)
            }
            Logger2.endTag(composer)
            // The slot only ever holds the lambda built above, which returns a nullable
            // AnnotatedSpan for a page index.
            val fetchPage = rememberedFetch as Function1<Int, AnnotatedSpan?>
            Dimensions.measure(
                p,
                ctx,
                calcFetcherKey,
                fetcher,
                currentProvideQueryComposable,
                fetchPage,
                scope,
                faceState.keys(),
                store,
                faceState.range(),
                shape,
                composer,
                0,
                0
            )
            if (Logger2.isTraceInProgress()) {
                Logger2.endTrace()
            }
        }
    }
}
