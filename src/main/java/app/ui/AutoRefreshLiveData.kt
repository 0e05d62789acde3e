/*
 * Runs a suspend block as a coroutine task that starts when the holder becomes active and stops
 * when it goes inactive. The task is built once, in init. At most one LiveData source is bound at
 * a time through a stored collector.
 */
package app.ui

import androidx.lifecycle.LiveData

class AutoRefreshLiveData<T>(context: KeyedContext = DefaultContext,
                         timeoutMillis: Long = 5000L,
                         block: suspend ValueFlow<T>.()->Unit) : MediatorData<T>(){
    var task: AsyncTask2<T>? = null

    init {
        val job = JobFactory.create(context[JobKey])
        // The task's scope combines the main immediate dispatcher, the caller's context and the
        // new job.
        val scope = CoroutineUtilsKt2.scopeOf(DispatcherHolder.main().immediate() + context + job)
        task = AsyncTask2(this, block, timeoutMillis, scope, DeferredInvoker2(this, 0))
    }

    override fun onActive() {
        super.onActive()
        task?.start()
    }

    override fun onInactive() {
        super.onInactive()
        task?.stop()
    }

    companion object {
        /**
         * Once the task is cleared, onActive and onInactive do nothing, since both call it through
         * task?.
         */
        @JvmStatic
        fun clearTask(autoRefreshLiveData: AutoRefreshLiveData<*>) {
            autoRefreshLiveData.task = null
        }

        @JvmStatic
        fun releaseTask(autoRefreshLiveData: AutoRefreshLiveData<*>) {
            clearTask(autoRefreshLiveData)
        }
    }

    var collector: LiveDataCollector2? = null

    suspend fun detachSource(){
        collector?.stop()
        collector = null
    }

    suspend fun attachSource(data: LiveData<T>): SourceHandle{
        // Stopping the previous collector first keeps at most one source bound.
        detachSource()
        val liveDataCollector: LiveDataCollector2
        liveDataCollector = SourceBinder.bind(this, data)
        collector = liveDataCollector
        return liveDataCollector
    }
}
