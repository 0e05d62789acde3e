/*
 * Computes an edit script between an old and a new sequence of given sizes and reports it back as
 * deleteAt, insertAt and equalAt calls. Positions are compared only through ScrollCallbacks.same.
 * middleSnake keeps a stack of (oldStart, oldEnd, newStart, newEnd) ranges. For each range,
 * findSnakes alternates forwardSnake and backwardSnake with growing d until the two searches meet,
 * and storeSnake writes the meeting snake into a five-int buffer. The pieces on either side are
 * pushed back for splitting, and the sorted triples are finally walked by emitSnakes.
 */
package app.ui

import kotlin.math.absoluteValue

internal object MyersDiff {
    fun diff(oldSize: Int, newSize: Int, callbacks: ScrollCallbacks) {
        emitSnakes(middleSnake(oldSize, newSize, callbacks), callbacks)
    }

    fun swap(array: IntArray, leftIndex: Int, rightIndex: Int) {
        val temp = array[leftIndex]
        array[leftIndex] = array[rightIndex]
        array[rightIndex] = temp
    }

    fun exchange(array: IntArray, leftIndex: Int, rightIndex: Int) {
        swap(array, leftIndex, rightIndex)
    }

    fun middleSnake(
        oldSize: Int,
        newSize: Int,
        callbacks: ScrollCallbacks
    ): IntTripleStack {
        // Every capacity derives from maxD = (oldSize + newSize + 1) / 2; for sizes 3 and 2 that
        // is 3, giving 9 snake slots and 12 range slots.
        val snakes = IntTripleStack((oldSize + newSize + 1) / 2 * 3)
        val ranges = IntTripleStack((oldSize + newSize + 1) / 2 * 4)
        ranges.push4(0, oldSize, 0, newSize)
        val forwardArray = IntPairArray.of(IntArray((oldSize + newSize + 1) / 2 * 2 + 1))
        val backwardArray = IntPairArray.of(IntArray((oldSize + newSize + 1) / 2 * 2 + 1))
        val snakeInfo = RectInt.of(IntArray(5))
        while (ranges.hasNext()) {
            // Popped in reverse of the push4 order, so push4(a, b, c, d) comes back as oldStart a,
            // oldEnd b, newStart c, newEnd d.
            val newEnd = ranges.pop()
            val newStart = ranges.pop()
            val oldEnd = ranges.pop()
            val oldStart = ranges.pop()
            if (findSnakes(oldStart, oldEnd, newStart, newEnd, callbacks, forwardArray, backwardArray, snakeInfo)) {
                val width = snakeInfo[2] - snakeInfo[0]
                val height = snakeInfo[3] - snakeInfo[1]
                // Only a snake with positive extent in both directions is kept, but both
                // sub-rectangles, before its start and after its end, are queued either way. A
                // range with no snake is dropped, and its gaps surface later as deletes and
                // inserts.
                if (minOf(width, height) > 0) {
                    RectInt.addTo(snakeInfo, snakes)
                }
                ranges.push4(oldStart, snakeInfo[0], newStart, snakeInfo[1])
                ranges.push4(snakeInfo[2], oldEnd, snakeInfo[3], newEnd)
            }
        }
        snakes.sort()
        // Sentinel added after sorting: a zero-length run ending at (oldSize, newSize) makes
        // emitSnakes flush every trailing delete and insert.
        snakes.push3(oldSize, newSize, 0)
        return snakes
    }

    fun storeSnake(
        startX: Int,
        startY: Int,
        endX: Int,
        endY: Int,
        forward: Boolean,
        out: IntArray
    ) {
        if (out.size < 5) {
            return
        }
        out[0] = startX
        out[1] = startY
        out[2] = endX
        out[3] = endY
        out[4] = forward.toInt()
    }

    fun findSnakes(
        oldStart: Int,
        oldEnd: Int,
        newStart: Int,
        newEnd: Int,
        callbacks: ScrollCallbacks,
        forwardArray: IntArray,
        backwardArray: IntArray,
        out: IntArray
    ): Boolean {
        val oldRange = oldEnd - oldStart
        val newRange = newEnd - newStart
        // An empty side has no diagonal to match, so the caller stops splitting this range.
        if (oldRange < 1 || newRange < 1) {
            return false
        }
        val maxD = (oldRange + newRange + 1) / 2
        // Seeds slot 1 so that at d = 0 the only diagonal, k = 0, takes the k + 1 branch and
        // starts at oldStart going forward and at oldEnd going backward.
        IntPairArray.set(forwardArray, 1, oldStart)
        IntPairArray.set(backwardArray, 1, oldEnd)
        for (d in 0 until maxD) {
            if (forwardSnake(oldStart, oldEnd, newStart, newEnd, callbacks, forwardArray, backwardArray, d, out)) {
                return true
            }
            if (backwardSnake(oldStart, oldEnd, newStart, newEnd, callbacks, forwardArray, backwardArray, d, out)) {
                return true
            }
        }
        return false
    }

