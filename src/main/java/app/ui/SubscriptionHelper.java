package app.ui;

import android.telephony.TelephonyManager;

// Helper class wrapper
public class SubscriptionHelper {
    public static int subscriptionId(TelephonyManager manager){
        return manager.getSubscriptionId();
    }
}
