/*
 * Renders the page body inside traced source information. It skips when the composer reports that
 * nothing changed, and otherwise delegates drawing to the shared PageBody instance.
 */
package app.ui

import kotlin.jvm.internal.Lambda

class PageRenderer : Lambda<Any?>(2), Function2<Any?, Any?, Any?> {

    override fun invoke(p1: Any?, p2: Any?): Any? {
        render(p1 as UiComposer, (p2 as Number).toInt())
        return Unit
    }

    fun render(handle: UiComposer, runtimeHandle: Int) {
        ComposeTracing.sourceInformation(
            handle,
            TextCipher.decode(
                "",
                (RenderSalt.current() xor 0xfffff4e7.toInt()).toShort(),
                (RenderSalt.current() xor 0xffff9198.toInt()).toShort()
            )
        )
        // Low bits equal to 2 with a skipping composer mean the previous output can be kept
        // unchanged.
        if ((runtimeHandle and 0x3) == 2 && handle.isSkipping()) {
            handle.skipToGroupEnd()
            return
        }
        if (ComposeTracing.isTraceInProgress()) {
            val key = (TraceSalt.current() xor 0xffffe1f9.toInt()).toShort()
            val shift = (TraceSalt.current() xor 0xffffe167.toInt()).toShort()
            val codePoints = IntArray("".length)
            val reader = CodePointReader("")
            var count = 0
            while (reader.hasNext()) {
                val codePoint = reader.next()
                val codec = GlyphCodec.forCodePoint(codePoint)
                // Each code point's index is lowered by the key plus its position, then raised by
                // the shift, to build the trace label.
                codePoints[count] = codec.fromIndex(codec.toIndex(codePoint) - (key + count) + shift)
                count++
            }
            ComposeTracing.traceEventStart(-860995255, runtimeHandle, -1, String(codePoints, 0, count))
        }
        // The body receives the flag 6 regardless of the runtimeHandle passed in.
        PageBody.shared.render(handle, 0x6)
        // Tracing is checked again so an end event is only emitted while a trace is active.
        if (ComposeTracing.isTraceInProgress()) {
            ComposeTracing.traceEventEnd()
        }
    }

    companion object {
        @JvmField
        val INSTANCE: PageRenderer = PageRenderer()
    }
}
