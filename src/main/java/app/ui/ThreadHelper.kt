package app.ui

object ThreadHelper {
    /**
     * Creates a thread that runs [block].
     * @param autoStart Whether to automatically start the thread.
     * @param isDaemon Whether to set the thread as daemon.
     * @param contextClassLoader The context [ClassLoader] to set, if any.
     * @param name The name of the thread.
     * @param priority The priority of the thread; only applied when positive.
     * @param block The code to execute.
     */
    @JvmStatic
    fun newThread(
        autoStart: Boolean = true,
        isDaemon: Boolean = false,
        contextClassLoader: ClassLoader? = null,
        name: String? = null,
        priority: Int = -1,
        block: () -> Unit
    ): Thread = BlockThread(block).apply {
        if (isDaemon) this.isDaemon = true
        priority.takeIf { it > 0 }?.let { this.priority = it }
        name?.let { this.name = it }
        contextClassLoader?.let { this.contextClassLoader = it }
        if (autoStart) start()
    }


    /**
     * Returns the value of this [ThreadLocal] on the current thread, invoking [block] if no value
     * is set.
     */
    @JvmStatic
    fun <T> ThreadLocal<T>.getOrCreate(block: () -> T): T =
        get() ?: block().also { set(it) }
}
