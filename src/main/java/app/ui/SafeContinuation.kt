/*
 * Lets a suspending call finish either at once or later by racing resumeWith and getOrThrow over
 * one atomic result field. If resumeWith wins, it stores the value and getOrThrow returns it
 * directly. If getOrThrow wins, it stores the suspended marker, and a later resume switches the
 * field to RESUMED and forwards to delegate. Context and caller-frame queries pass through to
 * delegate.
 */
package app.ui

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater

class SafeContinuation<T>(
    @JvmField val delegate: Continuation2<T>,
    // Holds UNDECIDED, the suspended marker, RESUMED or the delivered value
    @Volatile @JvmField var result: Any? = ContinuationState.UNDECIDED
                                  ) : Continuation2<T>, CoroutineStackFrame {

        /**
         * The loop retries only when a compare-and-set loses to a concurrent getOrThrow. For
         * example, if the field is UNDECIDED, the value is stored and delegate is not called,
         * because getOrThrow hands the value back.
         */
        override fun resumeWith(result: Result3<T>) {
                while (true) {
                    val res = this.result
                    if (res === ContinuationState.UNDECIDED) {
                        if (RESULT_UPDATER.compareAndSet(this, ContinuationState.UNDECIDED, result.value)) {
                            return
                        }
                    } else if (res === CoroutineSuspension.coroutineSuspended()) {
                        if (RESULT_UPDATER.compareAndSet(
                                this,
                                CoroutineSuspension.coroutineSuspended(),
                ContinuationState.RESUMED
                                             )
                        ) {
                            delegate.resumeWith(result)
                            return
                        }
                    } else {
                        // Any other state means a resume already happened, so a second resume
                        // throws.
                        throw IllegalStateException("")
                    }
                }
            }

        /**
         * Called by the suspending caller after its block ran. If getOrThrow loses the race, the
         * field was just filled by resumeWith, so it is read again.
         */
        fun getOrThrow(): Any? {
                var result = this.result
                if (result === ContinuationState.UNDECIDED) {
                    val suspended = CoroutineSuspension.coroutineSuspended()
                    if (RESULT_UPDATER.compareAndSet(this, ContinuationState.UNDECIDED, suspended)) {
                        return CoroutineSuspension.coroutineSuspended()
                    }
                    result = this.result
                }
                // RESUMED means the value already went to delegate, so the caller still reports
                // suspension.
                if (result === ContinuationState.RESUMED) {
                    return CoroutineSuspension.coroutineSuspended()
                }
                // A FailureResult3 is rethrown as its exception; any other value is returned as
                // is.
                return if (result is FailureResult3) throw result.exception else result
            }

        override fun toString(): String = "$delegate"

        override val callerFrame: CoroutineStackFrame?
            get() {
                    return delegate as? CoroutineStackFrame
                }

        override val context: KeyedContext
            get() {
                    return delegate.context
                }

        override val stackTraceElement: StackTraceElement?
            get() {
                    // No source location is reported for this frame.
                    return null
                }

        companion object {
            /**
             * Shared by every instance; each compare-and-set on result goes through it.
             */
            @JvmField
            val RESULT_UPDATER: AtomicReferenceFieldUpdater<SafeContinuation<*>, Any?> =
            AtomicReferenceFieldUpdater.newUpdater(SafeContinuation::class.java, 
            Any::class.java,"")

        }
    }
