/*
 * Gives fallbacks for EdgeEffect calls that older platforms may lack, catching any Throwable and
 * returning a default or making the older call instead.
 */
package app.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EdgeEffect;

// Each call falls back to the older EdgeEffect API when the newer one fails.
public class EdgeEffectCompat2 {
   public static float getDistanceCompat(EdgeEffect effect) {
      try {
         return effect.getDistance();
      } catch (Throwable e) {
         // A failed query reports no stretch.
         return 0.0F;
      }
   }

   public static EdgeEffect createEdgeEffect(Context context, AttributeSet attrs) {
      try {
         return new EdgeEffect(context, attrs);
      } catch (Throwable e) {
         // Without attribute support the effect is built from the context alone.
         return new EdgeEffect(context);
      }
   }

   public static float onPullCompat(EdgeEffect effect, float deltaDistance, float displacement) {
      try {
         return effect.onPullDistance(deltaDistance, displacement);
      } catch (Throwable e) {
         // The older onPull returns nothing, so 0 is reported as the distance consumed.
         effect.onPull(deltaDistance, displacement);
         return 0.0F;
      }
   }
}
