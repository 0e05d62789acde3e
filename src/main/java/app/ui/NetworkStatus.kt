package app.ui

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.wifi.WifiManager

/** The Wi-Fi network the device is on, as BisaPlatformInfo reports it, and whether the device is online (the start page). */
class NetworkStatus {
    companion object {
        /** Whether the device has a network connection to the internet. */
        fun isConnected(context: Context): Boolean {
            val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager? ?: return false
            val capabilities = manager.getNetworkCapabilities(manager.activeNetwork) ?: return false
            return capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        }

        /** The SSID of the current Wi-Fi connection, or "" without Wi-Fi. */
        @Suppress("DEPRECATION")
        fun getStatus(context: Context): String {
            val wifi = context.applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager?
            return wifi?.connectionInfo?.ssid ?: ""
        }
    }
}
