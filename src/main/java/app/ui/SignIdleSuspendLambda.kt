/*
 * Runs a one-step suspending block that writes the stored offset into the activity's view model
 * value and finishes with EmptyResult.INSTANCE. The two-argument invoke casts its untyped
 * arguments, builds a fresh instance through create with the same activity and offset, and runs
 * invokeSuspend on it. Each call therefore starts at label zero. Label is never advanced, so the
 * block completes without suspending.
 */
package app.ui

import com.weltatro.bus.activities.SignIdleActivity

class SignIdleSuspendLambda(
    val `activity`: SignIdleActivity,
    val offset: Float,
    completion: Resumable<in SignIdleSuspendLambda>?,
) : SuspendLambdaBase2(2, completion as Resumable<Any?>?), BinaryFunction {
    var label: Int = 0

    public override fun invokeSuspend(result: Any?): Any? {
        CoroutineSuspension.coroutineSuspended()
        when (this.label) {
            0 -> {
                ResultKt2.throwOnFailure(result)
                SignIdleActivity.getViewModel(this.`activity`).setValue(this.offset)
                return EmptyResult.INSTANCE
            }
            else -> {
                // Both decode arguments are derived from the runtime slot value
                val slot = SlotStore.slot0()
                // Any label other than zero throws IllegalStateException, with a message built by
                // ReflectionUtils2.decode.
                throw IllegalStateException(ReflectionUtils2.decode(
                    "",
                    (32567.inv() and slot or (slot.inv() and 0x7f37)).toShort(),
                    (SlotStore.slot0() xor 12612).toShort(),
                ))
            }
        }
    }

    override fun create(value: Any?, completion: Resumable<*>): Resumable<EmptyResult> {
        return SignIdleSuspendLambda(this.`activity`, this.offset, completion as Resumable<in SignIdleSuspendLambda>) as Resumable<EmptyResult>
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        return invoke(p1 as TaskScope, p2 as Resumable<in EmptyResult>)
    }

    operator fun invoke(p1: TaskScope, p2: Resumable<in EmptyResult>): Any? {
        return (create(p1, p2) as SignIdleSuspendLambda).invokeSuspend(EmptyResult.INSTANCE)
    }
}
