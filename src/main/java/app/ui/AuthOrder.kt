package app.ui

/** An authentication order; whether it was started automatically. */
interface AuthOrder : Order {
    fun isAutoStarted(): Boolean
}
