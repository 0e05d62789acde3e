package app.ui

internal class GapBuffer2(private var buffer: CharArray, private var gapStart: Int, private var gapEnd: Int) {

    private var capacity: Int = buffer.size

    /**
     * Replaces the text at [start]..[end] with the provided input [replacement].
     *
     * [start] will move the gap to this location unless the gap is already at this location.
     */
    fun replace(start: Int, end: Int, replacement: CharSequence, rStart: Int = 0, rEnd: Int = replacement.length) {
        val newWcLen = rEnd - rStart
        ensureCapacity(newWcLen - (end - start))
        moveGap(start, end)
        replacement.copy(buffer, gapStart, rStart, rEnd)
        gapStart += newWcLen
    }

    private fun moveGap(newGapStart: Int, newGapEnd: Int) {
        when {
            newGapStart < gapStart && newGapEnd <= gapStart -> {
                // We're moving the gap backwards to a location that is either behind the existing
                // gap start or overlaps with it.
                val range = gapStart - newGapEnd
                buffer.copyInto(
                    destination = buffer, destinationOffset = gapEnd - range, startIndex = newGapEnd,
                    endIndex = gapStart
                )
                gapStart = newGapStart
                gapEnd -= range
            }
            newGapStart < gapStart && newGapEnd > gapStart -> {
                // We're moving the gap backwards to a location that lies somewhere inside the gap.
                // Since this is a location that's already in the gap, we can just move our gap
                // start(no copying needed!).
                //
                // Note: We check here that newGapEnd > gapStart (strictly greater) as we don't that
                // case in the above case.
                gapEnd = newGapEnd + gapLength()
                gapStart = newGapStart
            }
            else -> {
                // We we're moving the gap forwards somewhere in the text.
                val newGapStartEnd = newGapStart + gapLength()
                val newGapEndEnd = newGapEnd + gapLength()
                buffer.copyInto(
                    destination = buffer, destinationOffset = gapStart, startIndex = gapEnd,
                    endIndex = newGapStartEnd
                )
                gapStart += newGapStartEnd - gapEnd
                gapEnd = newGapEndEnd
            }
        }
    }

    private fun gapLength() = gapEnd - gapStart

    private fun ensureCapacity(increase: Int) {
        if (increase <= gapLength()) return

        // Ensure our net capacity change is greater than required.
        val capacityRequired = increase - gapLength()
        var newCapacity = capacity
        while (newCapacity - capacity < capacityRequired) {
            newCapacity *= 2 // Double the capacity.
        }
        val newBuffer = CharArray(newCapacity)

        // Copy portion of buffer before the gap.
        buffer.copyInto(newBuffer, destinationOffset = 0, startIndex = 0, endIndex = gapStart)

        // Copy portion of buffer after the gap.
        val gapAfterLength = capacity - gapEnd
        buffer.copyInto(
            newBuffer,
            destinationOffset = newCapacity - gapAfterLength,
            startIndex = gapEnd,
            endIndex = gapEnd + gapAfterLength
        )

        buffer = newBuffer
        capacity = newCapacity
        gapEnd = newCapacity - gapAfterLength
    }

    override fun toString(): String = ""

    fun appendTo(builder: StringBuilder) {
        builder.append(buffer, 0, gapStart)
        builder.append(buffer, gapEnd, capacity - gapEnd)
    }

    val length: Int
        get() = capacity - gapLength()

    fun charAt(index: Int): Char {
        if (index < gapStart) return buffer[index]
        val offset = index - gapStart
        return buffer[offset + gapEnd]
    }
}
