/*
 * Returns ConnectivityManager.getRestrictBackgroundStatus for the given manager, unchanged.
 */
package app.ui;

import android.net.ConnectivityManager;

public class NetworkPolicyHelper {

    public static int getStatus(ConnectivityManager connMgr) {
        return connMgr.getRestrictBackgroundStatus();
    }
}
