/*
 * Turns a keyframe builder's hash table into an ActionResult. It walks the table's occupied slots
 * and maps each value to a vector keyframe under its int key while collecting the keys. It then
 * makes sure 0 and the end key appear and freezes the key list. Metadata holds one byte per slot,
 * eight per Long.
 */
package app.ui

internal class LookupTable<T>(
    val builder: KeyframeBuilder<T>
) : FocusSource<T> {

    override fun <V : ArcPathNode> build(mapper: TypeMapper2<T, V>): ActionResult<V> {
        // Two extra capacity covers the 0 and end keys that may be added below.
        val items = IntArrayList2(builder.table().size() + 2)
        val keyframes = IntObjectTable<VectorKeyframe<V>>(builder.table().size())
        val table = builder.table()
        val keys = table.keys
        val values = table.values
        val metadata = table.metadata
        val lastGroup = metadata.size - 2
        if (lastGroup >= 0) {
            var group = 0
            while (true) {
                var slots = metadata[group]
                // Groups holding only empty or deleted slots are skipped
                if ((slots.inv() shl 7 and slots and -9187201950435737472L) != -9187201950435737472L) {
                    // Earlier groups have 8 slots and the last has 7. For example, group ==
                    // lastGroup gives 0.inv() ushr 31 = 1, so 8 - 1 = 7, while a negative
                    // difference gives 0.
                    val slotCount = 8 - ((group - lastGroup).inv() ushr 31)
                    for (slot in 0 until slotCount) {
                        // A low byte below 128 marks an occupied slot, and shifting right by 8
                        // moves to the next slot's byte.
                        if ((slots and 0xffL) < 128L) {
                            val index = (group shl 3) + slot
                            val key = keys[index]
                            val entry = values[index] as KeyframeEntry<*>
                            items.add(key)
                            keyframes.set(
                                key,
                                VectorKeyframe(
                                    mapper.toVector().invoke(entry.value() as T) as V,
                                    entry.easing(),
                                    entry.mode()
                                )
                            )
                        }
                        slots = slots shr 8
                    }
                    if (slotCount != 8) {
                        break
                    }
                }
                if (group == lastGroup) {
                    break
                }
                group++
            }
        }
        if (!builder.table().contains(0)) {
            // Key 0 goes to the front and the end key to the back, so both boundaries are in the
            // list.
            items.insert(0, 0)
        }
        if (!builder.table().contains(builder.endKey())) {
            items.add(builder.endKey())
        }
        items.freeze()

        return ActionResult(
            items,
            keyframes,
            builder.endKey(),
            builder.startKey(),
            ThemeColors.defaultColor(),
            Index2.none.value()
        )
    }
}
