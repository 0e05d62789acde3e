/*
 * Holds one mutable static int, value, starting at 0 and shared process-wide.
 */
package app.ui;

public class ViewIds4 {
  public static int value = 0;
}
