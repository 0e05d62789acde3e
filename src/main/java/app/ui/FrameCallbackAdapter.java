package app.ui;

import android.view.Choreographer;

// Forwards doFrame(long) to one of several handlers for the captured target, chosen by kind.
public final class FrameCallbackAdapter implements Choreographer.FrameCallback {
  public final int kind;
  public final Object target;
  public FrameCallbackAdapter(Object target, int kind) {
    this.kind = kind;
    this.target = target;
  }
  @Override
  public final void doFrame(long arg1) {
    switch (kind) {
      case 0: {
         FrameScheduler.runFrame((Runnable) target, arg1);
    break;
      }
      default: {
         FrameDispatcher.dispatch((Delegate) target, arg1);
    break;
      }
    }
  }
}
