/*
 * On start, launches a WorkerCoroutine built with this collector on the main dispatcher.
 * awaitAttach switches to that same dispatcher and attaches the LiveData to the mediator at most
 * once.
 */
package app.ui

import androidx.lifecycle.LiveData

class LiveDataCollector2(
    @JvmField val data: LiveData<*>,
    @JvmField val observer: MediatorData<*>
) : Lifecycle5 {
    @JvmField
    var attached = false

    /**
     * The check and the set of attached both run on the main dispatcher through awaitAttach, so
     * repeated calls do not attach twice.
     */
    private fun attach() {
        if (!attached) {
            observer.attach(data)
            attached = true
        }
    }

    override fun onStart() {
        CoroutineLauncher.launch(
            scopeOf(
                CoroutineDispatchers.flowProvider.mainDispatcher
            ),
            null,
            null,
            WorkerCoroutine(this, null),
            3,
            null
        )
    }

    suspend fun awaitAttach() {
        CoroutineLauncher.withContext(CoroutineDispatchers.flowProvider.mainDispatcher) {
            attach()
        }
    }
}
