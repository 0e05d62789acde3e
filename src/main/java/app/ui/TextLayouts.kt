/*
 * Remembers a ListAdapterBridge built from the given frame inside composer groups and returns it
 * as a PageState. The bridge is rebuilt only when source is reported as changed or the slot is
 * still empty.
 */
package app.ui

internal fun layout(source: DecodedFrame, composer: UiComposer, changed: Int): PageState {
    // Decodes the group label from its encoded code points.
    val shift = (RandomSource2.mask() xor 0xffff9234.toInt()).toShort()
    val codePoints = IntArray("".length)
    val reader = CodePointReader("")
    var count = 0
    while (reader.hasNext()) {
        val codePoint = reader.nextCodePoint()
        val codec = CharCodec.forCodePoint(codePoint)
        codePoints[count] = codec.encode(codec.decode(codePoint) - (shift.toInt() xor count))
        count++
    }
    Tracer.startGroup(composer, 2004349821, String(codePoints, 0, count))
    if (Tracer.isTracing()) {
        Tracer.traceEvent(2004349821, changed, -1, CacheUtils.decodeText("", (RandomSource2.mask() xor 0xffffa49d.toInt()).toShort()))
    }
    Tracer.startGroup(composer, -242329870, View3.decodeString("", (SeededRandom.mask() xor 0xffff88cf.toInt()).toShort(), (SeededRandom.mask() xor 0xffff8674.toInt()).toShort()))
    // Bits in mask 0xe describe source. With changed = 0, 0 xor 6 = 6 > 4, so
    // composer.changed(source) decides. With 4, the second test is true without asking the
    // composer. With 2, 2 xor 6 = 4 is not above 4 and 2 and 6 is not 4, so the result is false.
    val sourceChanged = (((changed and 0xe) xor 6) > 4 && composer.changed(source)) || (changed and 6) == 4
    var stored = composer.nextSlot()
    if (sourceChanged || stored === UiComposer.empty) {
        stored = ListAdapterBridge(source)
        composer.updateValue(stored)
    }
    val bridge = stored as ListAdapterBridge
    Tracer.endGroup(composer)
    // Groups close in reverse order of opening, and endTrace is paired with the traceEvent above
    // only while tracing is active.
    if (Tracer.isTracing()) {
        Tracer.endTrace()
    }
    Tracer.endGroup(composer)
    return bridge
}
