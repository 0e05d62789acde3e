/*
 * Holds one int and, when invoked with an Integer, returns ListUtils3.select of the stored value
 * and that argument. invoke and call share invokeImpl's id routing.
 */
package app.ui;

public final class IntArgFunction implements SingleArgFunction {
  public final int value;

  public IntArgFunction(int value) {
    this.value = value;
  }

  // Routes a call by its id; unknown ids yield null.
  private Object invokeImpl(int id, Object... args) {
    switch (id % (0x866613cd ^ SlotStore.currentSlot())) {
      case 1225:
        {
          // Any argument that is not an Integer throws.
          int arg = (Integer) args[0];
          return ListUtils3.select(value, arg);
        }
      default:
        return null;
    }
  }

  @Override
  public final Object invoke(final Object value) {
    return invokeImpl(87584, value);
  }

  @Override
  public Object call(int id, Object... args) {
    return invokeImpl(id, args);
  }
}
