/*
 * Defines a single-slot range spec. Rendering appends every node stored under slot 0 to the
 * target, and describing slot 0 gives it a decoded label while other slots use the base
 * description.
 */
package app.ui

object EmptyFlowItem : AbstractRangeSpec(objectCount = 1) {
    const val SIZE = 0

    override fun render(scope: StyleProvider, target: ResultBox<*>, options: TableWriter, callback: RenderTarget) {
        val applier = target as ResultBox<Any?>
        // size() returns this same slot 0 key.
        val nodes = scope.spacingOf(SlotKey(0)) as Array<Any?>
        for (node in nodes) {
            applier.add(node)
        }
    }

    override fun describe(slot: SlotKey): String {
        if (slot == SlotKey(0)) {
            return LabelDecoder.decode(
                "",
                (StringKey.value() xor 0x3137).toShort(),
                (StringKey.value() xor 0x4917).toShort(),
            )
        }
        return super.describe(slot)
    }

    fun size(): SlotKey {
        return SlotKey(0)
    }
}
