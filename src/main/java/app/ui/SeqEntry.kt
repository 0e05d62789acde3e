/*
 * Sortable entry that compares by level first, then by a process-wide creation counter, so entries
 * with the same level sort oldest first.
 */
package app.ui

import java.util.concurrent.atomic.AtomicLong

internal data class SeqEntry(
  val priority: Int,
  val owner: Enum<*>,
  val index: Int,
  val span: Int,
  val level: Int,
  val children: Function0<Unit>,
) : Comparable<SeqEntry> {
  /**
   * Not a constructor property, so equals ignores it; the first instance gets 1.
   */
  val id: Long = counter.addAndGet(1)

  // Orders by level first, then by creation order.
  override fun compareTo(other: SeqEntry): Int {
    val lhs = (level - other.level)
    if (lhs != 0) return lhs
    return id.compareTo(other.id)
  }

  internal companion object {
    private val counter = AtomicLong(0)
  }
}
