/*
 * Captures five values and, when invoked with a Long, forwards them together with that value to
 * DispatchFunctions.dispatch. Both invoke and call go through invokeImpl, which picks a branch
 * from the id modulo a slot-derived divisor.
 */
package app.ui;

public final class BoundFunction implements SingleArgFunction {
  public final SourceRef source;
  public final TargetRef target;
  public final HolderRef holder;
  public final int key;
  public final Dispatcher dispatcher;

  public BoundFunction(SourceRef source, TargetRef target, HolderRef holder, int key, Dispatcher dispatcher) {
    this.source = source;
    this.target = target;
    this.holder = holder;
    this.key = key;
    this.dispatcher = dispatcher;
  }

  // Routes a call by its id; unknown ids yield null.
  private Object invokeImpl(int id, Object... args) {
    // Only a remainder of 1225 reaches dispatch; any other remainder returns null.
    switch (id % (0x866613cd ^ SlotStore.currentSlot())) {
      case 1225:
        {
          // The first argument must be a Long; any other type throws ClassCastException, and null
          // throws NullPointerException when it is unboxed.
          long value = (Long) args[0];
          return DispatchFunctions.dispatch(source, target, holder, key, dispatcher, value);
        }
      default:
        return null;
    }
  }

  @Override
  public final Object invoke(final Object value) {
    return invokeImpl(632310, value);
  }

  @Override
  public Object call(int id, Object... args) {
    return invokeImpl(id, args);
  }
}
