/*
 * Holds an optional tint list and blend mode, each with a flag saying whether it has been set.
 */
package app.ui;

import android.content.res.ColorStateList;
import android.graphics.PorterDuff;

public class TintState {
   public boolean hasTintList;
   public boolean hasTintMode;
   public ColorStateList tintList;
   public PorterDuff.Mode tintMode;

   public void reset() {
      this.tintList = null;
      this.hasTintMode = false;
      this.tintMode = null;
      this.hasTintList = false;
   }
}
