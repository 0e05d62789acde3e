package app.ui;

/**
 * Holds one static int shared by every caller.
 */
public class SeedHolder {
  public static int value = 0;
}
