/*
 * Creates items by passing the layout position to ItemHolder.create.
 */
package app.ui;

public class ItemFactory6 implements ItemProvider2<ItemHolder> {
  @Override
  public ItemHolder createItem(int layoutPosition) {
    return ItemHolder.create(layoutPosition);
  }
}
