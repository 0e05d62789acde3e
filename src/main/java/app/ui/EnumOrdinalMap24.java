/*
 * Builds a StateKind-ordinal table at class load: PRIMARY maps to 1, SECONDARY to 2, and all
 * others stay 0. A NoSuchFieldError for a missing constant is caught, leaving its slot at 0.
 */
package app.ui;

// Maps StateKind ordinals to switch case labels.
public class EnumOrdinalMap24 {

  public static final int[] STATE_KIND_CASES = new int[StateKind.values().length];

  static {
    try {
      STATE_KIND_CASES[StateKind.PRIMARY.ordinal()] = 1;
    } catch (NoSuchFieldError e) {}
    try {
      STATE_KIND_CASES[StateKind.SECONDARY.ordinal()] = 2;
    } catch (NoSuchFieldError e) {}
  }
}
