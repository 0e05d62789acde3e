package app.ui

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.intercepted
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

class ScopedContinuation<R>(val parent: PointerInputNode, val delegate: Continuation<R>) : u868___3, _u1ac4u870_,
    Continuation<R> {
    override fun resumeWith(result: kotlin.Result<R>) {
        synchronized(parent.handlersLock) { parent.handlers.remove(this) }
        delegate.resumeWith(result)
    }
    @JvmField
    var state: u866___3 = u866___3.`_᫋`
    var completion: _u1ad1u1acbu1ace<in PointerEventState>? = null

    fun suspendWith(state: PointerEventState, s: u866___3) {
        // Identity check: an event for another pass leaves the wait pending. completion is cleared
        // before resuming, so a second call cannot resume it twice.
        if (s === this.state) {
            completion?.let {
                completion = null
                it.resumeWith(kotlin.Result.success(state))
            }
        }
    }

    /**
     * Fails the pending wait, if any, with cause and drops it.
     */
    fun cancelCompletion(cause: Throwable) {
        completion?.`_᫃ࡥ᫗`(cause)
        completion = null
    }
    override val context: CoroutineContext = u866u867u1ac5.`_᫊`
    override fun getSize_YbymL2g(): Long = parent.boundsSize
    override fun `ࡢ_᫃_3`(f: Float): Float = parent.`ࡢ_᫃_3`(f)
    override fun `ࡥ_᫃`(f: Float): Long = parent.`ࡥ_᫃`(f)
    override fun `ࡦ_᫃_2`(l: Long): Float = parent.`ࡦ_᫃_2`(l)
    override fun `ࡪ_᫃`(f: Float): Float = parent.`ࡪ_᫃`(f)
    override fun `ࡲ_᫃_2`(f: Float): Long = parent.`ࡲ_᫃_2`(f)
    override fun `_ᪿ_᫃`(l: Long): Long = parent.`_ᪿ_᫃`(l)
    override fun `_ᫀࡩ᫃`(f: Float): Int = parent.`_ᫀࡩ᫃`(f)
    override fun `_᫁ࡧ_`(): PointerEventState = parent.currentEvent
    override fun `_᫂ࡩ᫃`(l: Long): Int = parent.`_᫂ࡩ᫃`(l)
    override fun `_᫉᫕_`(): ViewSettings = parent.`_᫉᫕_`()

    override suspend fun <T> `_᫊ࡨ᫃`(l: Long, block: suspend u868___3.() -> T): T? =
        try {
            `_᫘ࡨ᫃`(l, block)
        } catch (e: PointerTimeoutException) {
            null
        }

    override fun `_᫋ࡠ_`(): Long = parent.`_᫋ࡠ_`()
    override fun `_ᫎᫌ__2`(): Float = parent.`_ᫎᫌ__2`()
    override fun `_᫐_᫃`(l: Long): Long = parent.`_᫐_᫃`(l)
    override fun `_᫓_᫃_2`(rect: DensityRect): PixelRect = parent.`_᫓_᫃_2`(rect)
    override fun `_᫕_᫃`(l: Long): Float = parent.`_᫕_᫃`(l)
    override fun `_᫗᫄_`(): Float = parent.`_᫗᫄_`()

    override suspend fun <T> `_᫘ࡨ᫃`(l: Long, block: suspend u868___3.() -> T): T {
        // A non-positive timeout fails any pending wait with a PointerTimeoutException carrying l.
        if (l <= 0L) {
            completion?.resumeWith(kotlin.Result.failure(PointerTimeoutException(l)))
        }
        val job = JobLauncher.launchWithDefaults(parent.scope, null, null, TimeoutWatcher(l, this, null), 3, null)
        try {
            return block(this)
        } finally {
            // Stops the timeout job once block finishes, whether it returns or throws.
            job.cancel(TimeoutRelease.INSTANCE)
        }
    }

    override suspend fun `_᫘᫐᫗`(pass: u866___3): PointerEventState =
        suspendCoroutineUninterceptedOrReturn { uCont ->
            val awaiter = CancellableAwait<PointerEventState>(uCont.intercepted(), 1)
            awaiter.initCancellation()
            state = pass
            completion = awaiter
            // Returns either the result directly or the suspension marker.
            awaiter.awaitResult()
        }

    override fun `_᫛_᫃_2`(i: Int): Long = parent.`_᫛_᫃_2`(i)
    override fun `_᫝_᫃`(i: Int): Float = parent.`_᫝_᫃`(i)
}
