/*
 * Describes a two-slot style spec. Slot 0 holds the style function and slot 1 an optional size
 * boost, and applyStyle reads both from the source before applying the style to the child. A
 * positive boost wraps the target in an offset callback, and label names both slots while
 * deferring any other slot to the base spec.
 */
package app.ui

// The int count keeps its default
internal object FontStyleKey : AbstractRangeSpec(objectCount = 2) {
    const val DEFAULT_MODE: Int = 0

    val slotIndex: Int
        get() = IntValue.box(0x0000)
    val seedLong: Int
        get() = IntValue.box(0x0001)

    override fun applyStyle(source: ValueSource3, target: NodeTarget<*>?, child: CollectableFlow, mode: RippleListener) {
        val baseSize = source.get(IntValue.box(0x0001)) as IntHolder?
        val boosted = baseSize?.value() ?: 0
        // Slot 0 is cast without a null check, so the source must supply a style function there.
        val style = source.get(IntValue.box(0x0000)) as ArityFunction
        style.apply(
            if (boosted > 0) OffsetUpdateCallback(target, boosted) else target,
            child,
            mode
        )
    }

    override fun label(slot: Int): String {
        return when {
            IntValue.equals(slot, IntValue.box(0x0000)) -> StringDecoder3.decode("", (SeedGenerator.slot() xor -1971).toShort(), (SeedGenerator.slot() xor -14357).toShort())
            IntValue.equals(slot, IntValue.box(0x0001)) -> StringDecoder.decode("", (SeedGenerator2.slot() xor 6824).toShort(), (SeedGenerator2.slot() xor 11135).toShort())
            else -> super.label(slot)
        }
    }
}
