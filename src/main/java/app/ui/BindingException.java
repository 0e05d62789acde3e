/*
 * Unchecked Android runtime exception that carries only a message.
 */
package app.ui;

import android.util.AndroidRuntimeException;

public final class BindingException extends AndroidRuntimeException {
   public BindingException(String message) {
      super(message);
   }
}
