/*
 * Holds integer bounds packed as longs, x in the high 32 bits and y in the low 32, with a pivot, a
 * transformed pivot, an optional float matrix and an owner. Bounds are unpacked on each call; a
 * matrix maps them when present, otherwise the offset from pivot to transformedPivot moves them.
 * neighbours() finds the owner's entry in the host's tile index table and returns the rectangles
 * of other entries that overlap it.
 */
package app.ui

/**
 * Rect bounds with a pivot and an optional matrix or translation,
 * computing transformed bounds on demand.
 */
internal class TransformedRect(
    private val minPoint: Long,             // packed x/y
    private val maxPoint: Long,             // packed x/y
    private val pivot: Long,                // packed x/y
    private val transformedPivot: Long,     // packed x/y
    private val matrix: FloatArray?,
    private val owner: OwnerBase
) {
    fun minPointValue(): Long = PivotLoc.of(minPoint)

    /**
     * Returns transformed Rect representing this rect after matrix/translation applied.
     */
    fun transformed(): Rect {
        val left = (minPoint shr 32).toInt()
        val top = minPoint.toInt()
        val right = (maxPoint shr 32).toInt()
        val bottom = maxPoint.toInt()

        val matrix = this.matrix

        // Without a matrix: min (10,20), max (30,40), pivot 5,5 and transformedPivot 8,2 give dx
        // 3, dy -3 and Rect(13,17,33,37).
        return if (matrix != null) {
            // Full matrix transform of the bounds
            RectConversions.toRect(
                MatrixOps.transform(
                    matrix,
                    FloatRect(left.toFloat(), top.toFloat(), right.toFloat(), bottom.toFloat())
                )
            )
        } else {
            // Simple translation
            val dx = PivotLoc.getX(transformedPivot) - PivotLoc.getX(pivot)
            val dy = PivotLoc.getY(transformedPivot) - PivotLoc.getY(pivot)

            Rect(
                left + dx,
                top + dy,
                right + dx,
                bottom + dy,
            )
        }
    }

    fun toRect(): Rect {
        return Rect(
            (minPoint shr 32).toInt(),
            minPoint.toInt(),
            (maxPoint shr 32).toInt(),
            maxPoint.toInt(),
        )
    }

    /**
     * Returns the min point offset by the transformed pivot.
     */
    fun pivotMin(): Long {
        val dx = PivotLoc.getX(transformedPivot)
        val dy = PivotLoc.getY(transformedPivot)
        // The y sum is masked to 32 bits before the or, so a negative y cannot sign-extend over
        // the x half.
        return PivotLoc.of(
            (((minPoint shr 32).toInt() + dx).toLong() shl 32) or ((minPoint.toInt() + dy).toLong() and 0xffffffffL)
        )
    }

    /**
     * Returns the min point moved by the offset between transformed pivot and pivot.
     */
    fun transformedMin(): Long {
        val dx = PivotLoc.getX(transformedPivot) - PivotLoc.getX(pivot)
        val dy = PivotLoc.getY(transformedPivot) - PivotLoc.getY(pivot)
        return PivotLoc.of(
            (((minPoint shr 32).toInt() + dx).toLong() shl 32) or ((minPoint.toInt() + dy).toLong() and 0xffffffffL)
        )
    }

    /**
     * Rect width/height are exposed without allocating the transform.
     */
    fun width(): Int = (maxPoint shr 32).toInt() - (minPoint shr 32).toInt()
    /**
     * Both sizes are negative if max lies below min on that axis.
     */
    fun height(): Int = maxPoint.toInt() - minPoint.toInt()

    fun boundingRect(): Rect {
        // Unlike transformed(), this adds the whole pivot to the matrix-mapped rect, or the whole
        // transformedPivot to the raw bounds, rather than the pivot difference.
        return if (matrix != null) {
            val transformed = transformed()

            Rect(
                transformed.left + PivotLoc.getX(pivot),
                transformed.top + PivotLoc.getY(pivot),
                transformed.right + PivotLoc.getX(pivot),
                transformed.bottom + PivotLoc.getY(pivot)
            )
        } else {
            Rect(
                (minPoint shr 32).toInt() + PivotLoc.getX(transformedPivot),
                minPoint.toInt() + PivotLoc.getY(transformedPivot),
                (maxPoint shr 32).toInt() + PivotLoc.getX(transformedPivot),
                maxPoint.toInt() + PivotLoc.getY(transformedPivot),
            )
        }
    }

    fun neighbours(): List<Rect> {
        val index = NodeLookup.hostOf(owner).tileIndex
        val id = NodeLookup.layoutOf(owner).id
        val current = index.table()

        val currentIndex = current.find(id)

        // An owner whose id is not in the table has no neighbours.
        if (currentIndex < 0) return emptyList()

        return buildList {
            val entries = current.entries
            val extent = current.size
            // start and contentEnd are this owner's own packed min and max, the first two words of
            // its triple.
            val start = entries[currentIndex]
            val contentEnd = entries[currentIndex + 1]

            // Stepping by 3 keeps i at a triple start; i < size - 2 keeps i + 2 in bounds and i <
            // extent stops at the used part of entries.
            var i = 0

            // Entries are stored as triples: top-left, bottom-right, flags
            while (i < entries.size - 2 && i < extent) {
                if (i == currentIndex) {
                    i += 3
                    continue
                }

                // Example: own min (0,0) max (10,10) and entry min (5,5) max (20,20) give halves
                // 4,4 and 19,19 after subtracting 1 from each, so the mask is 0; an entry starting
                // at x 10 gives -1 in x and is rejected, so touching edges do not count.
                val entryStart = entries[i]
                val entryEnd = entries[i + 1]
                // Sign bits of both packed halves are clear only when the rects overlap
                val mask = (contentEnd - entryStart - 0x100000001L or (entryEnd - start - 0x100000001L)) and
                        ((1L shl 63) or (1L shl 31))

                // An overlapping entry is kept only if index.contains accepts the owner id with
                // the low 26 bits of the entry's third word.
                if (mask == 0L && index.contains(id, entries[i + 2].toInt() and 0x3ffffff)) {
                    val startLeft = (entryStart shr 32).toInt()
                    val startTop = entryStart.toInt()
                    val endRightWithPad = (entryEnd shr 32).toInt()
                    val endBottomWithPad = entryEnd.toInt()

                    add(
                        Rect(
                            startLeft,
                            startTop,
                            endRightWithPad,
                            endBottomWithPad
                        )
                    )
                }

                i += 3
            }
        }
    }
}
