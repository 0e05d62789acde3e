/*
 * Presents the menu's non-action items, from the presenter's offset onward, as a list that hides
 * the expanded item. Positions past that item are shifted by one. expandedIndex is refreshed on
 * construction and on each data change.
 */
package app.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;

/**
 * Adapter that maps each non-action {@link MenuItemImpl}, except the expanded one, to an
 * {@link ItemView}.
 */
public class OverflowMenuAdapter extends BaseAdapter {

  public final MenuPresenter menuPresenter;
  public int expandedIndex = -1;

  public OverflowMenuAdapter(MenuPresenter menuPresenter) {
    this.menuPresenter = menuPresenter;
    updateExpandedIndex();
  }

  @Override
  public int getCount() {
    // When an item is expanded there is one row fewer, because that item is skipped.
    int count = menuPresenter.menu.getNonActionItems().size() - menuPresenter.itemIndexOffset;
    return expandedIndex < 0 ? count : count - 1;
  }

  @Override
  public MenuItemImpl getItem(int position) {
    ArrayList<MenuItemImpl> nonActionItems = menuPresenter.menu.getNonActionItems();
    position += menuPresenter.itemIndexOffset;
    // With offset 0 and expandedIndex 2, position 2 reads item 3, so the expanded item is skipped.
    return nonActionItems.get(expandedIndex >= 0 && position >= expandedIndex ? position + 1 : position);
  }

  @Override
  public long getItemId(int position) {
    return position;
  }

  @Override
  public View getView(int position, View convertView, ViewGroup parent) {
    if (convertView == null) {
      convertView = menuPresenter.layoutInflater
          .inflate(menuPresenter.itemLayoutRes, parent, false);
    }
    ((ItemView) convertView).initialize(getItem(position), 0);
    return convertView;
  }

  @Override
  public void notifyDataSetChanged() {
    // This refreshes first so that getCount and getItem see the current expanded item when the
    // list queries again.
    updateExpandedIndex();
    super.notifyDataSetChanged();
  }

  public void updateExpandedIndex() {
    MenuItemImpl expandedItem = menuPresenter.menu.getExpandedItem();
    if (expandedItem != null) {
      ArrayList<MenuItemImpl> nonActionItems = menuPresenter.menu.getNonActionItems();
      int itemCount = nonActionItems.size();
      for (int i = 0; i < itemCount; i++) {
        if (nonActionItems.get(i) == expandedItem) {
          expandedIndex = i;
          return;
        }
      }
    }
    // This is reached when nothing is expanded or when the expanded item is not among the
    // non-action items.
    expandedIndex = -1;
  }
}
