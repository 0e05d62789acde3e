/*
 * Wraps chip settings fixed at construction as a two-argument callable. invoke routes a fixed id
 * through dispatch, whose handled case passes every field, the composer and the changed flags to
 * ChipKt.createChipWithLabels; invokeWith exposes the same dispatch for any id.
 */
package app.ui;

import java.util.List;

public final class ChipFunction implements BinaryFunction2 {
  public final boolean enabled;

  public final String title;

  public final String subtitle;

  public final String caption;

  public final List labels;

  public final int size;

  public ChipFunction(boolean enabled, String title, String subtitle, String caption, List labels,
      int size) {
    this.enabled = enabled;
    this.title = title;
    this.subtitle = subtitle;
    this.caption = caption;
    this.labels = labels;
    this.size = size;
  }

  @Override
  public final Object invoke(Object p1, Object p2) {
    return dispatch(0x1ebd, p1, p2);
  }

  private Object dispatch(int id, Object... args) {
    // The case comes from the remainder of id against a divisor mixed with SlotStore.nextValue();
    // any other remainder returns null.
    switch(id % (0x866613cd^SlotStore.nextValue())) {
      case 0x4ca:  {
        Object composer = args[0];
        Object changed = args[1];
        return ChipKt.createChipWithLabels(enabled, title, subtitle, caption, labels, size, (Composer)composer, ((Integer)changed).intValue());
      }
      default:  {
        return null;
      }
    }
  }

  @Override
  public Object invokeWith(int id, Object... args) {
    return dispatch(id, args);
  }
}
