/*
 * Defers one of three ServiceController static calls on a stored service and target until run is
 * invoked, choosing the call by kind.
 */
package app.ui;

public final class DispatchRunnable13 implements Runnable {
  public final int kind;
  public final ServiceController service;
  public final DispatchTarget target;

  public DispatchRunnable13(
      ServiceController service,
      DispatchTarget target,
      int kind) {

    this.kind = kind;
    this.service = service;
    this.target = target;
  }

  @Override
  public final void run() {
    // 0 delivers and 1 dispatches a result; 2 and every other value fall through to invokeDefault,
    // so out-of-range kinds are not rejected.
    switch (kind) {
      case 0:
        ServiceController.invokeDeliver(service, target);
        break;
      case 1:
        ServiceController.dispatchResult(service, target);
        break;
      case 2:
      default:
        ServiceController.invokeDefault(service, target);
        break;
    }
  }
}
