package app.ui

import java.util.ArrayList

object ListReorder {
    const val DEBUG = false

    fun consume(block: () -> String) {
    }

    fun sizeOf(slot: SlotReader): Int {
        val packed = slot.readLong(0)
        return if (slot.hasNext()) PackedInts.getY(packed) else PackedInts.getX(packed)
    }

    fun indexOf(slot: SlotReader): Int = sizeOf(slot)

    // Moves the entries named by the plan to the front of the result, spawning the missing ones.
    fun <T : SlotReader> reorderByTarget(
        ctx: SlotStore?,
        group: MutableList<T>,
        targetOrder: IntList,
        budget: Int,
        selection: Int,
        epoch: Int,
        width: Int,
        spawn: (Int) -> T
    ): List<T> {
        if (ctx == null || group.isEmpty() || targetOrder.count == 0) return EmptyGroups.empty()
        val plan = ctx.plan(CollectionUtils.first(group).index, CollectionUtils.last(group).index, targetOrder)
        val placements = ArrayList<T>()
        val prefix = ArrayList<T>(group.size)
        for (i in group.indices) {
            if (targetOrder.contains(group[i].index)) {
                prefix.add(group[i])
            }
        }

        val order = plan.order
        for (j in 0 until plan.count) {
            val target = order[j]
            val currentPos = group.indexOfFirst { it.index == target }
            val current = if (currentPos == -1) spawn(target) else group.removeAt(currentPos)
            val prefixSize = current.size
            val previousPos = if (currentPos == -1) Int.MIN_VALUE else sizeOf(current)

            val rank = ctx.place(prefix, target, prefixSize, previousPos, budget, selection, epoch, width)
            current.setFlag(true)
            current.setPosition(rank, 0, epoch, width)
            placements.add(current)
        }
        return placements
    }
}
