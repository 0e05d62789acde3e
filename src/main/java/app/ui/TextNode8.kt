/*
 * DOM node proxy whose text content is rebuilt on every read from two fresh RandomSource2 values
 * handed to CryptoUtils.decodeString.
 */
package app.ui

class TextNode8 : DomNodeProxy(NodeConstants.DEFAULT_TYPE) {
  override fun getTextContent(): String {
      val key = RandomSource2.nextInt()
      val rotationKey = RandomSource2.nextInt()
      val offset = (27523.inv() and key) or (key.inv() and 0x6b83)
      val rotation = (rotationKey or 0x0D68) and (rotationKey.inv() or 3432.inv())
      return CryptoUtils.decodeString("", offset.toShort(), rotation.toShort())
  }

    companion object {
        const val DEFAULT: Int = 0
    }
}
