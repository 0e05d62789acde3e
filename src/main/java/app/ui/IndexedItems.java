/*
 * Pairs a CameraFrame source with an index; create returns the IndexedItemsImpl implementation.
 */
package app.ui;

public abstract class IndexedItems {
  public static IndexedItems create(Source2<CameraFrame> items, int index) {
    return new IndexedItemsImpl(items, index);
  }

  public abstract Source2<CameraFrame> getItems();

  public abstract int getIndex();
}
