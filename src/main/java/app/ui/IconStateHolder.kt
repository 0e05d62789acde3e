/*
 * Produces a remembered PathNode inside a traced composition group. rememberKeyedIcon builds the
 * group's info string, starts the group and, if tracing is on, a trace event. It then gets a state
 * holder from RequestFactory2.current and passes it to createIconState, and ends the trace and the
 * group. createIconState returns the node already remembered on the holder, or else reads the
 * holder's values through FieldReader, builds a node, remembers it and returns it. Start and end
 * calls must stay paired on the same composer.
 */
package app.ui

object IconStateHolder {
    fun rememberKeyedIcon(composer: Composer, changed: Int): PathNode {
        val mask = (MaskSeed.value() xor 0xffffa4d4.toInt()).toShort()
        val step = (MaskSeed.value() xor 0xffff832c.toInt()).toShort()
        // Decode the group's info string one code point at a time.
        val codePoints = IntArray("".length)
        val reader = CodePointReader("")
        var count = 0
        // Each code point writes one slot, and a string has no more code points than chars, so the
        // array sized from the length is large enough.
        while (reader.hasNext()) {
            val codePoint = reader.next()
            val mapper = CharMapper.forChar(codePoint)
            val offset = mapper.indexOf(codePoint)
            // The output is the code point's index in its CharMapper, shifted by KEY[count %
            // KEY.size] xor (2*mask + count*step). The key index wraps around, so any input length
            // works.
            codePoints[count] = mapper.charAt(
                (StringCipher.KEY[count % StringCipher.KEY.size] xor (mask + mask + count * step)) + offset
            )
            count++
        }
        // The trace event reuses this group key, which ties the event to the group.
        Tracer.startGroup(composer, 1959617551, String(codePoints, 0, count))
        if (Tracer.isTraceInProgress()) {
            Tracer.traceEventStart(
                1959617551,
                changed,
                -1,
                StringCipher.unmask("", (KeySeed.value() xor 0xffffe229.toInt()).toShort())
            )
        }
        val iconState = createIconState(RequestFactory2.current(composer, 0x6))
        if (Tracer.isTraceInProgress()) {
            Tracer.traceEventEnd()
        }
        Tracer.endGroup(composer)
        return iconState
    }

    fun createIconState(stateHolder: FloatDp): PathNode {
        val value = stateHolder.getRemembered()
        if (value == null) {
            val dotRadius = FieldReader.read(stateHolder, ColorKeys.MinPadding)
            val selectedColorDot = FieldReader.read(stateHolder, ColorKeys.ActiveColor)
            val density = FieldReader.read(stateHolder, ColorKeys.IndicatorWidth)
            val defaultVerticalPadding = FieldReader.read(stateHolder, ColorKeys.BottomOffset)
            val maxSize = FieldReader.read(stateHolder, ColorKeys.PaddingEnd)
            // These two values are the BottomOffset and PaddingEnd reads again, copied with 0.38f,
            // so the node holds both the plain and the derived values.
            val normalizedStartPadding = FieldReader.read(stateHolder, ColorKeys.BottomOffset).copy(0.38f)
            val animatedWidth = FieldReader.read(stateHolder, ColorKeys.PaddingEnd).copy(0.38f)
            val created = PathNode(
                dotRadius,
                selectedColorDot,
                density,
                defaultVerticalPadding,
                maxSize,
                normalizedStartPadding,
                animatedWidth
            )
            // Remembering the node before returning lets later calls on this holder skip all seven
            // reads.
            stateHolder.setRemembered(created)
            return created
        }
        return value
    }
}
