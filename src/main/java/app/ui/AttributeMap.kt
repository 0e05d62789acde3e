/*
 * Answers a lookup for one specific attribute name with a new TextNode7 and returns null for any
 * other name.
 */
package app.ui

import org.w3c.dom.Node

class AttributeMap : NamedNodeMapImpl() {
  override fun getNamedItem(name: String?) : Node? {
    if (OrderIdCacheProvider.equals(name, ChecksumValidator7.decode("", (SaltSource.value() xor 0x62dc).toShort()))) {
      return TextNode7()
    }
    return null
  }
}
