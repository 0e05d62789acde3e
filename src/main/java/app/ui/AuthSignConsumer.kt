/*
 * Shared singleton function object that forwards each Event2 to onEvent, whose body is empty.
 */
package app.ui

class AuthSignConsumer : (Event2) -> Unit {
    fun onEvent(event: Event2) {}

    override fun invoke(event: Event2) {
        onEvent(event)
    }

    companion object {
        @JvmField
        val INSTANCE = AuthSignConsumer()
    }
}
