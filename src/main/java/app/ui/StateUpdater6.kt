/*
 * Runs a group body for a composer. It records a source string, then checks the changed flags. It
 * either binds the providers into the state, wrapped in optional tracing, or skips the group.
 */
package app.ui

internal class StateUpdater6(
    private val state: LayerConstants,
    private val providers: Map<String, Provider>,
) : (GroupComposer, Int) -> Unit {
    override fun invoke(composer: GroupComposer, changed: Int) {
        // Offset and step for the source string, both from one key xor a constant.
        val offset = (KeyProvider2.key() xor 0x20d7).toShort()
        val step = (KeyProvider2.key() xor 0x4e86).toShort()
        val codes = IntArray("".length)
        val reader = CodePointReader("")
        var index = 0
        while (reader.hasNext()) {
            val codePoint = reader.nextCodePoint()
            val codec = GlyphCodec.forCodePoint(codePoint)
            // Subtracts (index * step) xor offset from each codec value, so the shift changes with
            // position.
            codes[index] = codec.fromValue(codec.toValue(codePoint) - ((index * step) xor offset.toInt()))
            index++
        }
        ComposeTrace.recordSource(composer, String(codes, 0, index))
        // (changed and 3) != 2 is false only when the low two bits are 10. For example, changed =
        // 2 gives false and changed = 3 gives true. The low bit is passed separately.
        if (composer.shouldRun((changed and 3) != 2, changed and 1)) {
            if (ComposeTrace.isTracing()) {
                val traceOffset = (KeyProvider2.key() xor 0x4fa4).toShort()
                val traceStep = (KeyProvider2.key() xor 0x78a0).toShort()
                val traceCodes = IntArray("".length)
                val traceReader = CodePointReader("")
                var traceIndex = 0
                while (traceReader.hasNext()) {
                    val codePoint = traceReader.nextCodePoint()
                    val codec = GlyphCodec.forCodePoint(codePoint)
                    traceCodes[traceIndex] =
                        codec.fromValue(codec.toValue(codePoint) - (traceOffset + traceIndex) + traceStep)
                    traceIndex++
                }
                // Begins the trace with a fixed key, the changed flags and -1.
                ComposeTrace.beginTrace(1450046638, changed, -1, String(traceCodes, 0, traceIndex))
            }
            (state as BindableLayer).Bind(providers, composer, 0, 0)
            // Guarded the same way as the begin, so the trace end only pairs with a trace begin.
            if (ComposeTrace.isTracing()) {
                ComposeTrace.endTrace()
            }
            // Returns so that skipGroup runs only when shouldRun declines.
            return
        }
        composer.skipGroup()
    }
}
