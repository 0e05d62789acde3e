package app.ui

interface Controller2 {
    fun call(selector: Int, vararg args: Any?): Any?
    fun pause()
    fun setActive(isActive: Boolean)
    fun count(): Int
    fun isRunning(): Boolean
    fun isReady(): Boolean
    fun start()
    fun state(): StartupDialogQueue
    fun release()
    fun clear()
    fun reset()
}
