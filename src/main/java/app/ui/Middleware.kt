/*
 * Holds a reducer function and hands it on: createFactory builds a new NodeFactory3 around it,
 * install assigns it to an existing factory, and bindTo sets a label on the target and then draws
 * a property name with the reducer on the target's canvas. The label, the property name and the
 * toString prefix are each rebuilt from a stored string by shifting its code points with keys
 * derived from seed values.
 */
package app.ui

data class Middleware(
  val reducer: (Constraints, IconSource, SpacingUtils) -> Dimensions
) : AbstractKeyedHolder<NodeFactory3>() {

  override fun toString(): String {
    // Decodes the stored prefix code point by code point.
    val key = (TextSeed.seed() xor 0xfffffdd1.toInt()).toShort()
    val codePoints = IntArray("".length)
    val cursor = CodePointCursor("")
    var i = 0
    while (cursor.hasNext()) {
      val codePoint = cursor.next()
      val shifter = CodePointShifter.of(codePoint)
      // The offset adds both the key and the position, so the same input character gives different
      // output at different positions.
      codePoints[i] = shifter.toCodePoint(key + i + shifter.toValue(codePoint))
      i++
    }
    val prefix = String(codePoints, 0, i)
    // The result is the prefix, then the reducer's string form, then a closing parenthesis.
    return StringBuilder(prefix).append(reducer).append(')').toString()
  }

  override fun bindTo(target: TransitionHolder2) {
    // Decodes the stored label code point by code point.
    val labelKey = (LabelSeed.seed() xor 0xffffa97a.toInt()).toShort()
    val labelStep = (LabelSeed.seed() xor 0xffffbd19.toInt()).toShort()
    val labelCodePoints = IntArray("".length)
    val labelCursor = CodePointCursor("")
    var i = 0
    while (labelCursor.hasNext()) {
      val codePoint = labelCursor.next()
      val shifter = CodePointShifter.of(codePoint)
      // The position times the step, xored with the key, gives a separate offset for each
      // position.
      labelCodePoints[i] = shifter.toCodePoint(((i * labelStep) xor labelKey.toInt()) + shifter.toValue(codePoint))
      i++
    }
    target.setLabel(String(labelCodePoints, 0, i))
    val canvas = target.canvas
    // Decodes the stored property name code point by code point.
    val propertyKey = (PropertySeed.seed() xor 0xfffff4d5.toInt()).toShort()
    val propertyOffset = (PropertySeed.seed() xor 0xffffb331.toInt()).toShort()
    val propertyCodePoints = IntArray("".length)
    val propertyCursor = CodePointCursor("")
    var j = 0
    while (propertyCursor.hasNext()) {
      val codePoint = propertyCursor.next()
      val shifter = CodePointShifter.of(codePoint)
      // Unlike the other two loops, this one subtracts the key, the position and a second fixed
      // offset.
      propertyCodePoints[j] = shifter.toCodePoint(shifter.toValue(codePoint) - (propertyKey + j) - propertyOffset)
      j++
    }
    canvas.draw(String(propertyCodePoints, 0, j), reducer)
  }

  override fun createFactory(): NodeFactory3 = NodeFactory3(reducer)

  override fun install(factory: NodeFactory3) {
    factory.factory = reducer
  }
}
