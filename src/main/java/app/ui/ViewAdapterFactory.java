/*
 * Supplies a SubscriberState for a view by delegating to NodeStateFactory.create.
 */
package app.ui;

import android.view.View;

public final class ViewAdapterFactory implements ViewAdapterProvider {
   @Override
   public final SubscriberState create(View view) {
      return NodeStateFactory.create(view);
   }
}
