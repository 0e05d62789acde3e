/*
 * Renders content for the holder's current value inside a composer group. It tags the composer
 * with a computed class name and wraps the work in a trace event when tracing is enabled. When the
 * composer may skip, the body is not run at all.
 */
package app.ui

import kotlin.jvm.internal.Lambda

internal class TouchDispatcher(
    @JvmField val holder: ValueHolder19
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, changed: Int) {
        // The tag text is built from code points, each shifted by twice the salted key plus its
        // index.
        val logKey = (SaltSource.value() xor 0x4f58).toShort()
        val logCodes = IntArray("".length)
        val logReader = CodePointReader("")
        var logLength = 0
        while (logReader.hasNext()) {
            val codePoint = logReader.next()
            val codec = CharCodec.of(codePoint)
            logCodes[logLength] = codec.encode(codec.decode(codePoint) - (logKey + logKey + logLength))
            logLength++
        }
        val logClass = String(logCodes, 0, logLength)
        Logger2.setTag(composer, logClass)

        // The body is skipped only when the low two bits of changed equal 0b10 and the composer is
        // skipping. For example, changed = 6 with skipping true jumps to the group end, while
        // changed = 7 runs the body.
        if ((changed and 0b11) != 0b10 || !composer.skipping) {
            if (Logger2.isTraceEnabled()) {
                val traceKey = (KeySource.value() xor 0xffffb770.toInt()).toShort()
                val traceCodes = IntArray("".length)
                val traceReader = CodePointReader("")
                var traceLength = 0
                while (traceReader.hasNext()) {
                    val codePoint = traceReader.next()
                    val codec = CharCodec.of(codePoint)
                    traceCodes[traceLength] = codec.encode(codec.decode(codePoint) - (traceKey.toInt() xor traceLength))
                    traceLength++
                }
                Logger2.traceEvent(
                    -1504998463,
                    changed,
                    -1,
                    String(traceCodes, 0, traceLength)
                )
            }
            // Content gets the holder's current value and padding derived from the current
            // modifier and ActivationRunner.
            Ui.content(
                holder.currentValue(),
                BoxLayout.paddingValues(Modifier.current, ActivationRunner.get()),
                composer,
                432,
                0
            )
            // The trace is ended only under the same check that started it.
            if (Logger2.isTraceEnabled()) {
                Logger2.endTrace()
            }
        } else {
            composer.skipToGroupEnd()
        }
    }
}
