/*
 * Builds a CaptureTarget once by combining initializer with a job folded from its JobKey element
 * and then with suffix, and caches the result for later getValue calls. A cached real value is
 * returned without taking the lock, while building and resetting both synchronize on the instance
 * itself. reset, run from onStop and onDestroy, marks an empty cache with the UNINITIALIZED
 * sentinel, so the next build also attaches a completion handler to the job; a cache that already
 * holds a value is passed to ContinuationDispatch.dispose instead.
 */
package app.ui

class SynchronizedLazy(
    private val initializer: CaptureTarget,
    private val suffix: CaptureTarget
) : CoroutineScope3, ConsentListener {

    /**
     * Volatile, so the unlocked read in getValue sees a value that another thread wrote inside the
     * lock.
     */
    @Volatile
    private var cachedValue: CaptureTarget? = null

    private val lock: Any = this

    override fun getValue(): CaptureTarget {
        var value = cachedValue
        if (value == null || value == UNINITIALIZED) {
            synchronized(lock) {
                // The second read inside the lock matters because another thread may have built
                // the value between the first check and taking the lock.
                value = cachedValue
                if (value == null) {
                    val base = initializer
                    value = base.plus(ContinuationDispatch.foldCopies(base[JobKey])).plus(suffix)
                } else if (value == UNINITIALIZED) {
                    val base = initializer
                    val job = ContinuationDispatch.foldCopies(base[JobKey])
                    job.invokeOnCompletion(OcrBaseTask())
                    value = base.plus(job).plus(suffix)
                }
                cachedValue = value
            }
        }
        Objects2.checkValue(value)
        return value!!
    }

    override fun onStart() {
    }

    override fun onStop() {
        reset()
    }
    fun reset() {
        synchronized(lock) {
            val existing = cachedValue
            if (existing == null) {
                cachedValue = UNINITIALIZED
            } else {
                ContinuationDispatch.dispose(existing, OcrBaseTask())
            }
        }
    }
    override fun onDestroy() {
       reset()
    }

    companion object {
        private const val LIMIT = 8
        /**
         * A distinct sentinel object that lets getValue and reset tell an empty cache that was
         * reset apart from one that was never filled.
         */
        private val UNINITIALIZED: CaptureTarget = ContextElement3()
    }
}
