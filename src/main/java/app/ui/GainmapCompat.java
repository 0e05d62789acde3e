/*
 * Static helper that reports whether a Bitmap carries a gain map.
 */
package app.ui;

import android.graphics.Bitmap;

public class GainmapCompat {
   public static boolean hasGainmap(Bitmap bitmap) {
      return bitmap.hasGainmap();
   }
}
