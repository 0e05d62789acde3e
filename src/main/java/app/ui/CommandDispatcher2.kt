/*
 * A singleton StateHolder3 that checks each index through CacheUtil, then derives from its parent
 * below PoolSettings.capacity and creates through CacheUtil from there on. Its name is rebuilt
 * from encoded text on each toString call. Both dispatch methods hand the runnable to
 * EmptyTextLayout.dispatchInternal and differ only in the last flag.
 */
package app.ui

object CommandDispatcher2 : StateHolder3() {

    override fun derive(i: Int, s: String): StateHolder3 {

        CacheUtil.check(i)

        // With a capacity of 8, an index of 3 goes to the parent's derive and an index of 8 or
        // more goes to CacheUtil.create.
        return when {
            i < PoolSettings.capacity -> super.derive(i, s)
            else -> CacheUtil.create(this, s)
        }
    }

    override fun toString(): String {

        // The name is kept encoded and rebuilt on every call.
        val seed = (PcgRandom.seed() xor 0xffffef46.toInt()).toShort()
        val codes = IntArray("".length)
        val reader = CodeReader("")
        var count = 0
        while (reader.hasNext()) {
            val point = reader.next()
            val entry = GlyphTable.entry(point)
            val code = entry.getCode(point)
            val key = KeyTable.keys[count % KeyTable.keys.size]
            // The mask cycles through KeyTable by position and mixes it with the doubled seed plus
            // that position, so the same code at two positions gives two different characters.
            val mask = key.toInt() xor (seed + seed + count)
            codes[count] = entry.toChar(mask + code)
            count++
        }
        return String(codes, 0, count)
    }

    override fun dispatchUrgent(
        action: CaptureTarget,
        runnable: Runnable
    ) {

        // The last flag is true here and false in dispatch; the first two flags are the same in
        // both.
        EmptyTextLayout.dispatchInternal(
            runnable,
            true,
            true
        )
    }

    override fun dispatch(
        action: CaptureTarget,
        runnable: Runnable
    ) {

        EmptyTextLayout.dispatchInternal(
            runnable,
            true,
            false
        )
    }
}
