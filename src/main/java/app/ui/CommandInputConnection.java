package app.ui;

import android.os.Bundle;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;

public class CommandInputConnection extends InputConnectionWrapper {
   public final TransactCallback callback;

   public CommandInputConnection(InputConnection target, boolean mutable, TransactCallback callback) {
      super(target, mutable);
      this.callback = callback;
   }

   @Override
   public boolean performPrivateCommand(String action, Bundle data) {
      return AccessibilityActionHandler.handle(action, data, this.callback)?true:super.performPrivateCommand(action, data);
   }
}
