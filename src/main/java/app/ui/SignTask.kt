package app.ui

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** The sign screen's signing, run off the main thread (SignFlowController's launch): it starts the signer. */
class SignTask(
    private val controller: SignFlowController,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : Function2<CoroutineScope, Continuation<Unit>, Any?> {
    override fun invoke(scope: CoroutineScope, continuation: Continuation<Unit>): Any? {
        controller.startSigning()
        return Unit
    }
}
