/*
 * Exposes the server configuration, an enabled flag and a moniker setter, all answered by native
 * methods once NativeBridge reports ready. Before that point, lookups fall back to
 * ServerConfiguration.DEFAULT or false. The public members forward call codes to dispatchSetting,
 * which reduces them modulo a value derived from SlotStore.seed() to pick a case.
 */
package com.weltatro.bus.application

import app.ui.NativeBridge
import app.ui.ServerConfiguration
import app.ui.SlotStore

object ServerEndpointsUserSetting {

    /**
     * Cache that is filled only by a lookup made while the native side is ready.
     */
    private var currentServerConfiguration: ServerConfiguration? = null

    val isAvailable: Boolean
        get() = dispatchSetting(66432) as Boolean

    fun getCurrentServerConfiguration(): ServerConfiguration {
        return dispatchSetting(445082) as ServerConfiguration
    }

    fun setServerConfigurationMoniker(str: String?) {
        dispatchSetting(458371, str)
    }

    @JvmStatic
    external fun _setCurrentServerConfigurationMoniker(str: String?)

    fun loadServerConfiguration(): ServerConfiguration {
        return dispatchSetting(265723) as ServerConfiguration
    }

    @JvmStatic
    @JvmName("_᫊")
    external fun currentIndex(): Int

    @JvmStatic
    @JvmName("_᫏")
    external fun isEnabled(): Boolean

    private fun dispatchSetting(i: Int, vararg o: Any?): Any? {
        when (i % (0x866613cd.toInt() xor SlotStore.seed())) {
            1 -> {
                val serverConfiguration = currentServerConfiguration
                if (serverConfiguration != null) {
                    return serverConfiguration
                } else {
                    // DEFAULT is returned without being cached, so a later call tries the native
                    // load again.
                    if (!NativeBridge.isReady()) {
                        return ServerConfiguration.DEFAULT
                    }
                    val loadServerConfiguration = loadServerConfiguration()
                    currentServerConfiguration = loadServerConfiguration
                    return loadServerConfiguration
                }
            }
            2 -> {
                return if (NativeBridge.isReady()) {
                    isEnabled()
                } else {
                    false
                }
            }
            3 -> {
                if (!NativeBridge.isReady()) {
                    return ServerConfiguration.DEFAULT
                }
                val currentIndex = currentIndex()
                val values = ServerConfiguration.values()
                // An index outside the enum, whether negative or past the last entry, gives
                // DEFAULT; with five values, an index of 7 gives DEFAULT.
                return values.getOrElse(currentIndex) {
                    ServerConfiguration.DEFAULT
                }
            }
            4 -> {
                // The moniker, null included, goes straight to the native setter.
                _setCurrentServerConfigurationMoniker(o.get(0) as String?)
            }
        }
        return null
    }

    fun dispatch(i: Int, vararg o: Any?): Any? {
        return dispatchSetting(i, *o)
    }
}
