/*
 * Defers data.dispatch(observer) until whatever receives this Runnable runs it.
 */
package app.ui

class DeferredRunnable(

    private val data: LiveDataHolder,
    private val observer: ResultListener

) : Runnable {
    override fun run() {
        data.dispatch(observer)
    }
}
