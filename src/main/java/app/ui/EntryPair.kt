/*
 * Serializes Map.Entry values with a key serializer and a value serializer, building one
 * TypeDescriptor in the constructor and returning it on every descriptor read. Every public member
 * forwards a fixed call index and its arguments to dispatchMember or, in the companion, to
 * dispatchStatic. Both reduce the index modulo a value from KeySource and switch on the remainder.
 * The instance dispatcher passes remainders it does not handle to the base class dispatch, while
 * the static one returns null. Companion branch 13 fills a builder with the key element first and
 * then the value element.
 */
package app.ui

internal class EntryPair<K, V>(
  keySerializer: TypeSerializer<K>,
  valueSerializer: TypeSerializer<V>
) : PairSerializerBase<K, V, Map.Entry<K, V>>(keySerializer, valueSerializer) {
  @JvmField
  val entryDescriptor: TypeDescriptor

  init {
    // The seed is truncated to Short, so only its low 16 bits reach the per-character shift below.
    val s = (OffsetSource.value() xor 0xffffeff3.toInt()).toShort()
    // The array is sized by char count, which bounds the number of code points because each one
    // takes at least one char.
    val codePoints = IntArray("".length)
    val reader = CodePointReader("")
    var index = 0
    while (reader.hasMore()) {
      val codePoint = reader.nextCodePoint()
      val codec = GlyphCodec.forCodePoint(codePoint)
      // Each code point is shifted down by the seed xor its position, so equal characters at
      // different positions decode differently.
      codePoints[index] = codec.fromValue(codec.toValue(codePoint) - (s.toInt() xor index))
      // Since (a and b) + (a or b) equals a + b, this is index + 1; for example, index 4 gives 0 +
      // 5 = 5.
      index = (index and 1) + (index or 1)
    }
    // Only the first index entries form the name, because surrogate pairs leave fewer code points
    // than chars.
    entryDescriptor = buildDescriptor(String(codePoints, 0, index), MapKind) {
      addEntryElementsOf(keySerializer, valueSerializer, this)
    }
  }

  companion object {
    // Selects the static member to run from the call index.
    @JvmStatic
    fun dispatchStatic(i: Int, vararg os: Any?): Any? {
      // Each handled branch assigns result, and any other remainder returns null before result is
      // read.
      val result: Unit
      when (i % (0x866613cd.toInt() xor KeySource.value())) {
        12 -> result = addEntryElements(
          os[0] as TypeSerializer<*>,
          os[1] as TypeSerializer<*>,
          os[2] as DescriptorBuilder
        )
        13 -> {
          val keySerializer = os[0] as TypeSerializer<*>
          val valueSerializer = os[1] as TypeSerializer<*>
          val builder = os[2] as DescriptorBuilder
          val keyDescriptor = keySerializer.descriptor
          val keySeed = TweakSource.value()
          // The key element is added before the value element, so the key comes first in the
          // builder's element order.
          builder.addElement(
            OffsetDecoder.decode("", ((32684.inv() and keySeed) or (keySeed.inv() and 0x7fac)).toShort()),
            keyDescriptor
          )
          val valueDescriptor = valueSerializer.descriptor
          val valueSeed = ShiftSource.value()
          builder.addElement(
            TwoKeyDecoder.decode(
              "",
              ((valueSeed or 0x32ab) and (valueSeed.inv() or 12971.inv())).toShort(),
              (ShiftSource.value() xor 0x407b).toShort()
            ),
            valueDescriptor
          )
          result = Unit
        }
        else -> return null
      }
      return result
    }

    @JvmStatic
    fun addEntryElements(
      keySerializer: TypeSerializer<*>,
      valueSerializer: TypeSerializer<*>,
      builder: DescriptorBuilder
    ): Unit = dispatchStatic(338806, keySerializer, valueSerializer, builder) as Unit

    @JvmStatic
    fun addEntryElementsOf(
      keySerializer: TypeSerializer<*>,
      valueSerializer: TypeSerializer<*>,
      builder: DescriptorBuilder
    ): Unit = dispatchStatic(438450, keySerializer, valueSerializer, builder) as Unit
  }

  // Selects the member to run from the call index.
  private fun dispatchMember(i: Int, vararg os: Any?): Any? {
    val index = i % (0x866613cd.toInt() xor KeySource.value())
    val o: Any?
    when (index) {
      1 -> o = keyOf(os[0] as Map.Entry<K, V>)
      3 -> o = valueOf(os[0] as Map.Entry<K, V>)
      5 -> o = toResult(os[0] as K, os[1] as V)
      // Branches 6 and 7 read the key or value straight from the entry without the typed casts
      // used by branches 1 and 3.
      6 -> o = (os[0] as Map.Entry<*, *>).key
      7 -> o = (os[0] as Map.Entry<*, *>).value
      8 -> {
        val key = os[0]
        val value = os[1]
        // Builds the pair from untyped arguments, so no check ties them to K or V.
        o = KeyValueEntry(key, value)
      }
      // Returns the descriptor built once in init rather than building a new one.
      4681 -> o = entryDescriptor
      else -> return super.dispatch(index, *os)
    }
    return o
  }

  override fun valueOf(entry: Map.Entry<K, V>): V = dispatchMember(132867, entry) as V

  override fun keyOf(entry: Map.Entry<K, V>): K = dispatchMember(445087, entry) as K

  override val descriptor: TypeDescriptor
    get() = dispatchMember(164113) as TypeDescriptor

  override fun toResult(key: K, value: V): Map.Entry<K, V> =
    dispatchMember(312229, key, value) as Map.Entry<K, V>

  override fun dispatch(i: Int, vararg os: Any?): Any? = dispatchMember(i, *os)
}
