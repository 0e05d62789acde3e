/*
 * Creates a notification channel with lights and vibration enabled. create forwards to a switch
 * whose case is chosen by the id modulo a divisor derived from SlotStore.seed().
 */
package app.ui;

import android.app.NotificationChannel;
import android.app.NotificationManager;

public class NotificationChannelHelper2 {
    public static void create(String channelId, String name, String description, NotificationManager notificationManager) {
        dispatch(398582, channelId, name, description, notificationManager);
    }

	public static Object dispatch(int id, Object... args) {
		switch (id % (0x866613cd ^ SlotStore.seed())) {
			case 2: {
				String channelId = (String) args[0];
				String name = (String) args[1];
				String description = (String) args[2];
				NotificationManager notificationManager = (NotificationManager) args[3];
				// With a null manager nothing is created, and no error is raised.
				if (notificationManager != null) {
					// 4 is NotificationManager.IMPORTANCE_HIGH.
					NotificationChannel channel = new NotificationChannel(channelId, name, 4);
					channel.setDescription(description);
					channel.enableLights(true);
					channel.enableVibration(true);
					notificationManager.createNotificationChannel(channel);
				}
				return null;
			}
			default: return null;
		}
	}
}
