/*
 * Receives fingerprint authentication callbacks and sends each through one selector-based
 * dispatcher, which acts on the handler's transaction manager, its auth controller or its flow
 * state. Every callback, including the generic dispatch, passes its arguments by position to
 * dispatchImpl.
 */
package app.ui

import android.hardware.fingerprint.FingerprintManager.CryptoObject

class ActionDispatcher6(@JvmField val handler: FingerprintActivationHandler) : AuthCallback {
    override fun onError(task: Cancelable, code: FingerprintCodes?, i: Int) {
        dispatchImpl(429840, task, code, i)
    }

    override fun onCancel() {
        dispatchImpl(574911)
    }

    override fun onCryptoResult(task: Cancelable, cryptoObject: CryptoObject) {
        dispatchImpl(106048, task, cryptoObject)
    }

    private fun dispatchImpl(i: Int, vararg os: Any?): Any? {
        // The branch is picked by the remainder of i modulo a divisor computed from
        // SlotStore.mask(), so a selector reaches a case only for the mask value then in effect;
        // any other remainder does nothing.
        when (i % (0x866613cd.toInt() xor SlotStore.mask())) {
            3613 -> {
                FingerprintActivationHandler.getTransactionManager(handler).onRetry()
            }
            4688 -> {
                val task = os[0] as Cancelable
                val code = os[1] as FingerprintCodes?
                val i = os[2] as Int
                // A NONE code paired with the ERROR or CANCEL value moves the flow to NEXT instead
                // of reporting a fingerprint error.
                if ((code === FingerprintCodes.NONE) && ((i == FingerprintCodes.ERROR) || (i == FingerprintCodes.CANCEL))) {
                    handler.onResult(FlowState.NEXT)
                } else {
                    FingerprintActivationHandler.getAuthController(handler).onFingerprintError(code, i)
                }
            }
            6403 -> {
                val task = os[0] as Cancelable
                val cryptoObject = os[1] as CryptoObject
                // The crypto object is set before the state moves on (CONFIRM).
                FingerprintActivationHandler.setCryptoObject(handler, cryptoObject)
                handler.onResult(FlowState.CONFIRM)
            }
        }
        // Every branch returns null.
        return null
    }

    /**
     * Arguments must come in the positional order each case casts them in, or the casts throw.
     */
    override fun dispatch(i: Int, vararg os: Any?): Any? {
        return dispatchImpl(i, *os)
    }
}
