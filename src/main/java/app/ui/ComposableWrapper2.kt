/*
 * Wraps composable content under a fixed id: each call either renders that content through
 * KeyedContent or, when allowed to skip, jumps to the end of the current group.
 */
package app.ui

class ComposableWrapper2(
    private val id: Long,
    private val content: Function2<GroupComposer, Int, Unit>
) : Function2<GroupComposer, Int, Unit> {
    override fun invoke(p1: GroupComposer, p2: Int) {
        LoggerTwo.sourceInformation(p1, ShortTextDecoder.decode("", (Constants.value() xor 0x3a65).toShort()))
        // The body runs unless the low two bits of p2 equal 2 and the composer also reports that
        // it is skipping.
        if ((p2 and 3) != 2 || !p1.skipping()) {
            if (LoggerTwo.isTraceEnabled()) {
                val s = (SeedSource2.value() xor 28462).toShort().toInt()
                val s1 = (SeedSource2.value() xor 21352).toShort().toInt()
                val chars = IntArray("".length)
                val chars2 = StringCursor("")
                var intValue = 0
                // Builds the trace label one code point at a time, subtracting a key-table entry
                // mixed with the index and two seeds from each offset.
                while (chars2.hasNext()) {
                    val char = chars2.nextCodePoint()
                    val write = CharDecoder.of(char)
                    chars[intValue] = write.decode(write.offset(char) - (KeyTable.values[intValue % KeyTable.values.size] xor (intValue * s1 + s)))
                    intValue += 1
                }
                LoggerTwo.startTrace(-130107406, p2, -1, String(chars, 0, intValue))
            }
            // The keyed render is always given 0 as its change flags, not the incoming p2.
            KeyedContent.render(this.id, this.content, p1, 0)
            if (LoggerTwo.isTraceEnabled()) {
                LoggerTwo.endTrace()
                return
            }
            return
        }
        p1.skipToGroupEnd()
    }
}
