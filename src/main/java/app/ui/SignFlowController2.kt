/*
 * Turns fingerprint authentication callbacks into sign-flow step changes on a SignFlowController.
 * Each callback forwards a fixed id and its arguments to one selector, which reduces the id modulo
 * a value derived from SlotStore.current() and picks a branch. Every path returns null. One branch
 * handles the busy or cancel case, one maps failure codes to steps or to the controller's error
 * callback, and one stores the crypto object before moving to CRYPTO_READY.
 */
package app.ui

class SignFlowController2(
    val controller: SignFlowController
) : AuthCallback {
    override fun onFailure(result: CancelableTask, error: FingerprintCodes, errorCode: Int) {
        dispatchSign(277051, result, error, errorCode)
    }

    override fun onCancel() {
        dispatchSign(156402)
    }

    override fun onAuthenticated(result: CancelableTask, cryptoObject: CryptoObject) {
        dispatchSign(491342, result, cryptoObject)
    }

    override fun dispatch(arg: Int, vararg args: Any?): Any? = dispatchSign(arg, *args)

    private fun dispatchSign(arg: Int, vararg args: Any?): Any? {
        when (arg % (0x866613cd.toInt() xor SlotStore.current())) {
            // This branch takes no arguments. If the controller's state is busy, it refreshes the
            // view and goes back to the PIN step; otherwise it moves to CANCEL.
            3613 -> {
                if (SignFlowController.stateOf(controller).isBusy()) {
                    SignFlowController.viewOf(controller).refresh()
                    controller.transitionTo(SignStep.PIN)
                } else {
                    controller.transitionTo(SignStep.CANCEL)
                }
                return null
            }
            4688 -> {
                // The arguments arrive in onFailure's order: the task, the error kind, then the
                // integer code.
                val result = args[0] as CancelableTask
                val error = args[1] as FingerprintCodes
                val errorCode = args[2] as Int

                // Only SIGN errors are mapped to steps here. Any other error kind skips straight
                // to the error callback.
                if (error == FingerprintCodes.SIGN) {
                    // The event is posted before the code is examined, so every SIGN failure
                    // records a START challenge event, even one that ends in DONE.
                    EventTracker.post(ChallengeEvent.START, controller.currentState())
                    when (errorCode) {
                        // Codes A and B count as finished and C as cancelled. D and E show an
                        // error or info dialog and mark the flow FAILED. Each of these returns
                        // without calling the error callback.
                        FingerprintCodes.CODE_A, FingerprintCodes.CODE_B -> {
                            controller.transitionTo(SignStep.DONE)
                            return null
                        }
                        FingerprintCodes.CODE_C -> {
                            controller.transitionTo(SignStep.CANCEL)
                            return null
                        }
                        FingerprintCodes.CODE_D -> {
                            controller.currentState().dialog().show(DialogType.ERROR)
                            controller.transitionTo(SignStep.FAILED)
                            return null
                        }
                        FingerprintCodes.CODE_E -> {
                            controller.currentState().dialog().show(DialogType.INFO)
                            controller.transitionTo(SignStep.FAILED)
                            return null
                        }
                        FingerprintCodes.CODE_F, FingerprintCodes.CODE_G -> {
                            // These codes go straight to the error callback below.
                        }
                        else -> {
                            // For any other code, a READY auth state is treated as done. A null
                            // state or any other mode falls through to the error callback.
                            val state = controller.currentState().stateValue()
                            if (state?.mode() == AuthState.READY) {
                                controller.transitionTo(SignStep.DONE)
                                return null
                            }
                        }
                    }
                }

                // This line is reached for non-SIGN errors, for codes F and G, and for unmatched
                // codes whose state is not READY. It passes the task's mode along.
                SignFlowController.callbackOf(controller).onError(error, errorCode, result.mode())
                return null
            }
            6403 -> {
                // onAuthenticated passes the task first, so the crypto object is at index 1.
                val cryptoObject = args[1] as CryptoObject
                // The crypto object is handed to the controller before the step changes.
                SignFlowController.onCryptoReady(controller, cryptoObject)
                controller.transitionTo(SignStep.CRYPTO_READY)
                return null
            }
        }
        // Ids that match no branch do nothing.
        return null
    }
}
