/*
 * Holds one process-wide, mutable static zoom value that starts at zero.
 */
package app.ui;

public class CaptureDefaults2 {
  public static double zoom = 0.0D;
}
