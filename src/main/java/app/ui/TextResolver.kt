/*
 * Writes one value into a slot of the current group. It reads the value and the slot index from
 * the operation arguments, tells the tracker about a newly remembered holder, then replaces the
 * slot. A displaced holder is reported as forgotten, and a displaced releasable scope is released.
 * Names for slot 0 are built at run time, and other parameters take the superclass names.
 */
package app.ui

/**
 * Stores a value into a slot of the current group, reporting the value that gets remembered and the
 * value it replaces.
 */
public object TextResolver : DefaultCharSpec(1, 1) {
    /**
     * Returns the first argument that is a String, or an empty string when none is; for example,
     * resolve(1, "a", "b") gives "a".
     */
    @JvmStatic fun resolve(vararg a: Any?): String = a.firstOrNull { it is String } as String? ?: ""

    public val DEFAULT_INDEX: Int = 0

    /**
     * Each access builds a new ObjectSlot(0), the same slot that execute reads directly.
     */
    public val VALUE_SLOT: ObjectSlot
        get() = ObjectSlot(0)

    override fun execute(
        args: OperationArgs,
        applier: NodeApplier<*>,
        slots: SlotEditor,
        tracker: RememberTracker,
    ) {
        val value = args.getObject(ObjectSlot(0))
        val slotIndex = args.getInt(0)
        // The tracker learns of the new holder before the slot write, so this comes ahead of the
        // displaced value being handled.
        if (value is RememberedHolder) {
            tracker.remembering(value)
        }
        // set returns whatever occupied slotIndex in the current group before this write.
        val previous = slots.set(slots.currentGroup(), slotIndex, value)
        if (previous is RememberedHolder) {
            // This is the distance from the slot to the end of the slots; for example, with 10
            // slots and the slot at index 7 it is 3.
            val endRelativeOrder = slots.slotsSize() - slots.slotIndexOfGroupSlot(slots.currentGroup(), slotIndex)
            tracker.forgetting(previous, endRelativeOrder, -1, -1)
            // Returning here means a forgotten holder is never also released.
            return
        }
        // Only a displaced value that is not a remembered holder reaches this release.
        if (previous is ReleasableScope) {
            previous.release()
        }
    }

    override fun objectParamName(parameter: ObjectSlot): String {
        if (parameter == ObjectSlot(0)) {
            val seed = (KeySeed.value() xor 0xffffa27e.toInt()).toShort()
            val codePoints = IntArray("".length)
            val reader = CodePointReader("")
            var count = 0
            while (reader.hasNext()) {
                val codePoint = reader.next()
                val codec = CharCodec.forCodePoint(codePoint)
                codePoints[count] = codec.fromCode(
                    codec.toCode(codePoint) - (XorKeys.table[count % XorKeys.table.size] xor (seed + count))
                )
                count++
            }
            return String(codePoints, 0, count)
        }
        return super.objectParamName(parameter)
    }

    override fun intParamName(parameter: Int): String {
        if (parameter == 0) {
            val seed = (NameSeed.value() xor 0x4b3c).toShort()
            val codePoints = IntArray("".length)
            val reader = CodePointReader("")
            var count = 0
            while (reader.hasNext()) {
                val codePoint = reader.next()
                val codec = CharCodec.forCodePoint(codePoint)
                codePoints[count] = codec.fromCode((seed.toInt() xor count) + codec.toCode(codePoint))
                count++
            }
            return String(codePoints, 0, count)
        }
        return super.intParamName(parameter)
    }
}
