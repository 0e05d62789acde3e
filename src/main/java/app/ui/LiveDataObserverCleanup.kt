/*
 * Removes the holder's observer from the LiveData when invoked with a throwable or null; the
 * argument itself is ignored.
 */
package app.ui

import androidx.lifecycle.LiveData

class LiveDataObserverCleanup(
    val liveData: LiveData<*>,
    val holder: Holder2,
) : SingleArgFunction<Any?, Any?> {

    override fun invoke(p1: Any?): Any = onError(p1 as Throwable?)

    fun onError(e: Throwable?) {
        liveData.removeObserver(
            holder.observer as ValueSink2
        )
    }
}
