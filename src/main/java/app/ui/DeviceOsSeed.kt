/*
 * value yields one hard-coded integer and ignores all its arguments.
 */
package app.ui

class DeviceOsSeed {
    companion object {
        @JvmStatic fun value(vararg a: Any?): Int = -2040133058
    }
}
