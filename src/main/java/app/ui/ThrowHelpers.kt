/*
 * Throws IllegalStateException and IndexOutOfBoundsException with messages built at throw time
 * from code points shifted by keyed seeds. It also builds ListWrapper lists of a given size from
 * an index function. The raise and verify helpers only forward to the methods that do the work.
 */
package app.ui

internal object ThrowHelpers {
  /**
   * Allocated once with the object, so getMarker returns the same instance on every call.
   */
  internal val MARKER: kotlin.Any = kotlin.Any()

  /**
   * The message comes from CryptoUtil.decode with Seeds.seed() XORed with a constant, and is
   * computed only when this is called.
   */
  internal fun failIllegalState(): kotlin.Nothing = throw IllegalStateException(CryptoUtil.decode("", (Seeds.seed() xor 0xffffe830.toInt()).toShort()))

  internal fun verifyIndex(i: kotlin.Int, length: kotlin.Int) {
    app.ui.ThrowHelpers.checkIndex(i, length)
  }

  internal fun failWithMessage(): kotlin.Nothing {
    val s = (app.ui.StateKeySource.seed() xor 0xfffff69b.toInt()).toShort()
    val codePoints = kotlin.IntArray("".length)
    val reader = app.ui.CodePointReader("")
    var count = 0
    while (reader.hasNext()) {
      val codePoint = reader.next()
      val codec = app.ui.CharCodec.forCodePoint(codePoint)
      // Each code point is lowered by twice the key plus its index in the string.
      codePoints[count] = codec.fromValue(codec.toValue(codePoint) - (s + s + count))
      count++
    }
    throw IllegalStateException(String(codePoints, 0, count))
  }

  internal fun checkIndex(i: kotlin.Int, length: kotlin.Int) {
    // Valid indices run from 0 to length - 1. For length 3, the values 0, 1 and 2 pass, while -1
    // and 3 throw.
    if (i < 0 || i >= length) {
      val s = (app.ui.IndexKeySource.seed() xor 0x2f90).toShort()
      val codePoints = kotlin.IntArray("".length)
      val reader = app.ui.CodePointReader("")
      var count = 0
      while (reader.hasNext()) {
        val codePoint = reader.next()
        val codec = app.ui.CharCodec.forCodePoint(codePoint)
        codePoints[count] = codec.fromValue(s + s + count + codec.toValue(codePoint))
        count++
      }
      // The message is assembled as a prefix, the offending index, a separator, the length and a
      // closing parenthesis.
      val builder = StringBuilder(String(codePoints, 0, count)).append(i)
      val s2 = (app.ui.BoundsKeySource.seed() xor 0xffff8eee.toInt()).toShort()
      val s3 = (app.ui.BoundsKeySource.seed() xor 0xffffea33.toInt()).toShort()
      val separatorPoints = kotlin.IntArray("".length)
      val separatorReader = app.ui.CodePointReader("")
      var separatorCount = 0
      while (separatorReader.hasNext()) {
        val codePoint = separatorReader.next()
        val codec = app.ui.CharCodec.forCodePoint(codePoint)
        // The separator uses a different seed source, and both of its keys are added to each code
        // point along with its index.
        separatorPoints[separatorCount] = codec.fromValue(s2 + separatorCount + codec.toValue(codePoint) + s3)
        separatorCount++
      }
      throw IndexOutOfBoundsException(builder.append(String(separatorPoints, 0, separatorCount)).append(length).append(')').toString())
    }
  }

  /**
   * Size 0 returns an empty ListWrapper without touching ListFactory. Otherwise init runs once per
   * index, in order from 0, and the built list is wrapped. A negative size builds an empty list
   * through the factory.
   */
  internal fun <T> listOfSize(size: kotlin.Int, init: kotlin.Function1<kotlin.Int, T>): app.ui.ListWrapper<T> = when (size) {
    0 -> app.ui.ListWrapper<T>()
    else -> {
      val list = app.ui.ListFactory.getInstance().newBuilder()
      for (i in 0 until size) {
        list.add(init.invoke(i))
      }
      ListWrapper(list.build())
    }
  }

  internal fun raiseMessage(): kotlin.Nothing = app.ui.ThrowHelpers.failWithMessage()

  internal fun raiseIllegalState(): kotlin.Nothing = app.ui.ThrowHelpers.failIllegalState()

  internal fun getMarker(): kotlin.Any = MARKER
}
