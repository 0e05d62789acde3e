/*
 * Maps list edits from TrackedListState onto the children of a VectorGroup. Insert, remove and
 * move act on target(), while clearAll empties selected(). Every call goes through toVectorGroup,
 * which throws when the holder is not a VectorGroup.
 */
package app.ui

class EditorCommandAdapter(holder: ActionHolder4) : TrackedListState<ActionHolder4>(holder) {
    override fun insertItem(
        index: Int,
        holder: ActionHolder4,
    ) {
        toVectorGroup(target()).insertChild(index, holder)
    }

    override fun removeRange(
        start: Int,
        count: Int,
    ) {
        toVectorGroup(target()).removeChildren(start, count)
    }

    override fun moveRange(
        start: Int,
        count: Int,
        toIndex: Int,
    ) {
        toVectorGroup(target()).moveChildren(start, count, toIndex)
    }

    /**
     * Works on selected() rather than target() and removes every child counted at the time of the
     * call.
     */
    override fun clearAll() {
        val vectorGroup = toVectorGroup(selected())
        vectorGroup.removeChildren(0, vectorGroup.getChildCount())
    }

    /**
     * Replacing an item is accepted but changes nothing.
     */
    override fun setItem(
        index: Int,
        holder: ActionHolder4,
    ) {
    }

    private fun toVectorGroup(holder: ActionHolder4) = if (holder is VectorGroup) {
        holder
    } else {
        val key = (GroupErrorSeed.seed() xor 0x7684).toShort()
        val offset = (GroupErrorSeed.seed() xor 0x775).toShort()
        val codes = IntArray("".length)
        val reader = CodePointReader("")
        var count = 0
        while (reader.hasMore()) {
            val code = reader.nextCode()
            val codec = CharCodec.of(code)
            // The error text is built by shifting each code point up by key plus its index, minus
            // offset. error then throws IllegalStateException with it.
            codes[count] = codec.encode(key + count + codec.decode(code) - offset)
            count++
        }
        error(String(codes, 0, count))
    }

    companion object {
        const val BASE_INDEX = 0
    }
}
