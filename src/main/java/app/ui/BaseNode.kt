/*
 * Keeps a normalized attribute set that holds two JSON array nodes under keys rebuilt at
 * construction, and fills the first array with one text node per constructor value. The extra
 * property is a NamedProperty bound to this node, and its key is rebuilt from shifted code points.
 */
package app.ui

abstract class BaseNode internal constructor(vararg values: AnchorSet) {

  val attributes: AttributeSet2 = AttributeSet2(CharArray(0)).apply { normalize() }
  private val parts: JsonArrayNode = JsonArrayNode(CharArray(0))
  val label: JsonArrayNode = JsonArrayNode(CharArray(0))
  /**
   * The key shifts each code point down by start plus its position and then up by offset, so with
   * start 3 and offset 1 the code point at position 2 drops by 4.
   */
  var extra: LabelType by property(LabelType.B.code(), run {
    val start = (ShiftSource.value() xor 0xfffffdd4.toInt()).toShort()
    val offset = (ShiftSource.value() xor 0xffffba54.toInt()).toShort()
    val codes = IntArray("".length)
    val reader = CodePointReader("")
    var length = 0
    while (reader.hasMore()) {
      val code = reader.nextCodePoint()
      val codec = GlyphCodec.forCodePoint(code)
      codes[length] = codec.encode(codec.decode(code) - (start + length) + offset)
      length++
    }
    String(codes, 0, length)
  })

  fun <E : Named2> property(value: E, key: String? = null): ObservableProperty<E> {
    return NamedProperty(value, key, this)
  }

  /**
   * Runs after the property initializers, so attributes, parts and label already exist when it
   * stores them.
   */
  init {
    val partsKey = (OffsetSource.value() xor 0x7010).toShort()
    val partsCodes = IntArray("".length)
    val partsReader = CodePointReader("")
    var partsLength = 0
    while (partsReader.hasMore()) {
      val code = partsReader.nextCodePoint()
      val codec = GlyphCodec.forCodePoint(code)
      partsCodes[partsLength] = codec.encode(codec.decode(code) - (partsKey + partsLength))
      partsLength++
    }
    attributes.put(String(partsCodes, 0, partsLength), parts)
    attributes.put(TextRotator.decode("", (PadSource.value() xor 0xffffc9a4.toInt()).toShort()), label)
    // Each value's describe() text becomes a TextNode2 whose end is the last index, inclusive:
    // five characters give start 0 and end 4, and empty text gives end -1.
    values.forEach {
      val str = it.describe().toString().toCharArray()
      val text = TextNode2(str)
      text.start = 0
      text.end = str.size - 1L
      parts.append(text)
    }
  }
}
