/*
 * Resources wrapper that holds its Context only through a weak reference. It routes drawable
 * loading through the DrawableManager singleton while that Context is still reachable.
 */
package app.ui;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;

import java.lang.ref.WeakReference;

public class WeakResources extends ResourcesBase {
   public final WeakReference<Context> contextRef;
   public static final int DEFAULT_SIZE = 20;
   /**
    * Static flag shared by every instance; setEnabled and isEnabled write and read it without
    * synchronization.
    */
   public static boolean enabled;

   public WeakResources(Context ctx, Resources base) {
      super(base);
      this.contextRef = new WeakReference<>(ctx);
   }

   public static boolean checkEnabled() {
      isEnabled();
      return false;
   }

   public static void setEnabled(boolean enabled) {
      WeakResources.enabled = enabled;
   }

   public static boolean isEnabled() {
      return enabled;
   }

   @Override
   public Drawable getDrawable(int id) {
      Context ctx = (Context)this.contextRef.get();
      // Once the Context has been collected, falls back to loadDrawable on this object instead of
      // the manager.
      return ctx != null ? DrawableManager.getInstance().getDrawable(ctx, this, id) : this.loadDrawable(id);
   }
}
