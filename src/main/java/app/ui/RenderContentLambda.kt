/*
 * Composable body that the Compose runtime calls with a Composer and change flags. invoke unpacks
 * those arguments for render. render records decoded source information and may skip the group.
 * Otherwise it emits ProvideStyledContent with contentColor, the theme text style and a remembered
 * lambda wrapping item and itemContent, with trace events around the call when tracing is on.
 */
package app.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.sourceInformation
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import kotlin.jvm.internal.Lambda

class RenderContentLambda(
    val contentColor: Long,
    val item: ContentItem,
    itemContent: Function4<ContentScope, Composer, Int, Unit>
) : Lambda<Any?>(2), Function2<Any?, Any?, Any?> {
    val itemContent: Function4<ContentScope, Composer, Int, Unit> = itemContent

    override fun invoke(p1: Any?, p2: Any?): Any? {
        render(p1 as Composer, (p2 as Number).toInt())
        return Unit
    }

    fun render(composer: Composer, changed: Int) {
        // Both values come from KeySource, so the decoded text depends on what it returns at call
        // time.
        val seed = (KeySource.value() xor 0xffffd90b.toInt()).toShort()
        val offset = (KeySource.value() xor 0xfffffb3a.toInt()).toShort()
        val codePoints = IntArray("".length)
        val reader = CodePointReader("")
        var count = 0
        // Decodes the source information string one code point at a time.
        while (reader.hasNext()) {
            val code = reader.next()
            val codec = CharCodec.of(code)
            // Each code point is lowered by seed plus its index plus offset. For example, with
            // seed 3 and offset 1, the code point at index 2 is lowered by 6.
            codePoints[count] = codec.fromCode(codec.toCode(code) - (seed + count) - offset)
            count++
        }
        sourceInformation(composer, String(codePoints, 0, count))
        // With changed = 6, 6 and 3 gives 2, so if the composer is also skipping, render stops
        // here without emitting content or trace events.
        if ((changed and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        if (isTraceInProgress()) {
            val traceSeed = (TraceKeySource.value() xor 0xffffb24b.toInt()).toShort()
            val traceCodePoints = IntArray("".length)
            val traceReader = CodePointReader("")
            var traceCount = 0
            while (traceReader.hasNext()) {
                val code = traceReader.next()
                val codec = CharCodec.of(code)
                // Unlike the source-information loop, this one shifts each code point upward by
                // traceSeed plus its index.
                traceCodePoints[traceCount] = codec.fromCode(traceSeed + traceCount + codec.toCode(code))
                traceCount++
            }
            traceEventStart(956488494, changed, -1, String(traceCodePoints, 0, traceCount))
        }
        ProvideStyledContent(
            contentColor,
            AppTheme.typography(composer, 6).textStyle,
            rememberComposableLambda(1327513942, true, ItemContentLambda(item, itemContent), composer, 54),
            composer,
            384
        )
        if (isTraceInProgress()) {
            traceEventEnd()
        }
    }
}
