/*
 * Emits composable content that remembers a semantics object built from two strings and passes the
 * left string, with a modifier carrying that object, to Launcher2.launch. It skips the whole body
 * when Compose reports nothing changed. The work is wrapped in optional tracing and a
 * source-information marker group.
 */
package app.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.sourceInformation
import androidx.compose.runtime.sourceInformationMarkerEnd
import androidx.compose.runtime.sourceInformationMarkerStart
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart

// Composable content that shows the left text with semantics remembered for both strings
class StringPairAction(private val left: String, private val right: String) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        sourceInformation(composer, SingleKeyDecoder.decode("", (XorSeed.value() xor 0x7a07).toShort()))
        // The body runs unless the low two bits of changed equal 2 while the composer is skipping:
        // changed 2 with skipping goes to skipToGroupEnd, and changed 0 recomposes.
        if ((changed and 0x3) != 2 || !composer.skipping) {
            if (isTraceInProgress()) {
                // string decoded from code points
                val first = (XorMask.value() xor 0xffff95ef.toInt()).toShort()
                val second = (XorMask.value() xor 0xfffff679.toInt()).toShort()
                val decoded = IntArray("".length)
                val reader = CodePointReader("")
                var index = 0
                while (reader.hasNext()) {
                    val codePoint = reader.next()
                    val codec = CharCodec.lookup(codePoint)
                    // Each code point of the trace name is the two runtime shorts plus the index
                    // and the codec offset.
                    decoded[index] = codec.encode(first + index + codec.offset(codePoint) + second)
                    index++
                }
                traceEventStart(911487285, changed, -1, String(decoded, 0, index))
            }
            val modifier = BaseModifier.Companion
            sourceInformationMarkerStart(
                composer,
                -1505852885,
                ShortKeyDecoder.decode("", (XorBase.value() xor 0x5bad).toShort())
            )
            // The non-short-circuit or makes both changed calls run every time, which keeps the
            // composer's slot order stable.
            val invalid = composer.changed(left) or composer.changed(right)
            var semantics: Any? = composer.rememberedValue()
            // The object is rebuilt when either string changed or when no value has been
            // remembered yet.
            if (invalid || semantics === Composer.Empty) {
                semantics = PairSemantics(left, right)
                composer.updateRememberedValue(semantics)
            }
            val properties = semantics as Function1<*, *>
            // Closes the group opened by sourceInformationMarkerStart before the launch call.
            sourceInformationMarkerEnd(composer)
            Launcher2.launch(
                left,
                Modifier3.withFlag(modifier, false, properties, 1, null),
                0L,
                0L,
                null,
                null,
                null,
                0L,
                null,
                null,
                0L,
                0,
                false,
                0,
                0,
                null,
                null,
                composer,
                0,
                0,
                0x1fffc
            )

            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            composer.skipToGroupEnd()
        }
    }
}
