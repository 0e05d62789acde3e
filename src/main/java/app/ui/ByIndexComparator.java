/*
 * Orders results by the integer stored under their ORDER hint, smallest first.
 */
package app.ui;

import java.io.Serializable;
import java.util.Comparator;

public final class ByIndexComparator implements Comparator<Result5>, Serializable {
  public ByIndexComparator() {
  }

  public ByIndexComparator(ComparatorToken token) {
    this();
  }

  /** {@inheritDoc} */
  @Override
  public int compare(Result5 one, Result5 two) {
    // Each ORDER hint must hold an Integer, or the cast throws ClassCastException.
    return Integer.compare(
        (Integer) one.getHints().get(MetadataKey.ORDER),
        (Integer) two.getHints().get(MetadataKey.ORDER));
  }
}
