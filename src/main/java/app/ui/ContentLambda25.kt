/*
 * Composable body that renders an item list through ItemListLayout.render. The list's Boolean
 * callback is a remembered ComposeContent built from the captured inputs. On each call the body
 * may skip entirely, and it emits trace events when tracing is on. It then builds a semantics
 * modifier and a scope from SurfaceFactory. It rebuilds the remembered callback only when an input
 * has changed or nothing has been remembered yet.
 */
package app.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.sourceInformation
import androidx.compose.runtime.sourceInformationMarkerEnd
import androidx.compose.runtime.sourceInformationMarkerStart
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier

class ContentLambda25(
    val context: Source3,
    val range: IntProgressionRange,
    val formatter: DateFormatterBase,
    val date: CalendarDate,
    val onChange: SingleArgFunction<Long, Unit>,
    val version: BuildVersion?,
    val value: Long?,
    val locale: LocaleFormatter,
    val filter: ValueFilter?,
    val listener: ChangeListener2?
) : LambdaBase(2), BinaryFunction2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        sourceInformation(composer, StringDecoder4.decode("", (SeedSource.nextSeed() xor 0xFFFFB20B.toInt()).toShort(), (SeedSource.nextSeed() xor 0xFFFFA9FF.toInt()).toShort()))
        // When (changed and 3) is 2, the caller reported that no parameters changed; if the
        // composer is also skipping, the previous output of the whole group is reused.
        if ((changed and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        if (isTraceInProgress()) {
            traceEventStart(1504086906, changed, -1, CacheUtils.decodeString("", (SeedGenerator2.nextSeed() xor 0xFFFFCA5F.toInt()).toShort()))
        }
        val modifier: Modifier = SemanticsModifiers.semantics(Modifier, false, SemanticsBlock, 1, null)
        val scope: ScrollAnimationBase = SurfaceFactory.create(context, null, composer, 384, 2)

        // Decodes the marker text for the remembered content group.
        val s = (SeedProvider.nextSeed() xor 0xFFFF9F08.toInt()).toShort()
        val s1 = (SeedProvider.nextSeed() xor 0xFFFFFDCB.toInt()).toShort()
        val codePoints = IntArray("".length)
        val reader = CodePointReader("")
        var index = 0
        while (reader.hasNext()) {
            val codePoint = reader.nextCodePoint()
            val mapper = CharMapper.forCodePoint(codePoint)
            codePoints[index] = mapper.fromOrdinal(mapper.toOrdinal(codePoint)
                    - (CipherKey.KEYS[index % CipherKey.KEYS.size] xor index * s1 + s))
            index++
        }
        sourceInformationMarkerStart(composer, 1232814410, String(codePoints, 0, index))

        // Bitwise or is used instead of || so that every changed call runs, because each call
        // records its argument in the slot table and short-circuiting would leave later slots out
        // of step.
        val invalid = composer.changedInstance(range) or composer.changedInstance(formatter) or composer.changed(date) or
                composer.changed(onChange) or composer.changed(version) or composer.changed(value) or
                composer.changedInstance(locale) or composer.changed(filter) or composer.changed(listener)
        var dragState = composer.rememberedValue()
        // Composer.Empty means nothing has been remembered yet, as on the first composition, so
        // the callback must be built even when no input changed.
        if (invalid || dragState === Composer.Empty) {
            dragState = ComposeContent(range, formatter, date, onChange, version, value, locale, filter, listener)
            composer.updateRememberedValue(dragState)
        }

        @Suppress("UNCHECKED_CAST")
        val state = dragState as SingleArgFunction<Boolean, Unit>
        // Closes the marker opened by sourceInformationMarkerStart above, and must stay paired
        // with it.
        sourceInformationMarkerEnd(composer)
        ItemListLayout.render(modifier, context, null, false, null, null, scope, false, state, composer, 0, 188)
        // Ends the trace event only when tracing is on, matching the traceEventStart check at the
        // top.
        if (isTraceInProgress()) {
            traceEventEnd()
        }
    }
}
