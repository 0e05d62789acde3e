/*
 * Gives every ServiceCallback method an empty body, so a subclass can override just the events it
 * handles.
 */
package app.ui;

import android.app.Notification;
import android.os.IBinder;

/**
 * An implementation of {@link ServiceCallback} that does nothing by default.
 */
public class NoOpServiceCallback implements ServiceCallback {

  @Override
  public IBinder asBinder() {
    // No binder backs this callback, so callers receive null.
    return null;
  }

  @Override
  public void onNotification(String operation, int bytesTransferred, String jobId, Notification notification) {
  }

  @Override
  public void onStatusChanged(String operation, int bytesTransferred, String jobId) {
  }

  @Override
  public void onFinished(String operation) {
  }
}
