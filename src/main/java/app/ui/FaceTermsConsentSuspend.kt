/*
 * Coroutine body that gets a consent flow from the presenter for the activity and collects it into
 * a FaceTermsHolder built on the same activity. It runs as a state machine on label: 0 starts
 * collecting, and 1 is the resume point after collect has suspended. Collecting is not expected to
 * return, so reaching the end throws ProcessException. The companion functions pass a boolean
 * consent to the activity, used as a BankIDActivity.
 */
package app.ui

import com.weltatro.bus.activities.stepup.face.FaceTermsActivity
import com.weltatro.bus.application.BankIDActivity
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

 class FaceTermsConsentSuspend(val activity: FaceTermsActivity, continuation: Continuation<Unit>?): SuspendLambda(2, continuation), Function2<CoroutineScope3, Continuation<Unit>?, Any?> {
    /**
     * Resume point: 0 before collection starts, 1 after collect suspended.
     */
    var label: Int = 0
    /**
     * The value argument is ignored; only the activity and completion carry over.
     */
    override fun create(value: Any?, completion: Continuation<*>?): Continuation<Unit> { return FaceTermsConsentSuspend(this.activity, completion as Continuation<Unit>?) as Continuation<Unit>
    }
    override fun invoke(p1: CoroutineScope3, p2: Continuation<Unit>?): Any? {
        // Every call runs on a fresh instance from create, so label starts at 0.
        return (create(p1, p2) as FaceTermsConsentSuspend).invokeSuspend( Unit)
    }

    override fun invokeSuspend(result: Any?): Any? {
        val suspended = COROUTINE_SUSPENDED
        when (label) {
            0 -> {
                ResultKt . throwOnFailure (result)
                val consentFlow = FaceTermsActivity.presenterFor( activity ) . flow ()
                val collector = FaceTermsHolder ( activity )
                // Set before collect so that a suspended collect resumes in branch 1.
                this.label = 1
                if ( consentFlow.collect (collector, this) === suspended ) {
                    return suspended
                }
            }
            1 -> {
                ResultKt . throwOnFailure (result)
            }
            else -> throw IllegalStateException (
                StringCodec.decode("", (CodecKey.value() xor 0x29e9).toShort())
            )
        }
        // Collecting the flow never completes normally
        throw ProcessException ()
    }

    companion object {
        @JvmStatic
        suspend fun applyConsent(activity: FaceTermsActivity, value: Boolean) {
            // Delegates directly to consent with the same arguments.
            consent(activity, value)
        }
        @JvmStatic
        suspend fun consent(activity: FaceTermsActivity, value: Boolean) {
            val bankIdActivity: BankIDActivity = activity
            bankIdActivity.setConsent(value)
        }


    }
}
