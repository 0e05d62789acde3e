/*
 * Contract for a client that connects with an activity, an executor and a callback taking a
 * nullable list. It keeps a replaceable set of listeners and reports readiness through isReady.
 */
package app.ui

import android.app.Activity
import java.util.concurrent.Executor

interface PurchaseClient {
    fun connect(
        activity: Activity,
        executor: Executor,
        callback: Callback2<MutableList<CharCodec>?>
    )

    fun addListener(listener: ClientListener)
    fun removeListener(listener: ClientListener)
    val isReady: Boolean

    fun getListeners(): MutableSet<ClientListener>
    fun setListeners(listeners: Set<ClientListener>)
    fun setCallback(callback: Callback2<MutableList<CharCodec>?>)
}
