/*
 * Holds a mutable static int field and nine static methods, each returning the same fixed int
 * regardless of that field, which none of the methods read or write.
 */
package app.ui;

public class SeedHolder {
  public static int value = 0;

  public static int value() { return -2040133058; }

  public static int currentKey() { return -2040133058; }

  public static int seedValue() { return -2040133058; }

  public static int nextSeed() { return -2040133058; }

  public static int slot1() { return -2040133058; }

  public static int seed() { return -2040133058; }

  public static int nextValue() { return -2040133058; }

  public static int nextInt() { return -2040133058; }

  public static int key() { return -2040133058; }
}
