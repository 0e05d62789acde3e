/*
 * Reads a Shape's element descriptors in order and does not support removal.
 */
package app.ui

private class IndexedIterator(val owner: Shape) : MutableIterator<Any?> {

  private var index = owner.size()

  override fun hasNext() = index > 0

  /**
   * With size 3, index runs 3, 2, 1, so the positions read are 0, 1, 2.
   */
  override fun next(): Any? = owner.getElementDescriptor(owner.size() - index--)

  override fun remove(): Unit = throw UnsupportedOperationException("")
}
