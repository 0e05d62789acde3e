/*
 * Forwards to Notification.Action.isContextual through one static method.
 */
package app.ui;

import android.app.Notification;

public class ActionCompat {

	    public static boolean isContextual(Notification.Action action) {
	      return action.isContextual();
	    }

}
