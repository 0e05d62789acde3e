/*
 * Immutable bundle of eighteen settings values, captured in the constructor, that acts as a
 * two-argument function. invoke forwards its composer and int arguments to call. The handled case
 * in call passes every stored field plus those two arguments to ContentLayout.create and returns
 * the result.
 */
package app.ui;

import java.util.List;

final public class SettingsSnapshot implements BinaryFunction2 {
  public final boolean enabled;
  public final String title;
  public final List entries;
  public final SingleArgFunction startValue;
  public final SingleArgFunction first;
  public final SingleArgFunction endValue;
  public final boolean visible;
  public final List items;
  public final SingleArgFunction onClick;
  public final String name;
  public final List children;
  public final List targets;
  public final SingleArgFunction offset;
  public final Modifier modifier;
  public final Color2 mode;
  public final int width;
  public final int height;
  public final int depth;
  /**
   * Stores the references exactly as given; the lists and functions are not copied here, so later
   * changes to them show through.
   */
  public SettingsSnapshot(boolean enabled, String title, List entries, SingleArgFunction startValue, SingleArgFunction first, SingleArgFunction endValue, boolean visible, List items, SingleArgFunction onClick, String name, List children, List targets, SingleArgFunction offset, Modifier modifier, Color2 mode, int width, int height, int depth) {
    this.enabled = enabled;
    this.title = title;
    this.entries = entries;
    this.startValue = startValue;
    this.first = first;
    this.endValue = endValue;
    this.visible = visible;
    this.items = items;
    this.onClick = onClick;
    this.name = name;
    this.children = children;
    this.targets = targets;
    this.offset = offset;
    this.modifier = modifier;
    this.mode = mode;
    this.width = width;
    this.height = height;
    this.depth = depth;
  }

  @Override
  public Object call(int slot, Object... args) {
    // The slot is reduced modulo a value computed from Slots.count(), and only remainder 1226 is
    // handled; any other remainder returns null.
    switch (slot % (0x866613cd ^ Slots.count())) {
      case 1226: {
        Object composerObj = args[0], intVal = args[1];
        Composer composer = (Composer) composerObj;
        // args[1] must be an Integer and args[0] a Composer, or the casts throw
        // ClassCastException.
        int encryptionMode = ((Integer) intVal).intValue();
        return ContentLayout.create(this.enabled, this.title, this.entries, this.startValue, this.first, this.endValue, this.visible, this.items, this.onClick, this.name, this.children, this.targets, this.offset, this.modifier, this.mode, this.width, this.height, this.depth, composer, encryptionMode);
      }
    }
    return null;
  }



  @Override
  public final Object invoke(Object composerObj, Object intVal) {
    // Uses a fixed slot number, so the outcome depends on which case that slot reaches after the
    // reduction in call.
    return this.call(539309, composerObj, intVal);
  }


}
