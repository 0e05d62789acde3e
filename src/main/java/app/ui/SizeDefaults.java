/*
 * Returns a MeasureSpecLike built by create from the fixed values 256 and 35.
 */
package app.ui;

public final class SizeDefaults {
  public static MeasureSpecLike getDefault() {
    return MeasureSpecLike.create(256, 35);
  }
}
