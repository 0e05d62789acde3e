/*
 * Suspendable state machine that asks the geolocation session manager for more transactions. On
 * the first run it returns NoResult at once if the session is CLOSED. Otherwise it sets label to 1
 * and calls requestMoreTransactions, returning the suspension marker if that call suspends. When
 * resumed at label 1, the incoming result is taken as the list. In both paths the list is
 * dispatched to the repository and returned, and any other label throws.
 */
package app.ui

import com.weltatro.bus.location.Geolocation
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda

internal class TransactionsCollector(
    private val repository: GeolocationSessionManager,
    private val geolocation: Geolocation,
    completion: Continuation<Any?>?
) : SuspendLambda(
    2,
    completion
), Function2<CoroutineScope3, Continuation<TransactionList>, Any?> {
    /**
     * Resume point: 0 before the request is made, 1 once it has been issued.
     */
    private var label: Int = 0
    /**
     * create builds a new instance for each call, so every invocation starts with its own label at
     * 0.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        return TransactionsCollector(repository, geolocation, completion as Continuation<Any?>?)
    }

    override fun invoke(p1: CoroutineScope3, p2: Continuation<TransactionList>): Any? {
        return (create(p1, p2) as TransactionsCollector).invokeSuspend(Unit)
    }

    override fun invokeSuspend(result: Any?): Any? {
        val marker = COROUTINE_SUSPENDED
        val value: Any?
        when (label) {
            0 -> {
                ResultKt2.getOrThrow(result)
                // This check comes before label changes, so a closed session returns without
                // making a request or dispatching anything.
                if (GeolocationSessionManager.session(repository).value == SessionState.CLOSED) {
                    return TransactionList.NoResult
                }
                val manager = GeolocationSessionManager.manager(repository)
                // label is set before the call because, if the call suspends, execution resumes
                // through invokeSuspend and must land in branch 1.
                label = 1
                value = manager.requestMoreTransactions(geolocation, this)
                if (value == marker) {
                    return marker
                }
            }
            1 -> {
                ResultKt2.getOrThrow(result)
                value = result
            }
            else -> {
                val s: Short = ((RandomSource2.seed() xor 5791/*0x169f*/).toShort())
                val chars = IntArray("".length)
                val cursor = StringCursor("")
                var i3 = 0
                while (cursor.hasNext()) {
                    val i4 = cursor.nextCodePoint()
                    val entry = CharCodec.lookup(i4)
                    val i5 = entry.offset(i4)
                    val i6 = s.toInt() xor i3
                    // (i6 and i5) + (i6 or i5) equals i6 + i5; for example, 5 and 3 give 1 + 7 =
                    // 8.
                    chars[i3] = entry.decode((i6 and i5) + (i6 or i5))
                    // (i3 and 1) + (i3 or 1) equals i3 + 1; for example, i3 = 2 gives 0 + 3 = 3.
                    i3 = (i3 and 1) + (i3 or 1)
                }
                throw IllegalStateException(String(chars, 0, i3))
            }
        }
        val collected = value as TransactionList
        GeolocationSessionManager.dispatch(repository, collected)
        return collected
    }
}
