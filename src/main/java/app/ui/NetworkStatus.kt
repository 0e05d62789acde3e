package app.ui

import android.content.Context
import android.net.wifi.WifiManager

/** The Wi-Fi network the device is on, as BisaPlatformInfo reports it. */
class NetworkStatus {
    companion object {
        /** The SSID of the current Wi-Fi connection, or "" without Wi-Fi. */
        @Suppress("DEPRECATION")
        fun getStatus(context: Context): String {
            val wifi = context.applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager?
            return wifi?.connectionInfo?.ssid ?: ""
        }
    }
}
