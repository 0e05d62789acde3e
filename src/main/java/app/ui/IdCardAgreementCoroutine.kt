/*
 * Collects the view model's extra-flag flow for an IdCardAgreementActivity as a suspend lambda,
 * passing each value to an IdCardAgreementPresenter built on the same activity. invoke calls
 * create to get a fresh instance and starts it at label 0. Label 0 starts collection and sets
 * label 1 before calling collect, so a resume lands in the second branch. The companion's
 * setEnabled treats the activity as a BankIDActivity, calls resetState with the given flag and
 * returns Unit.
 */
package app.ui

import com.weltatro.bus.activities.idcard.IdCardAgreementActivity
import com.weltatro.bus.application.BankIDActivity

class IdCardAgreementCoroutine(
    @JvmField val activity: IdCardAgreementActivity,
    completionHandler: Continuation<in IdCardAgreementCoroutine>?,
) : SuspendLambda(2, completionHandler), Function2<CoroutineScope, Continuation<in Unit>, Any?> {

    /**
     * Resume point of the state machine: 0 before collection starts and 1 once collect has been
     * called; any other value falls to the error branch.
     */
    @JvmField
    var label = 0

    override fun create(value: Any?, completionHandler: Continuation<*>): Continuation<Unit> {
        return IdCardAgreementCoroutine(activity, completionHandler as Continuation<in IdCardAgreementCoroutine>)
    }

    override fun invoke(scope: CoroutineScope, completion: Continuation<in Unit>): Any {
        return (create(scope, completion) as IdCardAgreementCoroutine).invokeSuspend(Unit)
    }

    override fun invokeSuspend(result: Any?): Any {
        return when (label) {
            0 -> {
                ResultKt.throwOnFailure(result)
                val flow = IdCardAgreementActivity.getViewModelOf(activity).hasExtraFlag()
                label = 1
                // The flag flow never completes, so collecting only ends by suspending or failing
                if (flow.collect(IdCardAgreementPresenter(activity), this) === CoroutineSingletons.COROUTINE_SUSPENDED) {
                    CoroutineSingletons.COROUTINE_SUSPENDED
                } else {
                    throw KotlinNothingValueException()
                }
            }
            // Reached on resume after suspension. A failure carried in result is rethrown here; a
            // normal resume still ends in KotlinNothingValueException, since collect yields no
            // value.
            1 -> {
                ResultKt.throwOnFailure(result)
                throw KotlinNothingValueException()
            }
            else -> {
                // Builds the error message from the encoded literal
                val mask = (CipherKey.get() xor 0x3c8d).toShort()
                val codes = IntArray("".length)
                val reader = CodePointReader("")
                var index = 0
                while (reader.hasMore()) {
                    val codePoint = reader.nextCodePoint()
                    val codec = CharCodec.of(codePoint)
                    val decoded = codec.decode(codePoint)
                    // Each output code is the decoded code point plus three times the mask plus
                    // its position.
                    codes[index] = codec.encode(mask * 3 + index + decoded)
                    index++
                }
                throw IllegalStateException(String(codes, 0, index))
            }
        }
    }

    companion object {

        @JvmStatic
        fun accessSetEnabled(activity: IdCardAgreementActivity, enabled: Boolean, completion: Continuation<*>): Any {
            return setEnabled(activity, enabled, completion)
        }

        @JvmStatic
        fun setEnabled(activity: IdCardAgreementActivity, enabled: Boolean, completion: Continuation<*>): Any {
            val bankIDActivity: BankIDActivity = activity
            bankIDActivity.resetState(enabled)
            return Unit
        }
    }
}
