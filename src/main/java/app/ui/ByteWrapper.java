/*
 * Holds one public mutable byte and gives its decimal text through toString, which goes through a
 * keyed dispatch method.
 */
package app.ui;

import java.io.Serializable;

public final class ByteWrapper implements Serializable {
   public byte b;

   private Object dispatch(int key, Object... args) {
      // The branch depends on key modulo a divisor computed at runtime from SlotStore.key(), and
      // any key that matches no case yields null, which toString would then return.
      switch (key % (0x866613cd ^ SlotStore.key())) {
         case 2353:
            return String.valueOf(this.b);
         default:
            return null;
      }
   }

   @Override
   public String toString() {
      return (String) this.dispatch(341146);
   }

   public Object invokeById(int key, Object... args) {
      return this.dispatch(key, args);
   }
}
