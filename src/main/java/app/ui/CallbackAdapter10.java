package app.ui;

/**
 * Convenience adapter so you can override only what you need.
 */
public abstract class CallbackAdapter10 {

  public void onResult(final Event3 viewHolder) {

  }

  public void onComplete() {

  }

  public void onError(final int baseId, final CharSequence menuItemId) {

  }

  public void onProgress(final int i, final CharSequence oldCapacity) {

  }
}
