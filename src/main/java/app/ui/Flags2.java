/*
 * Marker20 implementation whose flag check always reports false.
 */
package app.ui;

public class Flags2 implements Marker20 {
   public static boolean isFlagSet() {
      return false;
   }
}
