package app.ui

/** Spec that hands the object stored in its first slot to the listener. */
object DefaultSlot : AbstractRangeSpec(slotCount = 1) {
    fun defaultValue() = IntValue(0)

    override fun draw(
        layoutScope: LayoutModifierScope,
        holder: ContentHost<*>,
        state: SlotCursor,
        callback: RippleListener,
    ) {
        callback.onResult(layoutScope.objectAt(IntValue(0)) as ResultValue)
    }

    override fun describe(index: Int): String =
        if (IntValue(index) == IntValue(0)) {
            StringCrypt.decode("", (SeedSource.value() xor 0x52b5).toShort())
        } else {
            super.describe(index)
        }
}
