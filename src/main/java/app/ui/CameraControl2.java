/*
 * Declares the operations of a camera controller: size listener registration, display rotations,
 * grouped lens selectors, a retry count and an integer mode taken from the three MODE constants.
 */
package app.ui;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.List;

public interface CameraControl2 {
   int MODE_IDLE = 0;
   int MODE_ACTIVE = 1;
   int MODE_PAUSED = 2;

   void shutdown();

   void updateRotations(List<DisplayRotation> rotations);

   List<List<LensSelector>> getLenses();

   String describe(String name);

   int getRetryCount();

   void addListener(SizeListener listener);

   void setMode(int mode);

   List<DisplayRotation> getRotations();

   void removeListener(SizeListener listener);

   /**
    * Source-retention marker kept only by the compiler, so it has no effect at run time.
    */
   @Retention(RetentionPolicy.SOURCE)
   @interface CameraOperatingMode {
   }
}
