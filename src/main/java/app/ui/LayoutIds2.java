/*
 * Layout resource ids held as public static non-final ints, so any code can reassign them.
 */
package app.ui;

public final class LayoutIds2 {
  public static int LAYOUT_HEADER = 2131558590;
  public static int LAYOUT_FOOTER = 2131558440;
  public static int LAYOUT_DIALOG = 2131558587;
  public static int LAYOUT_PANEL = 2131558585;
  public static int LAYOUT_ITEM = 2131558586;
  public static int LAYOUT_CELL = 2131558589;
  public static int LAYOUT_ROW = 2131558588;
}
