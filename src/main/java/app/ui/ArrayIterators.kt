package app.ui

/**
 * Iterates over the elements of the given array.
 */
public object ArrayIterators {
  @JvmStatic
  public fun <T> iterator(`object`: Array<T>): Iterator<T> = ArrayIterator(`object`)
}
