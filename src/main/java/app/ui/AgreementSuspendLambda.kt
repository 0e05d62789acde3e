/*
 * Runs as a suspend block on a coroutine scope: the first time it runs, it launches two agreement
 * coroutines for the captured activity into that scope and returns at once without waiting for
 * them. The scope reaches it through create, which makes a fresh instance per invocation and
 * stores the scope there. Any label other than zero makes it build a message and throw.
 */
package app.ui

import com.weltatro.bus.activities.idcard.IdCardAgreementActivity
import kotlin.coroutines.Continuation

internal class AgreementSuspendLambda(
    @JvmField val activity: IdCardAgreementActivity,
    completion: Continuation<in AgreementSuspendLambda>?
) : SuspendingLambda(2, completion), Function2<CoroutineScope3, Continuation<in Unit>, Any?> {
    @JvmField
    var label: Int = 0

    @JvmField
    var scope: Any? = null

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        // Each invocation gets its own instance, so label and scope are never shared between runs;
        // only the activity is carried over.
        val lambda = AgreementSuspendLambda(activity, completion as Continuation<in AgreementSuspendLambda>)
        lambda.scope = value
        return lambda as Continuation<Unit>
    }

    override fun invoke(value: CoroutineScope3, completion: Continuation<in Unit>): Any? =
        (create(value, completion) as AgreementSuspendLambda).invokeSuspend(Unit)

    override fun invokeSuspend(result: Any?): Any? {
        val scope = scope as CoroutineScope3
        CoroutineIntrinsics.suspendedMarker()
        // Label zero is the only state this block handles; it never suspends or advances label
        // itself.
        if (label == 0) {
            ResultChecks.throwOnFailure(result)
            // Start both agreement coroutines in this scope.
            CoroutineBuilders.launchWithDefaults(
                scope,
                null,
                null,
                IdCardAgreementCoroutine(activity, null),
                3,
                null
            )
            CoroutineBuilders.launchWithDefaults(
                scope,
                null,
                null,
                ContinuationImpl7(activity, null),
                3,
                null
            )
            return Unit
        }
        val firstKey = CipherKey.value()
        // This expression equals firstKey xor 0x6e64 (28260), and the one for second below equals
        // secondKey xor 0x1646 (5702).
        val first = ((28260.inv() and firstKey) or (firstKey.inv() and 0x6e64)).toShort()
        val secondKey = CipherKey.value()
        val second = ((5702.inv() and secondKey) or (secondKey.inv() and 0x1646)).toShort()
        val codePoints = IntArray("".length)
        val reader = CodePointReader("")
        var index = 0
        while (reader.hasNext()) {
            val codePoint = reader.next()
            val shifter = CharShifter.of(codePoint)
            codePoints[index] = shifter.fromOffset(shifter.toOffset(codePoint) - (first + index) - second)
            // Since (a and b) + (a or b) equals a + b, this adds one: for index 2 it gives 0 + 3 =
            // 3.
            index = (index and 1) + (index or 1)
        }
        val message = String(codePoints, 0, index)
        // Reaching here means the block was resumed in a state it does not handle.
        throw IllegalStateException(message)
    }
}
