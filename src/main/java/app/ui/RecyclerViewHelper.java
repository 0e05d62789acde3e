/*
 * Accessibility delegate for a RecyclerView that keeps the delegate its base class supplies and
 * hands out a DelegateImpl bound to this helper instead.
 */
package app.ui;

import androidx.recyclerview.widget.RecyclerView;

@Deprecated
public class RecyclerViewHelper extends BaseDelegate {
   public final RecyclerView recyclerView;
   public final AccessibilityDelegateBase superDelegate;
   public final AccessibilityDelegateBase defaultDelegate;

   public RecyclerViewHelper(RecyclerView recyclerView) {
      super(recyclerView);
      // An explicit super call runs BaseDelegate's version, not the override below.
      this.superDelegate = super.getItemDelegate();
      this.defaultDelegate = new DelegateImpl(this);
      this.recyclerView = recyclerView;
   }

   @Override
   public AccessibilityDelegateBase getItemDelegate() {
      return this.defaultDelegate;
   }
}
