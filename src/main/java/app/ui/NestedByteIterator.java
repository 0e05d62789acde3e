/*
 * Iterates bytes across the nodes of a ConcatByteString and moves to the next node's iterator
 * whenever the current one runs out. A null current means the nodes are exhausted.
 */
package app.ui;

import java.util.NoSuchElementException;

public class NestedByteIterator extends AbstractByteIterator {
  public final ConcatByteString outer;
  public final NodeIterator nodes;
  public ByteIterator2 current;

  public NestedByteIterator(final ConcatByteString cszStr) {
    super();
    this.outer = cszStr;
    this.nodes = new NodeIterator(cszStr, null);
    this.current = nextIterator();
  }

  private ByteIterator2 nextIterator() {
    return nodes.hasNext() ? nodes.next().iterator() : null;
  }

  @Override
  public boolean hasNext() {
    return current != null;
  }

  @Override
  public byte nextByte() {
    if (current == null) {
      throw new NoSuchElementException();
    }
    final byte result = current.nextByte();
    // Advancing right after a node's last byte lets hasNext simply test current for null.
    if (!current.hasNext()) {
      current = nextIterator();
    }
    return result;
  }
}
