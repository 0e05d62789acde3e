/*
 * Task completion listener that routes a finished Task and its Frame to one of two handlers chosen
 * by type. Type 0 goes to MrzScanner.onTaskComplete, and any other value goes to
 * BarcodeAnalyzer.onComplete.
 */
package app.ui;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

public final class TaskCompleteListener implements OnCompleteListener {
  public final Frame frame;

  public final int type;

  public TaskCompleteListener(Frame frame, int type) {
    this.type = type;
    this.frame = frame;
  }

  private Object dispatch(int method, Object... args) {
    // onComplete passes its own key through this modulo reduction. Other keys sent through invoke
    // reach neither handler and return null.
    switch (method % (0x866613cd ^ MethodKeys.base())) {
      case 1528:
        final Task task = (Task)args[0];
        switch(type) {
        case 0:
          MrzScanner.onTaskComplete(frame, task);
          break;
        default: BarcodeAnalyzer.onComplete(frame, task);
        }
        return null;
      default:
        break;
    }
    return null;
  }

  @Override
  public final void onComplete(final Task task) {
    dispatch(127745, task);
  }

  public Object invoke(int method, Object... args) {
    return dispatch(method, args);
  }
}
