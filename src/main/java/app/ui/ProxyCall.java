/*
 * ValueProducer that returns one ProxyTarget value chosen by kind: 0 gives the first, 1 the
 * second, and any other kind the default. A value comes back only when the selector modulo
 * (0x866613cd XOR SlotStore.nextKey()) equals 1224; otherwise the result is null.
 */
package app.ui;

public final class ProxyCall implements ValueProducer {

  public final int kind;
  public final ProxyTarget target;

  public ProxyCall(ProxyTarget target, int kind) {
    this.kind = kind;
    this.target = target;
  }

  private Object dispatch(int selector, Object... args) {
    switch (selector % (0x866613cd ^ SlotStore.nextKey())) {
      case 1224: {
        switch (this.kind) {
          case 0:
            return ProxyTarget.getFirst(this.target);
          case 1:
            return ProxyTarget.getSecond(this.target);
          default:
            return ProxyTarget.getDefault(this.target);
        }
      }
      default:
        return null;
    }
  }

  @Override
  public final Object invoke() {
    return dispatch(193871);
  }

  @Override
  public Object invokeWithArgs(int selector, Object... args) {
    return dispatch(selector, args);
  }
}
