/*
 * Builds, once at class load, a table from each Action18 constant's ordinal to a fixed case number
 * from 1 to 17, so a switch over Action18 can branch on stable numbers even if the enum's
 * declaration order changes.
 */
package app.ui;

/**
 * Generated map from enum ordinals to switch indices.
 *
 */
public class EnumOrdinalMap19 {

  /**
   * Sized from values() so every ordinal present at run time has a slot; an ordinal not assigned
   * below stays 0, which matches no case.
   */
  public static final int[] $SwitchMap$app$ui$Action18 = new int[Action18.values().length];

  static {
    // Each assignment sits in its own try so that a constant missing from the Action18 loaded at
    // run time throws NoSuchFieldError, which is swallowed, leaving that case unmapped while the
    // rest still fill in.
    try {
      $SwitchMap$app$ui$Action18[Action18.ON_CREATE.ordinal()] = 1;
    } catch (NoSuchFieldError __) { }
    try {
      $SwitchMap$app$ui$Action18[Action18.ON_START.ordinal()] = 2;
    } catch (NoSuchFieldError __) { }
    try {
      $SwitchMap$app$ui$Action18[Action18.WHILE_STARTED.ordinal()] = 3;
    } catch (NoSuchFieldError __) { }
    try {
      $SwitchMap$app$ui$Action18[Action18.ON_STOP.ordinal()] = 4;
    } catch (NoSuchFieldError __) { }
    try {
      $SwitchMap$app$ui$Action18[Action18.ON_DESTROY.ordinal()] = 5;
    } catch (NoSuchFieldError __) { }
    try {
      $SwitchMap$app$ui$Action18[Action18.WHILE_DESTROYED.ordinal()] = 6;
    } catch (NoSuchFieldError __) { }
    try {
      $SwitchMap$app$ui$Action18[Action18.ON_RELEASE.ordinal()] = 7;
    } catch (NoSuchFieldError __) { }
    try {
      $SwitchMap$app$ui$Action18[Action18.ON_RESUME.ordinal()] = 8;
    } catch (NoSuchFieldError __) { }
    try {
      $SwitchMap$app$ui$Action18[Action18.ON_PAUSE.ordinal()] = 9;
    } catch (NoSuchFieldError __) { }
    try {
      $SwitchMap$app$ui$Action18[Action18.WHILE_RESUMED.ordinal()] = 10;
    } catch (NoSuchFieldError __) { }
    try {
      $SwitchMap$app$ui$Action18[Action18.WHILE_PAUSED.ordinal()] = 11;
    } catch (NoSuchFieldError __) { }
    try {
      $SwitchMap$app$ui$Action18[Action18.ON_ATTACH.ordinal()] = 12;
    } catch (NoSuchFieldError __) { }
    try {
      $SwitchMap$app$ui$Action18[Action18.ON_DETACH.ordinal()] = 13;
    } catch (NoSuchFieldError __) { }
    try {
      $SwitchMap$app$ui$Action18[Action18.WHILE_ATTACHED.ordinal()] = 14;
    } catch (NoSuchFieldError __) { }
    try {
      $SwitchMap$app$ui$Action18[Action18.WHILE_DETACHED.ordinal()] = 15;
    } catch (NoSuchFieldError __) { }
    try {
      $SwitchMap$app$ui$Action18[Action18.ON_RESET.ordinal()] = 16;
    } catch (NoSuchFieldError __) { }
    try {
      $SwitchMap$app$ui$Action18[Action18.ON_ERROR.ordinal()] = 17;
    } catch (NoSuchFieldError __) { }
  }
}
