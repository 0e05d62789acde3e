/*
 * Composable body for one lazy-list position. It finds the interval that holds index, converts
 * index to a position local to that interval and calls the interval's handler with the sink, the
 * local position and the composer. Around this it logs a built string and may open a traced
 * restart group. It skips the group when the composer reports no change.
 */
package app.ui

// Composable lambda that emits the item at [index] of [items].
class PageLoadAction3(
    val items: LazyListItems,
    val index: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        val seedA = (Constants.nextSlot() xor 0x5588).toShort()
        val seedB = (Constants.nextSlot() xor 0x1a0e).toShort()
        val codePoints = IntArray("".length)
        val reader = CodePointReader("")
        var count = 0
        while (reader.hasMore()) {
            val codePoint = reader.nextCodePoint()
            val mapper = CharMapper.forCodePoint(codePoint)
            // Each code point is shifted by a value from both seeds and its position before being
            // mapped back.
            codePoints[count] = mapper.fromValue(mapper.toValue(codePoint) - (count * seedB xor seedA.toInt()))
            count++
        }
        Logger2.log(composer, String(codePoints, 0, count))
        // (changed and 3) != 2 is evaluated first; changed = 2 gives false, letting the composer
        // skip, while 0 or 1 gives true.
        if (composer.shouldExecute(changed and 3 != 2, changed and 1)) {
            if (Logger2.isTraceInProgress()) {
                val traceSeedA = (SeedSource.nextSeed() xor 0xffff8c04.toInt()).toShort()
                val traceSeedB = (SeedSource.nextSeed() xor 0xffffdb80.toInt()).toShort()
                val traceCodePoints = IntArray("".length)
                val traceReader = CodePointReader("")
                var traceCount = 0
                while (traceReader.hasMore()) {
                    val codePoint = traceReader.nextCodePoint()
                    val mapper = CharMapper.forCodePoint(codePoint)
                    traceCodePoints[traceCount] = mapper.fromValue(mapper.toValue(codePoint) - (traceSeedA + traceCount) + traceSeedB)
                    traceCount++
                }
                Logger2.startRestartGroup(-824725566, changed, -1, String(traceCodePoints, 0, traceCount))
            }
            val owner = LazyListItems.owner(items)
            val index = this.index
            val state = items
            val item = owner.itemsAt()[index]
            val start = item.startIndex()
            // Handlers take positions relative to their interval; for example, index 13 in an
            // interval starting at 10 becomes 3.
            val localIndex = index - start
            val node = item.node() as HandlerPair
            val _handler = node.handler()
            _handler.update(state.sinkOf(), localIndex, composer, 0)
            if (Logger2.isTraceInProgress()) {
                Logger2.traceEnd()
            }
        } else {
            composer.skipToGroupEnd()
        }
    }
}
