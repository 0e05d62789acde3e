package app.ui

/**
 * Creates a new Job3 and attaches [job] to it.
 */
object CoroutineStarter3 {
    @JvmStatic
    fun start(job: Job3): Job3 {
        val wrapper = PathUtilsKt2.newPathWrapper()
        wrapper.attach(job)
        return wrapper
    }
}
