/*
 * Singleton ActivityCallback built with a null key, carrying a constant ID of zero.
 */
package app.ui

public object NoopContext : ActivityCallback(null as CoroutineContext.Key3<*>?) {
    const val ID: Int = 0
}
