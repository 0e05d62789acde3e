/*
 * Implementers must supply attach; onEvent does nothing and timeout returns null unless
 * overridden.
 */
package app.ui

internal interface TextListener {
    fun attach(
        conn: ActivityJob,
    )

    fun onEvent(event: Event3) {}

    fun timeout(): Timeout? = null

    companion object {
        val DEFAULT: EmptyObserver = EmptyObserver.DEFAULT
    }
}
