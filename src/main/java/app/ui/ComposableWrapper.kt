/*
 * Adapts a content lambda with an extra Int parameter into the three-argument item form, always
 * passing 0 for it. Each call records source information, settles whether the scope changed, and
 * then either runs content between optional trace events or skips to the group end.
 */
package app.ui

class ComposableWrapper(
    val content: (ItemScope, Int, Composer, Int) -> Unit
) : (ItemScope, Composer, Int) -> Unit {

    override fun invoke(scope: ItemScope, composer: Composer, changed: Int) {
        var dirty = changed
        // Decode the embedded source information text.
        val key = (InfoSeed.value() xor 0x56d6).toShort()
        val codes = IntArray("".length)
        val reader = CodePointReader("")
        var count = 0
        while (reader.hasNext()) {
            val codePoint = reader.next()
            val mapper = CharMapper.forCodePoint(codePoint)
            codes[count] = mapper.charAt((key.toInt() xor count) + mapper.indexOf(codePoint))
            count++
        }
        ComposerTracing.sourceInformation(composer, String(codes, 0, count))
        if ((dirty and 6) == 0) {
            // When bits 2 and 4 are both clear, the composer is asked: a changed scope sets 4,
            // otherwise 2.
            dirty = dirty or (if (composer.changed(scope)) 4 else 2)
        }
        if (composer.shouldExecute((dirty and 0x13) != 18, dirty and 1)) {
            if (ComposerTracing.isTraceInProgress()) {
                ComposerTracing.traceEventStart(
                    628101784, dirty, -1,
                    TraceText.decode("", (TraceSeed.value() xor 0xffffc7d0.toInt()).toShort())
                )
            }
            // Example: changed 0 with an unchanged scope gives dirty 2; 2 and 0x13 is 2, not 18,
            // so content runs with flags 0x32.
            content(scope, 0, composer, (dirty and 0xe) or 0x30)
            if (ComposerTracing.isTraceInProgress()) {
                ComposerTracing.traceEventEnd()
            }
            return
        }
        composer.skipToGroupEnd()
    }
}
