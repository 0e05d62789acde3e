/*
 * Holds one fixed-size chunk of a byte buffer as a node in a circular doubly linked list, where
 * pos and limit bound the readable bytes. Several segments can read one array: shared marks an
 * array that others also read, and only owner segments accept writes. split, compact and writeTo
 * move bytes between neighbouring nodes, and split and compact take segments from BufferPool or
 * return them to it.
 */
package app.ui

internal class BufferSegment(
  @JvmField val data: ByteArray,
  @JvmField var pos: Int,
  @JvmField var limit: Int,
  @JvmField var shared: Boolean,
  @JvmField var owner: Boolean
) {
  /**
   * In a one-node list, next and prev both point back to this segment.
   */
  @JvmField var next: BufferSegment? = null
  @JvmField var prev: BufferSegment? = null

  constructor() : this(ByteArray(SIZE), 0, 0, false, true)


  /**
   * Unlinks this node and returns its successor, or null when it was the only node in the list.
   */
  fun pop(): BufferSegment? {
    val result = when (next) {
      this -> {
        null
      }

      else -> next
    }
    prev!!.next = next
    next!!.prev = prev
    next = null
    prev = null
    return result
  }


  /**
   * Links segment directly after this node and returns it.
   */
  fun push(segment: BufferSegment): BufferSegment {
    segment.prev = this
    segment.next = next
    next!!.prev = segment
    next = segment
    return segment
  }


  /**
   * Marks both the original and the view as shared, and the view is not an owner, so neither may
   * later shift or overwrite bytes that the other still reads.
   */
  fun share(): BufferSegment {
    shared = true
    return BufferSegment(
      data = data,
      pos = pos,
      limit = limit,
      shared = true,
      owner = false
    )
  }


  // Large prefixes share the data array; small ones are copied into a pooled segment.
  fun split(byteCount: Int): BufferSegment {
    // byteCount must be between 1 and the number of readable bytes.
    require(byteCount > 0 && byteCount <= limit - pos) { "" }

    val prefix: BufferSegment

    if (byteCount >= SHARE_MINIMUM) {
      prefix = share()
    } else {
      prefix = BufferPool.take()
      data.copyInto(
        destination = prefix.data,
        destinationOffset = 0,
        startIndex = pos,
        endIndex = pos + byteCount
      )
    }


    // The prefix ends byteCount bytes after its own pos, and this segment's pos then moves past
    // the same bytes.
    prefix.limit = prefix.pos + byteCount
    pos += byteCount
    // Inserting after prev places the prefix just before this segment, which keeps the byte order.
    prev!!.push(prefix)
    return prefix
  }


  /**
   * Copies the array, so the result is an unshared owner that is independent of this segment.
   */
  fun sharedCopy(): BufferSegment {
    return BufferSegment(
      data = data.copyOf(),
      pos = pos,
      limit = limit,
      shared = false,
      owner = true
    )
  }


  // Moves this segment's bytes into the previous segment when they fit, then recycles this one.
  fun compact() {
    val p = prev

    if (p === this) {
      error("")
    }

    // Only an owner may receive bytes.
    if (!p!!.owner) return

    val byteCount = limit - pos
    // Free space is the unused tail plus, for an unshared array, the consumed head that a shift
    // can reclaim; e.g. limit 7000, pos 2000 gives 8192−7000+2000 = 3192.
    val availableByteCount = SIZE - p.limit + if (p.shared) 0 else p.pos

    if (byteCount > availableByteCount) return

    writeTo(p, byteCount)

    pop()

    BufferPool.recycle(this)

  }


  // Moves byteCount bytes into sink, first shifting sink's data to the front if it lacks room at the end.
  fun writeTo(sink: BufferSegment, byteCount: Int) {
    if (!sink.owner) error("")

    if (sink.limit + byteCount > SIZE) {
      if (sink.shared) {
        throw IllegalArgumentException()
      } else {
        // Even after shifting to the front, the data must fit in SIZE bytes.
        if ((sink.limit + byteCount - sink.pos) > SIZE) {
          throw IllegalArgumentException()

        }

        sink.data.copyInto(
          destination = sink.data,
          destinationOffset = 0,
          startIndex = sink.pos,
          endIndex = sink.limit
        )

        sink.limit -= sink.pos
        sink.pos = 0
      }
    }

    data.copyInto(
      destination = sink.data,
      destinationOffset = sink.limit,
      startIndex = pos,
      endIndex = pos + byteCount
    )

    sink.limit += byteCount
    pos += byteCount
  }


  companion object {

    const val SIZE: Int = 8 * 1024

    const val SHARE_MINIMUM: Int = 1024
  }
}
