/*
 * Iterates a list stored as a tree of 32-slot arrays, keeping in buffer the path of nodes from the
 * root at level 0 to the leaf holding the current element. A step rebuilds only the levels whose
 * index segment changed, and reset lets the same instance walk another tree.
 */
package app.ui

import java.util.NoSuchElementException

class PersistentListIterator2<E>(
  root: Array<Any?>,
  index: Int,
  size: Int,
  height: Int
) : ListIteratorBase<E>(index, size) {

  private var rootSize: Int = height
  private var buffer: Array<Any?> = arrayOfNulls(height)
  private var atEnd: Boolean = false

  init {
    val atEnd = index == size
    this.atEnd = atEnd
    // At the end, index equals size and names no element, so the path is built to size - 1
    // instead.
    val atEndInt = if (atEnd) 1 else 0
    buffer[0] = root
    fillBuffer(index - atEndInt, 1)
  }

  // Walks down from startLevel, storing at each level the child node on the path to startIndex.
  private fun fillBuffer(startIndex: Int, startLevel: Int) {
    // Level rootSize - 1 uses shift 5; with height 3 and startLevel 1, level 1 reads shift 10 and
    // level 2 shift 5.
    var shift = (rootSize - startLevel) * 5
    var level = startLevel
    while (level < rootSize) {
        val parent = buffer[level - 1] as Array<Any?>
        val child = parent[BitUtils.indexAt(startIndex, shift)]
        buffer[level] = child
        shift -= 5
        level++
    }
  }

  private fun currentValue(): E {
    val leaf = buffer[rootSize - 1] as Array<Any?>
    val value = leaf[index and 0x1F]
    @Suppress("UNCHECKED_CAST")
    return value as E
  }

  // Rebuilds the path below the deepest level whose segment differs from nextIndex.
  private fun shiftTo(nextIndex: Int) {
    var diffShift = 0
    // After next, index 32 has low segment 0 and next segment 1, so diffShift becomes 5 and only
    // the leaf is refilled; index 33 refills nothing.
    while (BitUtils.indexAt(index, diffShift) == nextIndex) {
        diffShift += 5
    }
    if (diffShift > 0) {
        fillBuffer(index, rootSize - 1 - diffShift / 5 + 1)
    }
  }

  override fun next(): E {
    if (!hasNext()) throw NoSuchElementException()
    val result = currentValue()
    index = index + 1
    // Reaching size keeps the path at the last element, so previous can return it without
    // rebuilding.
    if (index == size) {
        atEnd = true
        return result
    }
    shiftTo(0)
    return result
  }

  override fun previous(): E {
    if (!hasPrevious()) throw NoSuchElementException()
    index = index - 1
    if (atEnd) {
        atEnd = false
        return currentValue()
    }
    shiftTo(0x1F)
    return currentValue()
  }

  fun reset(root: Array<Any?>, index: Int, size: Int, height: Int) {
    this.index = index
    this.size = size
    this.rootSize = height
    // The buffer only grows; slots beyond rootSize are ignored by every walk.
    if (buffer.size < height) buffer = arrayOfNulls(height)
    buffer[0] = root
    atEnd = index == size
    fillBuffer(index - if (atEnd) 1 else 0, 1)
  }
}
