/*
 * Holds a fixed set of layout arguments and hands them to ContentLayout.build, together with a
 * composer and an integer supplied at call time. Every call goes through dispatch, which picks a
 * branch from a slot number. invoke passes its own fixed slot, while invokeVarargs lets the caller
 * supply one.
 */
package app.ui;

import java.util.List;

public final class BoundInvoker2 implements BinaryFunction2 {
  public final List items;
  public final float factor;
  public final boolean flag;
  public final Modifier modifier;
  public final int offset;
  public final int limit;
  public final SingleArgFunction primary;
  public final SingleArgFunction secondary;
  public final SingleArgFunction tertiary;
  public final int startIndex;
  public final int span;

  public BoundInvoker2(List items, float factor, boolean flag, Modifier modifier, int offset, int limit, SingleArgFunction primary, SingleArgFunction secondary, SingleArgFunction tertiary, int startIndex, int span) {
    this.items = items;
    this.factor = factor;
    this.flag = flag;
    this.modifier = modifier;
    this.offset = offset;
    this.limit = limit;
    this.primary = primary;
    this.secondary = secondary;
    this.tertiary = tertiary;
    this.startIndex = startIndex;
    this.span = span;
  }

  @Override
  public final Object invoke(Object first, Object second) {
    return dispatch(61013, first
, second
);
  }
private Object dispatch(int slot, Object... args) {
    // The branch depends on the slot's remainder against a value mixed from
    // SlotStore.currentSlot(). A slot that does not land on the one handled case returns null
    // instead of building.
    switch (slot % (0x866613cd ^ SlotStore.currentSlot())) {
      case 1226: {
        Composer composer = (Composer) args[0];
        int value = (Integer) args[1];
        return ContentLayout.build(items, factor, flag, modifier, offset, limit, primary, secondary, tertiary, startIndex, span, composer, value);
      }
      default:
        return null;
    }
  }
  @Override
  public Object invokeVarargs(int slot, Object... args) {
    return dispatch(slot, args);
  }
}
