/*
 * Callback that copies the state's current offset into offset and clears target to
 * Offset.NoOffset. It then sets, resets and refills state with defaultItems at that offset.
 */
package app.ui

class ItemBinder4(
    private val offset: LongValue3,
    private val state: ComposeState,
    private val target: LongValue3
) : (Offset) -> Unit {
    override fun invoke(changes: Offset) {
        setOffset(changes.packed)
    }

    fun setOffset(changes: Long) {
        offset.value = offsetPairPacked(state.get().offset)
        target.value = Offset.NoOffset
        state.setValue(true)
        state.reset()
        state.put(defaultItems, offset.value)
    }
}
