/*
 * Routes the AuthSignCallback events through one dispatcher. The dispatcher reduces each call code
 * modulo a value derived from SlotStore.seed() and picks an action: show the auth-sign message,
 * reset step 133, hide loading and start flow 133, or keep a handle's count as lastErrorCode and
 * then clear the handle.
 */
package com.weltatro.bus.application

import app.ui.ActionKind2
import app.ui.AuthSignCallback
import app.ui.NativeHandle
import app.ui.SlotStore

abstract class BasicMessageHandlingActivity :
    ReconnectingActivity(),
    AuthSignCallback {

    private fun dispatchActivity(i: Int, vararg o: Any?): Any? {
        // Codes that match no case reach super.dispatch already reduced, not as the raw value.
        val i1 = i % (0x866613cd.toInt() xor SlotStore.seed())
        when (i1) {
            1671 -> {
                handleShowAuthSignMessage(o.get(0) as android.os.Message)
            }
            4894 -> {
                clearStep(133)
                setStep(133)
            }
            4614 -> {
                hideLoading()
                findFlow(133).withAction(ActionKind2.DEFAULT).start(this)
            }
            3835 -> {
                var handle = o.get(0) as NativeHandle
                // The count is read before clear() is called on the handle.
                lastErrorCode = handle.getCount()
                handle.clear()
            }
            else -> return super.dispatch(i1, *o)
        }
        return null
    }

    override fun onReceivedShowAuthSignMessage(message: android.os.Message) {
        dispatchActivity(466681, message)
    }

    override fun onAuthSignResult(nativeHandle1: NativeHandle) {
        dispatchActivity(309413, nativeHandle1)
    }

    override fun onAuthSignCancelled() {
        dispatchActivity(343407)
    }

    override fun onAuthSignTimeout() {
        dispatchActivity(137754)
    }

    override fun dispatch(i: Int, vararg o: Any?): Any? {
        return dispatchActivity(i, *o)
    }
}
