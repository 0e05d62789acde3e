/*
 * Each invoke returns an iterator over a primitive array, choosing the ArrayIterators method by
 * the kind code.
 */
package app.ui;

import java.util.Iterator;

public final class ArrayIteratorFactory implements ValueProducer {
  public final int kind; // 0: int, 1: long, 2: byte, otherwise short
  public final Object array;

  public ArrayIteratorFactory(Object array, int kind) {
    this.kind = kind;
    this.array = array;
  }

  @Override
  public final Object invoke() {
    Iterator iterator;
    switch (kind) {
      case 0:
        iterator = ArrayIterators.forInts((int[]) array);
        break;
      case 1:
        iterator = ArrayIterators.forLongs((long[]) array);
        break;
      case 2:
        iterator = ArrayIterators.forBytes((byte[]) array);
        break;
      // Kinds other than 0, 1 or 2 mean short. An array that does not match its kind throws
      // ClassCastException at invoke, not at construction.
      default:
        iterator = ArrayIterators.forShorts((short[]) array);
        break;
    }
    return iterator;
  }
}
