/*
 * key returns a single fixed integer; nothing is stored and no argument is read.
 */
package app.ui

class DeviceAuthStore {
    companion object {
        @JvmStatic fun key(vararg a: Any?): Int = -2040133058
    }
}
