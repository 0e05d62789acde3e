/*
 * Builds HttpMessage parts from a payload, optionally with a header list, a name, a file name or a
 * plain value. Each public factory forwards to a private dispatch, which reduces the selector
 * modulo a number derived from SlotStore.key(). The branches call back into the public factories
 * to layer defaults.
 */
package app.ui

import kotlin.jvm.JvmStatic

class TargetFactory {
    companion object {
        @JvmStatic
        fun createNode(payload: RequestPayload?): HttpMessage? = dispatch(298937, payload) as HttpMessage?
        @JvmStatic
        fun createNodeWithParent(parent: KeyValueList?, payload: RequestPayload?): HttpMessage? = dispatch(192648, parent, payload) as HttpMessage?
        @JvmStatic
        fun createNamed(name: String?, value: String?, payload: RequestPayload?): HttpMessage? = dispatch(225866, name, value, payload) as HttpMessage?
        @JvmStatic
        fun createPair(name: String?, value: String?): HttpMessage? = dispatch(597873, name, value) as HttpMessage?

        fun dispatchCall(i: Int, vararg args: Any?): Any? = dispatch(i, *args)

        // Routes each public entry point to its branch by the selector's remainder.
        private fun dispatch(i: Int, vararg args: Any?): Any? = when (i % (0x866613CD.toInt() xor SlotStore.key())) {
  // Branch for a parent list and a payload. Both decoded keys must be absent from the parent, or
  // it throws. A null parent skips both lookups and still wraps the payload.
  1 -> {
    val parent = args[0] as KeyValueList?
    val payload = args[1] as RequestPayload?
    val existingValue: String? = if (parent != null) {
      val shift = (ShiftStore.key() xor 0x5123).toShort()
      // Decodes the lookup key one code point at a time.
      val codePoints = IntArray("".length)
      val iterator = CodePointIterator("")
      var index = 0
      while (iterator.hasNext()) {
        val codePoint = iterator.nextCodePoint()
        val codec = CharCodec.forCodePoint(codePoint)
        val value = codec.toValue(codePoint)
        // Each code point is lowered by three times the shift plus its index, then re-encoded with
        // the codec chosen for it.
        codePoints[index] = codec.fromValue(value - (shift + shift + shift + index))
        index++
      }
      // Only the first index slots are filled, so the string is cut to that count.
      parent.get(String(codePoints, 0, index))
    } else {
      null
    }
    if (existingValue == null) {
      val otherValue: String? = parent?.get(StringDecoder.decode("",
        (OffsetStore.key() xor -6357).toShort(),
        (OffsetStore.key() xor -13753).toShort()))
      // A set first key throws the decoded message further down, and a set second key throws this
      // one.
      if (otherValue != null) {
        throw IllegalArgumentException(LabelDecoder.decode("",
          (SlotStore.key() xor 0x3180).toShort(), (SlotStore.key() xor 0x1023).toShort()))
      }
      HttpMessage(parent, payload)
    } else {
      val shift = (ShiftStore.key() xor 0x1869).toShort()
      // Decodes the error message one code point at a time.
      val codePoints = IntArray("".length)
      val iterator = CodePointIterator("")
      var index = 0
      while (iterator.hasNext()) {
        val codePoint = iterator.nextCodePoint()
        val codec = CharCodec.forCodePoint(codePoint)
        // Here the offset is the shift plus the index, not the triple shift used for the lookup
        // key.
        codePoints[index] = codec.fromValue(codec.toValue(codePoint) - (shift + index))
        index++
      }
      throw IllegalArgumentException(String(codePoints, 0, index))
    }
  }
  2 -> {
    createNodeWithParent(null, args[0] as RequestPayload?)
  }
  // The plain value becomes the payload through withDefaults on the default payload, and the file
  // name is null.
  3 -> createNamed(args[0] as String?, null, RequestDefaults.withDefaults(RequestPayload.DEFAULT, args[1] as String))
  4 -> {
    val name = args[0] as String
    val fileName = args[1] as String?
    val payload = args[2] as RequestPayload?
    val key = SlotStore.key()
    val dst = StringHelper.builder(AppInitializer.decodeShifted("", (key xor 0x24A8).toShort()))
    val encoder = FormPartEncoder.Companion
    encoder.appendField(dst, name)
    // The decoded separator and the encoded file name are appended only when fileName is not null.
    if (fileName != null) {
      val shiftKey = ShiftStore.key()
      dst.append(DigestHelper.decodeOffsets("", (shiftKey xor 0x1581).toShort()))
      encoder.appendField(dst, fileName)
    }
    val fieldValue = dst.toString()
    // The assembled value goes under one decoded header name, and that list becomes the part's
    // parent.
    createNodeWithParent(HeaderBuilder().header(CacheUtils.decodeWithOffset("",
      (SlotStore.key() xor 0x78DD).toShort(),
      (SlotStore.key() xor 0x1C15).toShort()), fieldValue).build(), payload)
  }
  else -> {
    // Remainders that match no branch yield null, which the nullable factories return unchanged.
    null
  }
}
    }

}
