/*
 * Runs a suspendable loop for TransferIdentityQRCodeActivity. It waits for the view model's ready
 * state, then for its connected state, then starts a TransferRequest with the current session's
 * token, handles an abort or a failure, waits, and repeats; it completes once the awaited ready
 * value is false. Every entry point here, and every companion helper, reaches its branch through a
 * numeric id taken modulo a divisor derived from a key. Coroutine state lives in the saved fields
 * and resumeLabel, which each suspending call writes first so that a later invokeSuspend resumes
 * at the right step.
 */
package app.ui

import androidx.lifecycle.LiveData
import com.weltatro.bus.activities.transfer.TransferIdentityQRCodeActivity

@ClassMetadata
@Suppress("UNCHECKED_CAST")
class QrCodeRefreshLambda(
    @JvmField val activity: TransferIdentityQRCodeActivity,
    completion: ContinuationRef<in QrCodeRefreshLambda>?,
) : SuspendBlock(2, completion as ContinuationRef<Any?>?), TwoArgFunction {

    // Values kept across suspension points.
    @JvmField
    var savedCallback: Any? = null

    @JvmField
    var savedActivity: Any? = null

    @JvmField
    var savedIndex: Int = 0

    /**
     * Written only when a TransferRequest starts, read back only when resuming at label 3, and
     * cleared before each delay.
     */
    @JvmField
    var savedTarget: Any? = null

    @JvmField
    var savedToken: Any? = null

    /**
     * Selects where a resume continues: 0 starts fresh, 1 follows the ready-state await, 2 the
     * connected-state await, 3 the transfer request and 4 the delay; any other value throws
     * IllegalStateException.
     */
    @JvmField
    var resumeLabel: Int = 0

    /**
     * The id is reduced modulo a divisor derived from DispatchKey.value(), and the remainder picks
     * a branch; a remainder with no branch goes to the superclass dispatch.
     */
    private fun dispatchImpl(id: Int, vararg args: Any?): Any? {
        val index = id % (0x866613cd.toInt() xor DispatchKey.value())
        var result: Any?
        when (index) {
            // Gets an instance through create for the given scope and completion, then runs it
            // from the start by passing UnitValue to invokeSuspend.
            1 -> result = (create(args[0] as CoroutineScopeRef?, args[1] as ContinuationRef<*>) as QrCodeRefreshLambda)
                .invokeSuspend(UnitValue.INSTANCE)
            3 -> {
                // Makes a new lambda for the same activity with the given completion; its saved
                // fields and resumeLabel start at their defaults and are not copied from this
                // instance.
                val completion = args[1] as ContinuationRef<in QrCodeRefreshLambda>?
                result = QrCodeRefreshLambda(activity, completion)
            }
            6 -> {
                var value = args[0]
                // result holds the suspension marker; when a suspending call returns this exact
                // object, the block returns it so that the caller suspends.
                result = SuspendMarker.coroutineSuspended()
                val state = resumeLabel
                val callback: ActivityCallback
                val owner: TransferIdentityQRCodeActivity
                lateinit var target: TransferIdentityQRCodeActivity
                lateinit var transferError: TransferException
                // step drives the loop below: 0 awaits the ready state, 1 checks it and awaits the
                // connected state, 2 starts the transfer, 3 handles an abort, 4 handles a failure,
                // and any other value waits and restarts at 0.
                var step: Int
                // Restores the saved values for the label the coroutine resumes at.
                if (state != 0) {
                    if (state != 1) {
                        if (state != 2) {
                            if (state != 3) {
                                if (state != 4) {
                                    // An unknown resume label is an error, and its message is
                                    // built from the code points of a string, each shifted by
                                    // offset plus its position and then reduced by correction.
                                    val offsetSeed = ShiftSeed.value()
                                    val offset = (((-2850).inv() and offsetSeed) or (offsetSeed.inv() and 0xb21.inv())).toShort()
                                    val correctionSeed = ShiftSeed.value()
                                    val correction = ((correctionSeed or 0xffffa270.toInt()) and (correctionSeed.inv() or (-23952).inv())).toShort()
                                    val codes = IntArray("".length)
                                    val reader = CodePointReader("")
                                    var count = 0
                                    while (reader.hasNext()) {
                                        val ch = reader.next()
                                        val mapper = CharMapper.of(ch)
                                        var carry = mapper.toCode(ch)
                                        var sum = offset + count
                                        // Adds without the + operator.
                                        while (carry != 0) {
                                            val partial = sum xor carry
                                            carry = (sum and carry) shl 1
                                            sum = partial
                                        }
                                        codes[count] = mapper.fromCode(sum - correction)
                                        // Increments count, since (count and 1) + (count or 1)
                                        // equals count + 1; for count 2 this gives 0 + 3 = 3.
                                        count = (count and 1) + (count or 1)
                                    }
                                    throw IllegalStateException(String(codes, 0, count))
                                }
                                callback = savedCallback as ActivityCallback
                                owner = savedActivity as TransferIdentityQRCodeActivity
                                // Resuming after the delay: the ready-state check starts over at
                                // step 0 with the restored owner and callback.
                                ResultChecks.throwIfFailure(value)
                                step = 0
                            } else {
                                // Resuming after the transfer request: a failed result is rethrown
                                // here, so the catch clauses route it to step 3 or step 4 just as
                                // they do for the direct call; success goes to step 5.
                                target = savedTarget as TransferIdentityQRCodeActivity
                                callback = savedCallback as ActivityCallback
                                owner = savedActivity as TransferIdentityQRCodeActivity
                                try {
                                    ResultChecks.throwIfFailure(value)
                                    step = 5
                                } catch (e: TransferException) {
                                    transferError = e
                                    step = 4
                                } catch (e: SessionAbortedException) {
                                    step = 3
                                }
                            }
                        } else {
                            callback = savedCallback as ActivityCallback
                            owner = savedActivity as TransferIdentityQRCodeActivity
                            ResultChecks.throwIfFailure(value)
                            step = 2
                        }
                    } else {
                        callback = savedCallback as ActivityCallback
                        owner = savedActivity as TransferIdentityQRCodeActivity
                        // Resuming after the ready-state await, value now holds the awaited
                        // result, which step 1 casts to Boolean.
                        ResultChecks.throwIfFailure(value)
                        step = 1
                    }
                } else {
                    // First run: owner is the captured activity, and the one ActivityCallback made
                    // here is reused through savedCallback on every later pass.
                    ResultChecks.throwIfFailure(value)
                    owner = activity
                    callback = ActivityCallback(owner)
                    step = 0
                }
                loop@ while (true) {
                    when (step) {
                        0 -> {
                            // Suspends until the view model's ready state satisfies the predicate;
                            // owner and callback are saved first because a resume restores them
                            // from the fields.
                            val data: LiveData<*> = TransferIdentityQRCodeActivity.getViewModel(activity).getReadyState()
                            val predicate = StatePredicate(4)
                            savedActivity = owner
                            savedCallback = callback
                            resumeLabel = 1
                            value = LiveDataAwait.awaitValue(data, owner, predicate, this)
                            if (value === result) {
                                break@loop
                            }
                            step = 1
                            continue@loop
                        }
                        1 -> {
                            // A false ready value ends the coroutine with UnitValue, and a true
                            // one moves on to await the connected state.
                            if (value as Boolean) {
                                val data: LiveData<*> = TransferIdentityQRCodeActivity.getViewModel(activity).getConnectedState()
                                val predicate = StatePredicate(5)
                                savedActivity = owner
                                savedCallback = callback
                                resumeLabel = 2
                                if (LiveDataAwait.awaitValue(data, owner, predicate, this) === result) {
                                    break@loop
                                }
                                step = 2
                                continue@loop
                            }
                            result = UnitValue.INSTANCE
                            break@loop
                        }
                        2 -> {
                            // With no current session, or a session without a token, the transfer
                            // is skipped and the loop goes straight to the delay step.
                            val session = TransferIdentityQRCodeActivity.getSessionHolder(activity).getCurrentSession()
                            if (session != null) {
                                val token = session.getToken()
                                if (token != null) {
                                    target = activity
                                    try {
                                        // Exceptions from building or executing the request are
                                        // handled the same way as those rethrown on resume:
                                        // TransferException becomes step 4 with the error kept,
                                        // and SessionAbortedException becomes step 3.
                                        val request = TransferRequest(token, ActivityListener(owner), callback)
                                        savedActivity = owner
                                        savedCallback = callback
                                        savedTarget = target
                                        savedToken = TokenHolder.hold(token)
                                        savedIndex = 0
                                        resumeLabel = 3
                                        if (request.execute(this) === result) {
                                            break@loop
                                        }
                                        step = 5
                                        continue@loop
                                    } catch (e: TransferException) {
                                        transferError = e
                                        step = 4
                                        continue@loop
                                    } catch (e: SessionAbortedException) {
                                        step = 3
                                        continue@loop
                                    }
                                }
                                step = 5
                                continue@loop
                            }
                            step = 5
                            continue@loop
                        }
                        3 -> {
                            // The view model is told of the abort; if its finish-on-abort value
                            // equals boxed true the transfer is closed, a null value does not
                            // count as true, and in either case the loop moves on to the delay.
                            TransferIdentityQRCodeActivity.getViewModel(target).onTransferAborted()
                            if (ValueChecks.areEqual(TransferIdentityQRCodeActivity.getViewModel(target).getFinishOnAbort().value, Boxing.box(true))) {
                                TransferIdentityQRCodeActivity.closeTransfer(target)
                                step = 5
                                continue@loop
                            }
                            step = 5
                            continue@loop
                        }
                        4 -> {
                            transferError.getReason()
                            // Reports the failure to the view model, then shows the exception's
                            // reason on the target activity.
                            TransferIdentityQRCodeActivity.getViewModel(target).onTransferFailed()
                            TransferIdentityQRCodeActivity.showError(target, transferError.getReason())
                            step = 5
                            continue@loop
                        }
                        else -> {
                            // Waits before polling the state again.
                            savedActivity = owner
                            savedCallback = callback
                            // Target and token are cleared so that only owner and callback carry
                            // over the wait; resume label 4 then restarts at step 0.
                            savedTarget = null
                            savedToken = null
                            resumeLabel = 4
                            // Waits 500L through Delays.delay before polling again, so a failed,
                            // aborted or skipped transfer is tried again.
                            if (Delays.delay(500L, this) === result) {
                                break@loop
                            }
                            step = 0
                            continue@loop
                        }
                    }
                }
            }
            1226 -> {
                val scope = args[0]
                val completion = args[1]
                result = invokeInScope(scope as CoroutineScopeRef?, completion as ContinuationRef<in UnitValue>?)
            }
            else -> return super.dispatch(index, *args)
        }
        return result
    }

    /**
     * Each override passes a fixed id and its arguments to dispatchImpl, and the branch taken
     * depends on that id modulo the key-derived divisor.
     */
    override fun create(value: Any?, completion: ContinuationRef<*>): ContinuationRef<UnitValue> {
        return dispatchImpl(106291, value, completion) as ContinuationRef<UnitValue>
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        return dispatchImpl(625668, p1, p2)
    }

    override fun invokeSuspend(result: Any?): Any? {
        return dispatchImpl(292298, result)
    }

    fun invokeInScope(scope: CoroutineScopeRef?, completion: ContinuationRef<in UnitValue>?): Any? {
        return dispatchImpl(431796, scope, completion)
    }

    override fun dispatch(id: Int, vararg args: Any?): Any? {
        return dispatchImpl(id, *args)
    }

    companion object {
        @JvmStatic
        fun passFlag(flag: Boolean): Boolean {
            return dispatchStatic(166084, flag) as Boolean
        }

        @JvmStatic
        fun readFlag(flag: Boolean): Boolean {
            return dispatchStatic(205944, flag) as Boolean
        }

        @JvmStatic
        fun isStatusCode(code: Int): Boolean {
            return dispatchStatic(186016, code) as Boolean
        }

        @JvmStatic
        fun matchesStatusCode(code: Int): Boolean {
            return dispatchStatic(106298, code) as Boolean
        }

        /**
         * Uses the same divisor as dispatchImpl: remainder 11 returns the flag unchanged, 12
         * compares the code with TransferSession.shared.statusCode(), 9 and 10 delegate to
         * readFlag and isStatusCode, and any other remainder returns null.
         */
        @JvmStatic
        fun dispatchStatic(id: Int, vararg args: Any?): Any? {
            val result: Boolean
            when (id % (0x866613cd.toInt() xor DispatchKey.value())) {
                9 -> result = readFlag(args[0] as Boolean)
                10 -> result = isStatusCode(args[0] as Int)
                11 -> result = args[0] as Boolean
                12 -> result = (args[0] as Int) == TransferSession.shared.statusCode()
                else -> return null
            }
            return result
        }
    }
}
