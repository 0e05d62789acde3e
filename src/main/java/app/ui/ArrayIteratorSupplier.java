/*
 * Wraps an array of one of several element kinds, or an Iterable, and returns an iterator over it
 * when produce is given the matching call id. invoke is the no-argument entry point and passes a
 * fixed id.
 */
package app.ui;

import java.util.Iterator;

public final class ArrayIteratorSupplier implements ValueProducer {

  /**
   * Held as Object so one field can cover every array kind; type decides which cast getIterator
   * applies.
   */
  public final Object array;

  public final int type;

  public ArrayIteratorSupplier(Object array, int type) {
    this.type = type;
    this.array = array;
  }

  @Override
  public Object produce(int callId, Object... extras) {
    // Only a remainder of 1224 yields the iterator; any other remainder returns null.
    switch (callId % (0x866613cd ^ MaskProvider.mask())) {
      case 1224:
        return getIterator();
      default:
        return null;
    }
  }

  // Picks the iterator matching the element type of the wrapped array.
  private Iterator<?> getIterator() {
    // If the type code disagrees with the real class of array, the cast fails with
    // ClassCastException.
    switch (type) {
      case 0:
        return ArrayUtils2.iterator((Object[]) array);
      case 1:
        return ArrayUtils2.iterator((int[]) array);
      case 2:
        return ArrayUtils2.iterator((double[]) array);
      case 3:
        return ArrayUtils2.iterator((char[]) array);
      case 4:
        return ArrayUtils2.iterator((short[]) array);
      case 5:
        return ArrayUtils2.iterator((float[]) array);
      case 6:
        return ArrayUtils2.iterator((boolean[]) array);
      case 7:
        return ArrayUtils2.iterator((long[]) array);
      case 8:
        return ArrayUtils2.iterator((byte[]) array);
      // Codes outside 0 to 8 treat the wrapped object as an Iterable.
      default:
        return ListUtils3.iterator((Iterable<?>) array);
    }
  }

  @Override
  public final Object invoke() {
    return produce(439662, new Object[0]);
  }
}
