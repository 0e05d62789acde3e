/*
 * Measures a leading, a trailing and a main child, each found by layoutId, and lays them out in a
 * row. The side children are measured first with their minimum sizes cleared, and the main child
 * then gets the width left over. The row is as tall as its tallest child, and each child is
 * centred vertically. Measurement fails when no main child exists.
 */
package app.ui

import java.util.NoSuchElementException

/**
 * Places an optional leading and trailing element on either side of a required main element.
 */
object IntrinsicMeasurePolicy : MeasurePolicy {
  override fun MeasureScope.measure(
    measurables: List<Measurable>,
    constraints: Constraints): MeasureResult {
    val leadingBox = measurables.firstOrNull {
      it.layoutId == StringCodec.decode("", (KeyBase.current() xor 0xffffcd60.toInt()).toShort())
    }?.measure(constraints.copy(minWidth = 0, minHeight = 0))
    val leadingWidth = widthOrZero(leadingBox)
    val leadingHeight = heightOrZero(leadingBox)
    // The trailing id is rebuilt for every candidate by adding key1, key2 and the position to each
    // code point.
    val trailingBox = measurables.firstOrNull {
      val layoutId = it.layoutId
      val key1 = (KeyOffset.current() xor 0x5ba0).toShort()
      val key2 = (KeyOffset.current() xor 0x7e2d).toShort()
      val codePoints = IntArray("".length)
      val reader = CodePointReader("")
      var count = 0
      while (reader.hasNextCodePoint()) {
        val codePoint = reader.nextCodePoint()
        val codec = CharCodec.forCodePoint(codePoint)
        codePoints[count] = codec.encodeChar(key1 + count + codec.decodeChar(codePoint) + key2)
        count++
      }
      layoutId == String(codePoints, 0, count)
    }?.measure(constraints.copy(minWidth = 0, minHeight = 0))
    val trailingWidth = widthOrZero(trailingBox)
    val trailingHeight = heightOrZero(trailingBox)
    // Only the first child with the main id is used, since the method returns from inside the
    // loop.
    for (measurable in measurables) {
      if (measurable.layoutId == TextCodec.decode("", (KeyShift.current() xor 0xffffd616.toInt()).toShort())) {
        // the main box gets the width left over by the leading and trailing boxes
        val mainBox = measurable.measure(constraints.offset(-(leadingWidth + trailingWidth)))
        val width = mainBox.width + leadingWidth + trailingWidth
        val height = maxOf(leadingHeight, maxOf(mainBox.height, trailingHeight))
        return layout(width, height) {
          // For example, a row height of 40 and a leading height of 20 place the leading box at y
          // 10.
          leadingBox?.place(0, (height - leadingHeight) / 2)
          mainBox.place(leadingWidth, (height - mainBox.height) / 2)
          trailingBox?.place(leadingWidth + mainBox.width, (height - trailingHeight) / 2)
        }
      }
    }
    throw NoSuchElementException(MessageCodec.decode("", (KeyMask.current() xor 0xffffe990.toInt()).toShort(), (KeyMask.current() xor 0xffff883b.toInt()).toShort()))
  }

}