    fun forwardSnake(
        oldStart: Int,
        oldEnd: Int,
        newStart: Int,
        newEnd: Int,
        callbacks: ScrollCallbacks,
        forwardArray: IntArray,
        backwardArray: IntArray,
        d: Int,
        out: IntArray
    ): Boolean {
        val delta = oldEnd - oldStart - (newEnd - newStart)
        val isDeltaOdd = delta.absoluteValue and 1 == 1
        for (k in -d..d step 2) {
            val startOld: Int
            var currentX: Int
            // Steps right from diagonal k - 1 when k is the upper edge or that path reaches
            // further; otherwise it steps down from k + 1 and keeps x.
            if (k != -d && (k == d || IntPairArray.get(forwardArray, k + 1) <= IntPairArray.get(forwardArray, k - 1))) {
                startOld = IntPairArray.get(forwardArray, k - 1)
                currentX = startOld + 1
            } else {
                startOld = IntPairArray.get(forwardArray, k + 1)
                currentX = startOld
            }
            // After a downward step, the recorded start sits one row above currentY.
            val adjustment = if (d != 0 && currentX == startOld) 1 else 0
            var currentY = currentX - oldStart + newStart - k
            val startY = currentY - adjustment
            while (currentX < oldEnd && currentY < newEnd && callbacks.same(currentX, currentY)) {
                currentX++
                currentY++
            }
            IntPairArray.set(forwardArray, k, currentX)
            if (isDeltaOdd) {
                val index = delta - k
                // With odd delta the paths can first meet after a forward step, and backward
                // values from round d - 1 cover only diagonals -d + 1 through d - 1.
                if (index in (-d + 1 until d) && IntPairArray.get(backwardArray, index) <= currentX) {
                    storeSnake(startOld, startY, currentX, currentY, false, out)
                    return true
                }
            }
        }
        return false
    }

    fun backwardSnake(
        oldStart: Int,
        oldEnd: Int,
        newStart: Int,
        newEnd: Int,
        callbacks: ScrollCallbacks,
        forwardArray: IntArray,
        backwardArray: IntArray,
        d: Int,
        out: IntArray
    ): Boolean {
        val delta = oldEnd - oldStart - (newEnd - newStart)
        val isDeltaEven = delta.absoluteValue and 1 == 0
        for (k in -d..d step 2) {
            val startOld: Int
            var currentX: Int
            // Mirrors the forward choice: it extends from k - 1 and moves x left, or from k + 1
            // and keeps x, favoring the smaller x.
            if (k != -d && (k == d || IntPairArray.get(backwardArray, k + 1) >= IntPairArray.get(backwardArray, k - 1))) {
                startOld = IntPairArray.get(backwardArray, k - 1)
                currentX = startOld - 1
            } else {
                startOld = IntPairArray.get(backwardArray, k + 1)
                currentX = startOld
            }
            val adjustment = if (d != 0 && currentX == startOld) 1 else 0
            var currentY = newEnd - (oldEnd - currentX - k)
            val startY = currentY + adjustment
            while (currentX > oldStart && currentY > newStart && callbacks.same(currentX - 1, currentY - 1)) {
                currentX--
                currentY--
            }
            IntPairArray.set(backwardArray, k, currentX)
            if (isDeltaEven) {
                val index = delta - k
                // With even delta the check runs after the backward step, against forward values
                // from the same round d.
                if (index in -d..d && IntPairArray.get(forwardArray, index) >= currentX) {
                    storeSnake(currentX, currentY, startOld, startY, true, out)
                    return true
                }
            }
        }
        return false
    }

    fun emitSnakes(snakes: IntTripleStack, callbacks: ScrollCallbacks) {
        var oldUsed = 0
        var newUsed = 0
        var snakeIndex = 0
        while (snakeIndex < snakes.size()) {
            val oldStart = snakes.get(snakeIndex)
            val oldEnd = snakes.get(snakeIndex + 1)
            val connector = snakes.get(snakeIndex + 2)
            // Each triple is read as a run of matches, as long as its third value, ending at its
            // first two values. Deletes advance oldUsed to first minus third, inserts advance
            // newUsed to second minus third, and the run then brings both up to the first two.
            // With only the sentinel (3, 2, 0) this yields deleteAt(0, 0), deleteAt(0, 1),
            // deleteAt(0, 2), insertAt(0), insertAt(1).
            val removedCount = oldStart - connector
            val addedCount = oldEnd - connector
            var equalCount = connector
            snakeIndex += 3
            while (oldUsed < removedCount) {
                callbacks.deleteAt(newUsed, oldUsed)
                oldUsed++
            }
            while (newUsed < addedCount) {
                callbacks.insertAt(newUsed)
                newUsed++
            }
            while (equalCount > 0) {
                callbacks.equalAt(oldUsed, newUsed)
                equalCount--
                oldUsed++
                newUsed++
            }
        }
    }
}

fun Boolean.toInt(): Int {
    return if (this) 1 else 0
}
