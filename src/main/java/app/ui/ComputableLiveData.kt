/*
 * Computes a value off the main thread and publishes it through a LiveData, recomputing only after
 * an invalidation. Invalidation sets pending and, if observers are active, queues refreshRunnable
 * on the executor. refresh clears pending under the isComputing flag and posts the last computed
 * value. onInvalidated first moves to the main thread through invalidationRunnable.
 */
package app.ui

import androidx.lifecycle.LiveData
import java.util.concurrent.Executor
import java.util.concurrent.atomic.AtomicBoolean

abstract class ComputableLiveData<T>(private val executor: Executor = ExecutorHolder.ioExecutor()) {
    companion object {
        @JvmStatic
        fun <T> runRefresh(computableLiveData: ComputableLiveData<T>) {
            refresh(computableLiveData)
        }

        @JvmStatic
        fun <T> runInvalidation(computableLiveData: ComputableLiveData<T>) {
            invalidate(computableLiveData)
        }

        // Recomputes while invalidations keep arriving and posts the last computed value.
        @JvmStatic
        fun <T> refresh(computableLiveData: ComputableLiveData<T>) {
            do {
                var computed = false
                // Only the thread that sets this flag computes; any other thread leaves and relies
                // on the winner rechecking pending below.
                if(computableLiveData.isComputing().compareAndSet(false, true)){
                    var value: T? = null
                    try{
                        // Each pass clears pending before computing, so an invalidation that
                        // arrives during compute sets it again and forces another pass.
                        while(computableLiveData.pending.compareAndSet(true, false)){
                            value = computableLiveData.compute()
                            computed = true
                        }
                        if(computed)
                            computableLiveData.getLiveData().postValue(value)
                    } finally{
                        computableLiveData.isComputing().set(false)
                    }
                }
            } while (computed && computableLiveData.pending.get())
        }

        @JvmStatic
        fun <T> invalidate(computableLiveData: ComputableLiveData<T>) {
            val liveData = computableLiveData.getLiveData()
            val activeObservers = liveData.hasActiveObservers()
            // Only the first invalidation since the last clear queues work; with no active
            // observers, pending stays set and nothing is queued.
            if(computableLiveData.pending.compareAndSet(false, true)) {
                if (activeObservers)
                    computableLiveData.executor.execute(computableLiveData.refreshRunnable)
            }
        }
    }

    /**
     * Starts true so that the first refresh computes a value.
     */
    private val pending = AtomicBoolean(true)
    private val isComputing = AtomicBoolean(false)
    abstract fun compute(): T
    private val liveData: LiveData<T> = BitmapSink(this)
    open fun getLiveData(): LiveData<T>{
        return liveData
    }

    open fun onInvalidated(){
        ExecutorHolder.getInstance().postToMainThread(invalidationRunnable)
    }

    fun getPending() = pending
    fun isComputing() = isComputing
    fun getExecutor() = executor
    private val refreshRunnable = DispatchRunnable3(this, 0)
    private val invalidationRunnable = DispatchRunnable3(this, 1)
}
