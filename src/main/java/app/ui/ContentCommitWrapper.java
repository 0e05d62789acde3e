/*
 * Wraps an InputConnection so that committed rich content is first offered, wrapped by
 * AccessibilityAction.wrap, to the callback, and reaches the wrapped connection only when the
 * callback returns false.
 */
package app.ui;

import android.os.Bundle;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;
import android.view.inputmethod.InputContentInfo;

public class ContentCommitWrapper extends InputConnectionWrapper {

  public final TransactCallback callback;

  public ContentCommitWrapper(InputConnection target, boolean mutable, TransactCallback callback) {
    super(target, mutable);
    this.callback = callback;
  }

  @Override
  public boolean commitContent(InputContentInfo map, int i, Bundle bundle) {
    if (callback.handleCommit(AccessibilityAction.wrap(map), i, bundle)) {
      return true;
    }
    return super.commitContent(map, i, bundle);
  }
}
