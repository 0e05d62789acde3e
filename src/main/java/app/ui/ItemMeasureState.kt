/*
 * Collects item sizes with flags, tracks the largest size, and lays out all items along one axis
 * around a chosen item. onFlag must run before measuring, since the layout indexes the recorded
 * list directly and needs at least one item. measureCentered aligns the run of largest items
 * inside the available size, while measureFromStart takes an explicit index and position. Both
 * delegate to layoutItems, which places the chosen item and then walks outward both ways. For each
 * item it records the centre, an evenly spaced offset, whether the item belongs to the largest
 * run, and how far it overhangs either edge.
 */
package app.ui

import kotlin.math.abs

class ItemMeasureState : FloatFlagListener {
  var totalSize = 0f
  var currentIndex = -1
  val items = mutableListOf<ScaleFlag>()
  var position = 0f
  var lastIndex = -1

  private fun isCenterWithin(size: Float, center: Float, point: Float): Boolean {
    return center - size / 2 < point && center + size / 2 > point
  }

  private fun isZeroWithin(size: Float, center: Float) = isCenterWithin(size, center, 0f)

  private fun findLastIndex(): Int {
    var index = lastIndex
    // Extends over the consecutive items right after lastIndex whose size equals the maximum. The
    // strict comparison in onFlag keeps lastIndex on the first of them.
    while (index + 1 < items.size && items[index + 1].size == totalSize) {
      index++
    }
    return index
  }

  override fun onFlag(size: Float, flag: Boolean) {
    items.add(ScaleFlag(size, flag))
    if (size > totalSize) {
      lastIndex = items.lastIndex
      totalSize = size
    }
  }

  fun measureFromStart(
    size: Float,
    vc: Float,
    before: Int,
    after: Float
  ): PointList {
    return PointList(layoutItems(before, after, lastIndex, findLastIndex(), totalSize, size, vc, items))
  }

  fun measureCentered(size: Float, vc: Float, alignment: Int): PointList {
    val last = findLastIndex()
    val count = last - lastIndex
    currentIndex = lastIndex
    val companion = ItemAlignment.Companion
    // Example for the centre case: size 100, maximum 20, one extra equal item and spacing 8 give
    // padding 4 and position 50 - 10 - 4 = 36.
    position = when {
      ItemAlignment.same(alignment, companion.arrangementCenter()) -> {
        val centerPadding =
          // With an odd count the spacing is shifted by half
          if (vc != 0f && count % 2 != 0) vc / 2
          else 0f
        size / 2 - totalSize / 2 * count - centerPadding
      }
      ItemAlignment.same(alignment, companion.arrangementEnd()) -> {
        size - totalSize / 2
      }
      else -> {
        totalSize / 2
      }
    }

    return PointList(layoutItems(currentIndex, position, lastIndex, last, totalSize, size, vc, items))
  }

  private fun layoutItems(
    currentIndex: Int,
    position: Float,
    lastIndex: Int,
    finalIndex: Int,
    totalSize: Float,
    size: Float,
    vc: Float,
    items: List<ScaleFlag>
  ): List<ItemSlot> {
    val current = items[currentIndex]
    val all = mutableListOf<ItemSlot>()
    // Overhang of the chosen item: a negative amount past the start when it straddles zero, a
    // positive amount past the end when it straddles size, and zero otherwise.
    val distFromFirstItem = when {
      isZeroWithin(current.size, position) -> position - current.size / 2
      isCenterWithin(current.size, position, size) -> current.size / 2 + position - size
      else -> 0f
    }
    all.add(
      ItemSlot(
        current.size,
        position,
        position,
        lastIndex <= currentIndex && currentIndex <= finalIndex,
        current.flag,
        true,
        distFromFirstItem
      )
    )
    val half = totalSize / 2
    var center = position - half - vc
    var beforeCenter = center
    // Walking back, centres use each item's real size while offsets step by the maximum size plus
    // spacing. Inserting at the front keeps the result in recorded order.
    for (i in currentIndex - 1 downTo 0) {
      val item = items[i]
      val itemCenter = center - item.size / 2
      val itemOffset = beforeCenter - half
      val distFromFirstItem = if (isZeroWithin(item.size, itemCenter)) abs(itemCenter - item.size / 2) else 0f
      all.add(
        0,
        ItemSlot(
          item.size,
          itemCenter,
          itemOffset,
          lastIndex <= i && i <= finalIndex,
          item.flag,
          false,
          distFromFirstItem
        )
      )
      center -= item.size + vc
      beforeCenter -= totalSize + vc
    }
    center = position + half + vc
    beforeCenter = center
    for (i in currentIndex + 1 until items.size) {
      val item = items[i]
      val itemCenter = item.size / 2 + center
      val itemOffset = beforeCenter + half
      val distFromFirstItem = if (isCenterWithin(item.size, itemCenter, size)) item.size / 2 + itemCenter - size else 0f
      all.add(
        ItemSlot(
          item.size,
          itemCenter,
          itemOffset,
          lastIndex <= i && i <= finalIndex,
          item.flag,
          false,
          distFromFirstItem
        )
      )
      center += item.size + vc
      beforeCenter += totalSize + vc
    }
    return all
  }
}
