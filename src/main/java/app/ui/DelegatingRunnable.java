package app.ui;

// Runs one of several actions on the captured target, chosen by kind.
public final class DelegatingRunnable implements Runnable {
  public final int kind;
  public final Object target;
  public DelegatingRunnable(Object target, int kind) {
    this.kind = kind;
    this.target = target;
  }
  @Override
  public final void run() {
    switch (kind) {
      case 0: {
         Dispatcher14.drain((Dispatcher14) target);
    break;
      }
      case 1: {
         ((Action2) target).execute();
    break;
      }
      default: {
         ((ChangeListener) target).onChanged();
    break;
      }
    }
  }
}
