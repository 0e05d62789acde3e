/*
 * A list of ListEntry items that can be cleared, filled in bulk, pruned one at a time, and matched
 * against a LensSelector.
 */
package app.ui;

import java.util.List;

public interface ConfigurableList extends ItemResolver {

   void clear();

   void addAll(ListEntry... entries);

   @Override
   boolean matches(LensSelector selector);

   boolean remove(ListEntry entry);

   @Override
   List getItems();
}
