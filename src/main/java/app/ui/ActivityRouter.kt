package app.ui

/** Chooses the screen that the start page opens for a destination, and the request code it opens it with. */
interface ActivityRouter {
    fun resolveActivity(destination: Destination): Class<*>

    fun getRequestCode(): Int
}
