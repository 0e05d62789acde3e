/*
 * Renders one of three node kinds from a stored target and index, passing along the Composer and
 * int given to invoke.
 */
package app.ui;

public final class SwitchInvoker implements TwoArgFunction {
  public final int kind;

  public final Object target;

  public final int index;

  public SwitchInvoker(Object target, int index, int kind) {
    this.kind = kind;
    this.target = target;
    this.index = index;
  }

  @Override
  public final Object invoke(Object a, Object b) {
    return dispatch(579167, a, b);
  }

  private Object dispatch(int key, Object... args) {
    // Only remainder 1226, taken from the key modulo a SlotStore-derived divisor, renders
    // anything; any other remainder returns null.
    switch (key % (0x866613cd ^ SlotStore.nextValue())) {
      case 1226:
        Composer p1 = (Composer) args[0];
        int p2 = (Integer) args[1];
        // kind 1 treats target as a String, kind 0 as a TwoArgFunction, and any other value as a
        // NodePair. A target of the wrong type throws ClassCastException.
        switch (kind) {
          case 1:
            return PreviewHelper.createPreview((String) target, index, p1, p2);
          case 0:
            return ElementFactoryKt.buildNodeAt((TwoArgFunction) target, index, p1, p2);
        }
        return NodeRenderer.renderPair((NodePair) target, index, p1, p2);
    }
    return null;
  }

  @Override
  public Object call(int key, Object... args) {
    return dispatch(key, args);
  }
}
