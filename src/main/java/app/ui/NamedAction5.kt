/*
 * Composable lambda that renders name as text through TextRenderer and ignores its BindingHolder
 * argument. It records source information, skips when the flags and the composer allow it, and
 * otherwise renders inside optional trace events.
 */
package app.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.sourceInformation
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart

/**
 * Composable content that shows [name] as text.
 */
class NamedAction5(
    val name: String,
) : (BindingHolder, Composer, Int) -> Unit {
    override operator fun invoke(arg: BindingHolder, composer: Composer, changed: Int) {
        runNamed(arg, composer, changed)
    }

    private fun runNamed(arg: BindingHolder, composer: Composer, flags: Int) {
        // Builds the source information text by adding seed, position and offset to each code
        // point's CharMapper index.
        val seed = (MessageKey.value() xor 0x40e5).toShort()
        val offset = (MessageKey.value() xor 0x74db).toShort()
        val codes = IntArray("".length)
        val reader = CodePointReader("")
        var count = 0
        while (reader.hasNext()) {
            val code = reader.nextCodePoint()
            val mapper = CharMapper.of(code)
            codes[count] = mapper.fromIndex(seed + count + mapper.toIndex(code) + offset)
            count++
        }
        sourceInformation(composer, String(codes, 0, count))
        // Skips only when bit 4 is set, bit 0 is clear and the composer is skipping: flags 16 may
        // skip, while flags 17 always renders.
        if ((flags and 0x11) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        if (isTraceInProgress()) {
            traceEventStart(521110564, flags, -1,
                StringDecoder.decode("", (MessageKey.value() xor 0x2493).toShort()))
        }
        // Passes name with null or zero for every other argument, plus the composer and the
        // trailing flag values.
        TextRenderer.render(name, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
            composer, 0, 0, 131070)
        if (isTraceInProgress()) {
            traceEventEnd()
        }
    }
}
