package app.ui

class SystemServices {
    fun vibrate(c: Int): Int = c
    companion object {
        @JvmStatic fun get(c: Int): SystemServices = SystemServices()
    }
}
