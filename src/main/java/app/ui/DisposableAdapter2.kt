/*
 * Runs as a Callback9 whose run resets the wrapped ResultObserver2.
 */
package app.ui

class DisposableAdapter2(private val observer: ResultObserver2) : Callback9 {
    override fun run() {
        observer.reset()
    }
}
