package support

/** A step of the start page that it runs once no dialog of its queue is in the way (showOrRunStep, queueStep). */
fun interface StartupStep {
    fun run()
}
