/*
 * Holds a start and end time in nanoseconds with an action on a TransformedRect, and serves as a
 * keyed holder that builds or updates a ScheduledAction. writeTo records a property name and three
 * named values on the transition, each name rebuilt from masked code points: the start, the end
 * and the action. create builds a fresh ScheduledAction from the three fields. fill copies the
 * fields into an existing one and refreshes it.
 */
package app.ui

data class TimeWindow(
    val startNanos: Long,
    val endNanos: Long,
    val action: (TransformedRect) -> Unit,
) : AbstractKeyedHolder<ScheduledAction>() {
    override fun writeTo(transition: TransitionHolder2) {
        // Each name below is unmasked code point by code point.
        val nameMask = (StringMaskElm.value() xor 0xffffaf86.toInt()).toShort().toInt()
        val nameCodes = IntArray("".length)
        val nameReader = CodePointReader("")
        var nameCount = 0
        while (nameReader.hasNext()) {
            val codePoint = nameReader.nextCodePoint()
            val codec = GlyphCodec.of(codePoint)
            nameCodes[nameCount] = codec.fromOffset((nameMask xor nameCount) + codec.toOffset(codePoint))
            nameCount++
        }
        transition.propertyName = String(nameCodes, 0, nameCount)

        // A separate target is taken for each stored value, so each name/value pair is written
        // through its own target() call.
        val startTarget = transition.target()
        val startMask = (StringMaskAsh.value() xor 0x208b).toShort().toInt()
        val startCodes = IntArray("".length)
        val startReader = CodePointReader("")
        var startCount = 0
        while (startReader.hasNext()) {
            val codePoint = startReader.nextCodePoint()
            val codec = GlyphCodec.of(codePoint)
            // Each offset is reduced by a ShiftTable entry picked cyclically by position and XORed
            // with startMask plus the position. Position 0 uses values[0], and the table wraps
            // after its last entry.
            startCodes[startCount] = codec.fromOffset(
                codec.toOffset(codePoint) -
                    (ShiftTable.values[startCount % ShiftTable.values.size] xor (startMask + startCount)),
            )
            startCount++
        }
        startTarget.putValue(String(startCodes, 0, startCount), startNanos)

        val endTarget = transition.target()
        // Both endMask and endShift come from the same key. Each offset therefore moves by endMask
        // - endShift plus the position.
        val endMask = (StringMaskFir.value() xor 0xffff9ff1.toInt()).toShort().toInt()
        val endShift = (StringMaskFir.value() xor 0xffffb301.toInt()).toShort().toInt()
        val endCodes = IntArray("".length)
        val endReader = CodePointReader("")
        var endCount = 0
        while (endReader.hasNext()) {
            val codePoint = endReader.nextCodePoint()
            val codec = GlyphCodec.of(codePoint)
            endCodes[endCount] = codec.fromOffset(endMask + endCount + codec.toOffset(codePoint) - endShift)
            endCount++
        }
        endTarget.putValue(String(endCodes, 0, endCount), endNanos)

        // The action itself is stored under the third decoded name, after the start and end
        // values.
        transition.target().putValue(
            TextUnmasker.decode(
                "",
                (StringMaskOak.value() xor 0x39a0).toShort(),
                (StringMaskOak.value() xor 0x31bf).toShort(),
            ),
            action,
        )
    }

    override fun create(): ScheduledAction = ScheduledAction(startNanos, endNanos, action)

    override fun fill(holder: ScheduledAction) {
        holder.setStart(startNanos)
        holder.setEnd(endNanos)
        holder.setAction(action)
        // refresh runs only after all three setters, so it sees the new start, end and action
        // together.
        holder.refresh()
    }
}
