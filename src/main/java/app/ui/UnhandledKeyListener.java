package app.ui;

import android.view.KeyEvent;
import android.view.View;

public interface UnhandledKeyListener {

  /**
   * Callback to let a view deal with unhandled key events.
   *
   * @return Return true to stop the event from being handled further.
   */
  boolean onUnhandledKeyEvent(View view, KeyEvent event);

};
