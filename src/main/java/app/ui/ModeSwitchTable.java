/*
 * Builds an array once, at class load, that gives each of the six Mode constants a label from 1 to
 * 6 by ordinal, so a switch can branch on fixed labels instead of ordinals.
 */
package app.ui;

/** Maps {@link Mode} constants to the case labels of a switch over them. */
public class ModeSwitchTable {
  public static final int[] $SwitchMap$app$ui$Mode = new int[Mode.values().length];

  static {
    try {
      // Each store is guarded on its own, so a constant that is absent at run time raises
      // NoSuchFieldError and leaves only its own slot at 0.
      $SwitchMap$app$ui$Mode[Mode.FIRST.ordinal()] = 1;
    } catch (NoSuchFieldError e) {}
    try {
      $SwitchMap$app$ui$Mode[Mode.SECOND.ordinal()] = 2;
    } catch (NoSuchFieldError e) {}
    try {
      $SwitchMap$app$ui$Mode[Mode.THIRD.ordinal()] = 3;
    } catch (NoSuchFieldError e) {}
    try {
      $SwitchMap$app$ui$Mode[Mode.FOURTH.ordinal()] = 4;
    } catch (NoSuchFieldError e) {}
    try {
      $SwitchMap$app$ui$Mode[Mode.FIFTH.ordinal()] = 5;
    } catch (NoSuchFieldError e) {}
    try {
      $SwitchMap$app$ui$Mode[Mode.SIXTH.ordinal()] = 6;
    } catch (NoSuchFieldError e) {}
  }
}
