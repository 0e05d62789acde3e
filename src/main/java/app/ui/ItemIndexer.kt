/*
 * Declares lookup both ways: item by position, and position by key.
 */
package app.ui

public interface ItemIndexer {

  fun getItem(index: Int): Any?

  fun indexOf(key: Any?): Int

  companion object
}
