/*
 * Static helpers that set and query a Message's asynchronous flag by delegating to
 * MessageApiHelper.setFlag and getFlag.
 */
package app.ui;

import android.os.Message;

public final class MessageCompat {

  public static boolean sAsynchronous = true;

  public static boolean sUnique = true;

  public static void setAsynchronous(Message message, boolean async) {
    MessageApiHelper.setFlag(message, async);
  }

  public static boolean isAsynchronous(Message message) {
    return MessageApiHelper.getFlag(message);
  }
}
