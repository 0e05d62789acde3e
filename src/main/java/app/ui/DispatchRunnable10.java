/*
 * Defers one callback on a stored target: run calls onStart, onNext or onComplete on a Subscriber2
 * for kind 0, 1 or 2, and dispatch on a Dispatchable for any other kind.
 */
package app.ui;

public final class DispatchRunnable10 implements Runnable {
  
  public final Object target;
  public final int kind;

  public DispatchRunnable10(final Object target, final int kind) {
    this.kind = kind;
    this.target = target;
  }

  @Override
  public final void run() {
    
    switch(kind) {
      case 0: ((Subscriber2) target).onStart(); break;
      case 1: ((Subscriber2) target).onNext(); break;
      case 2: ((Subscriber2) target).onComplete(); break;
      default: ((Dispatchable) target).dispatch();
    }
    
  }
  
}
