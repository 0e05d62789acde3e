/*
 * Node built with a null base argument whose text content is recomputed on each call from
 * OffsetTable's current value.
 */
package app.ui

class TextNode7 : AbstractNode(null) {

  override fun getTextContent(): String? {
    val seed = OffsetTable.value()
    return FieldNameDecoder.decode("", ((-19926).inv() and seed or (seed.inv() and 0x4dd5.inv())).toShort())
  }

  companion object {
    const val ZERO = 0
  }
}
