package app.ui

/** Where the core's answer to a request sends the screen. */
interface NavigationEvent {
    /** The step the answer goes on with (the face terms' model lets it go when it is cleared), or null. */
    fun stepContext(): RouteStep?
}
