/*
 * value returns a constant integer, unaffected by whatever arguments are passed.
 */
package app.ui

class DeviceIdSeed {
    companion object {
        @JvmStatic fun value(vararg a: Any?): Int = -2040133058
    }
}
