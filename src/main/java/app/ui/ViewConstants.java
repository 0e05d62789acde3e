/*
 * Holds one shared constant, MAX_COUNT, set to 512.
 */
package app.ui;

public final class ViewConstants {
  public static final int MAX_COUNT = 512;
}
