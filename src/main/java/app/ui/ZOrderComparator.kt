/*
 * Orders views so that views chained through the root finder sort together, with chains ranked by
 * buffer position. sort must run before compare: it stores buffer indices, links views to buffered
 * roots, then maps every chain member to one key view. compare reads only these maps, and clear
 * empties them.
 */
package app.ui

import android.view.View

internal class ZOrderComparator(
  private val rootFinder: ViewMerger,
) : Comparator<View> {
  private var rootView: View? = null

  private val parentMap: HashMath<View, View> = newMap()

  private val visited: KeyedTable<View> = newKeyedTable()

  private val reverseMap: HashMath<View, View> = newMap()

  private val pending: IndexTable<View> = createBuilder()

  public fun clear() {
    this.rootView = null
    this.reverseMap.clear()
    this.visited.clear()
    this.pending.clear()
    this.parentMap.clear()
  }

  /**
   * Walks up from a chain start and maps each view to that start, so links A to B to C give A, B
   * and C the key A. On meeting a view that already has a key, it adopts that key and stops once
   * the chain rejoins it.
   */
  private fun fixChain(view: View) {
    var innerView: View? = view
    var outerView: View = view
    while (true) {
      if (!(innerView != null)) break
      val existing = this.reverseMap.get(innerView)
      if (existing != null) {
        if (existing === outerView) return
        innerView = outerView
        outerView = existing
      }
      this.reverseMap.put(innerView, outerView)
      innerView = this.parentMap.get(innerView)
    }
  }

  public fun sort(viewBuffer: ViewBuffer<View>, rootView: View) {
    this.rootView = rootView
    for (i: Int in 0 until viewBuffer.size) {
      val view = viewBuffer[i]
      this.pending.setIndex(view, i)
    }

    for (i: Int in (0 until viewBuffer.size).reversed()) {
      val view = viewBuffer[i]
      val parentView = this.rootFinder.findRoot(rootView, view)
      if (parentView != null) {
        if (this.pending.contains(parentView)) {
          this.parentMap.put(view, parentView)
          this.visited.add(parentView)
        }
      }
    }

    // Because the loop runs from the end, the highest-indexed start becomes the key of a shared
    // chain.
    for (i: Int in (0 until viewBuffer.size).reversed()) {
      val view = viewBuffer[i]
      if (this.parentMap.get(view) != null) {
        if (!this.visited.contains(view)) {
          this.fixChain(view)
        }
      }
    }
  }

  override fun compare(view: View?, view2: View?): Int {
    if (view === view2) {
      return 0
    } else if (view == null) {
      return -1
    } else if (view2 == null) {
      return 1
    } else {
      val rootA = this.reverseMap.get(view)
      val rootB = this.reverseMap.get(view2)
      return if (rootA === rootB && rootA != null) {
        when {
          // Within one chain the key view comes first, then views that have a link.
          view === rootA -> -1
          view2 === rootA -> 1
          this.parentMap.get(view) != null -> -1
          else -> 1
        }
      } else {
        val fixedA = if (rootA != null) rootA else view
        val fixedB = if (rootB != null) rootB else view2
        // Two unchained views count as equal; otherwise a tie in index returns 1.
        if (rootA == null && rootB == null) {
          0
        } else {
          val orderA = this.pending.indexOf(fixedA)
          val orderB = this.pending.indexOf(fixedB)
          if (orderA < orderB) -1 else 1
        }
      }
    }
  }
}
