/*
 * Defers one of three operations on a captured object until runNow. The kind chosen at
 * construction selects the operation, and the target is cast to the type that operation needs.
 */
package app.ui;

// Runs one of several callbacks on the captured target, chosen by kind.
public final class ActionRunnable7 implements DoneCallback {
  public final int kind;
  public final Object target;
  public ActionRunnable7(Object target, int kind) {
    this.kind = kind;
    this.target = target;
  }
  @Override
  public final void runNow() {
    // Kind 0 runs the target as a BinaryFunction2, kind 1 as a SingleArgFunction, and any other
    // value unregisters it as a Listener5. If the target has the wrong type, the cast throws
    // ClassCastException.
    switch (kind) {
      case 0: {
         CallbackRunner.runBinary((BinaryFunction2) target);
    break;
      }
      case 1: {
         CallbackRunner.runUnary((SingleArgFunction) target);
    break;
      }
      default: {
         ObserverRegistryKt.unregisterObserver((Listener5) target);
    break;
      }
    }
  }
}
