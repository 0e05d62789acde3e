/*
 * Moves one group of flat records, with its slot objects and MarkupNode entries, from one
 * TextNodes to the end of another and returns the moved nodes. Records are five ints each: field 1
 * holds flags and a count, field 2 the parent index, and field 4 a slot value. After copying, it
 * rebases parent indices, object offsets and node offsets onto the new position. It then links the
 * group under the receiving parent and moves map entries. Finally it can remove the group from its
 * old container and report that change.
 */
package app.ui

internal object TextLayoutSplicer {
    /**
     * Moves the group at [destinationIndexToReplace] of [destination], with its objects and the
     * [MarkupNode]s inside it, to the current position of [source], and returns the moved nodes.
     */
    fun spliceNodes(
        destination: TextNodes,
        destinationIndexToReplace: Int,
        source: TextNodes,
        reuseReceiverElements: Boolean,
        reuseReceiverSpans: Boolean,
        moveObjects: Boolean = true
    ): List<MarkupNode> {

        // replacedSize counts the group record and all its descendants; for example, a group at
        // index 4 with size 3 spans records 4 to 6, so replacedEnd is 7.
        val replacedSize = destination.sizeAt(destinationIndexToReplace)
        val replacedEnd = destinationIndexToReplace + replacedSize

        val destinationStart = destination.nodeStart(destinationIndexToReplace)
        val destinationEnd = destination.nodeStart(replacedEnd)
        val objectCount = destinationEnd - destinationStart
        val replacedHidden = destination.isGroup(destinationIndexToReplace)

        // Make room in source for the moved records and objects
        source.ensureCapacity(replacedSize)
        source.setCount(objectCount, source.total())

        // The end markers of the container being emptied are pushed out to at least the group's
        // end before reading, so the copy below sees the whole group.
        val lastEnd = destination.endOffsetAt()
        if (lastEnd < replacedEnd) {
            destination.setLastEnd(replacedEnd)
        }
        val totalEnd = destination.recalculateEnd()
        if (totalEnd < destinationEnd) {
            destination.setTotalEnd(destinationEnd, replacedEnd)
        }

        // Copy the records and objects
        val fields = source.fimBuffer
        val totalSize = source.total()
        // Offsets are multiplied by 5 because each record spans five ints; the group lands at the
        // receiver's current total, after its existing records.
        BinarySearch.copyRegion(
            destination.fimBuffer, fields,
            startDest = totalSize * 5,
            startSource = destinationIndexToReplace * 5,
            endSource = replacedEnd * 5
        )
        val objects = source.loadBytesAt()
        val objectStartIndex = source.nodeIndexOf()
        System.arraycopy(
            destination.loadBytesAt(),
            destinationStart,
            objects,
            objectStartIndex,
            objectCount
        )

        // Re-base the copied records on their new position
        val parent = source.parentIndex()
        // Only the top copied record takes the receiving parent; its descendants keep their
        // relative structure and are shifted in the loop.
        fields[totalSize * 5 + 2] = parent

        // indexDelta moves every index by the same amount; for example, moving index 4 to total 10
        // gives a delta of 6, so a child whose parent was 4 now points at 10.
        val indexDelta = totalSize - destinationIndexToReplace
        val to = totalSize + replacedSize
        val expectedObjectStartIndex = objectStartIndex - source.offsetOf(fields, totalSize)
        var finalFirstChanged = source.firstChanged()
        val finalLastChanged = source.lastChanged()
        val finalEnd2 = objects.size
        for (index in totalSize..<to) {
            // The top record is skipped because its parent field was already set to an index in
            // the receiver rather than shifted.
            if (index != totalSize) {
                fields[index * 5 + 2] += indexDelta
            }

            // Each record's object start is recomputed from its stored offset plus the difference
            // between where objects were placed and where the top record expects them.
            val actualObjectStartIndex = source.offsetOf(fields, index) + expectedObjectStartIndex

            val finalFirstChanged2 = if (finalFirstChanged >= index) source.recalculateEnd() else 0
            fields[index * 5 + 4] =
                source.computeSlot(
                    actualObjectStartIndex,
                    finalFirstChanged2,
                    finalLastChanged,
                    finalEnd2
                )

            // When the first-changed marker sits on the record just processed, it advances by one,
            // so it moves past a run of consecutive moved records.
            if (index == finalFirstChanged) {
                finalFirstChanged++
            }
        }
        source.setFirstChanged(finalFirstChanged)

        // Move the nodes that lie inside the group
        val fromIndex = NodeSearch.locate(destination.list(), destinationIndexToReplace, destination.groupCount())
        val toIndex = NodeSearch.locate(destination.list(), replacedEnd, destination.groupCount())
        val removed = if (fromIndex < toIndex) {
            val destinationNodes = destination.list()
            destinationNodes.subList(fromIndex, toIndex).mapTo(ArrayList<MarkupNode>(toIndex - fromIndex)) { node ->
                node.apply {
                    offset += indexDelta
                }
            }.also {
                val insertAt = NodeSearch.locate(source.list(), source.total(), source.groupCount())
                source.list().addAll(insertAt, it)
                destinationNodes.subList(fromIndex, toIndex).clear()
            }
        } else {
            emptyList()
        }

        // Carry the map entries of the moved nodes over to source
        if (removed.isNotEmpty()) {
            val destinationMap = destination.map()
            val sourceMap = source.map()
            // Map entries move only when both containers have a map; if either map is null, no
            // entry is moved.
            if (destinationMap != null && sourceMap != null) {
                for (i in removed.indices) {
                    val node = removed[i]
                    destinationMap[node]?.let { spec ->
                        destinationMap.remove(node)
                        sourceMap[node] = spec
                    }
                }
            }
        }

        // Register the moved group after its last sibling in the parent's record
        val newElementIndex = source.parentIndex()
        val parentNode = source.nodeAt(parent)
        if (parentNode != null) {
            val current = source.total()
            var predecessor = -1
            // Steps from sibling to sibling by each record's size, leaving predecessor at the last
            // sibling before the end, or -1 when the parent has no earlier child.
            var child = newElementIndex + 1
            while (child < current) {
                val next = NodeSearch.sizeOf(source.fimBuffer, child) + child
                predecessor = child
                child = next
            }
            parentNode.setChildrenRange(source, predecessor, current)
        }

        val removedAthirdPreferredIndex = destination.focusTargetIndex(destinationIndexToReplace)
        var reportRemoval = false
        // With moveObjects false the original container is left unchanged and no removal is
        // reported.
        if (moveObjects) {
            if (reuseReceiverElements) {
                // Remove the group from `destination` through its cursor
                val doingNotCheckingAhead = removedAthirdPreferredIndex >= 0
                // A non-negative focus index opens two nested edits, and each is closed by a
                // matching skipToEnd and endEdit after the cursor move.
                if (doingNotCheckingAhead) {
                    destination.beginEdit()
                    destination.setCursor(removedAthirdPreferredIndex - destination.total())
                    destination.beginEdit()
                }
                destination.setCursor(destinationIndexToReplace - destination.total())
                val endedAlls = destination.isEnded()
                if (doingNotCheckingAhead) {
                    destination.skipToEnd()
                    destination.endEdit()
                    destination.skipToEnd()
                    destination.endEdit()
                }
                reportRemoval = endedAlls
            } else {
                reportRemoval = destination.canBeChanged(destinationIndexToReplace, replacedSize)
                destination.removeRange(
                    destinationStart,
                    objectCount,
                    destinationIndexToReplace - 1
                )
            }
        }

        if (reportRemoval) {
            KeyTable.markChanged(
                StringKeys.decode(
                    "",
                    (HasStubSourceForGroup.cached() xor 0xFFFF86A5.toInt()).toShort()
                )
            )
        }

        // Update the node count
        source.setSize(
            source.size() +
                (if ((fields[totalSize * 5 + 1] and 0x40000000) == 0) fields[totalSize * 5 + 1] and 0x3ffffff else 1)
        )
        if (reuseReceiverSpans) {
            source.setEndIndex(to)
            source.setObjectEnd(objectStartIndex + objectCount)
        }

        // A group that was flagged as hidden in its old place marks its new parent hidden too.
        if (replacedHidden) {
            source.setHiddenFlag(parent)
        }

        return removed
    }
}
