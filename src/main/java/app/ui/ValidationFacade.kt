/*
 * Forwards validation operations on a NativeObject handle to MrtdValidateStep, either directly or
 * through integer operation codes. The remainder of a code against a divisor computed at run time
 * picks the branch. Wrappers such as isReady pass fixed codes to dispatchStep, and the static
 * dispatch calls those wrappers on a facade instance given as its first argument.
 */
package app.ui

import com.weltatro.bus.location.Geolocation
import com.weltatro.cava.NativeObject
import com.weltatro.cava.steps.Step
import java.util.concurrent.CompletableFuture

// Delegates validation calls to MrtdValidateStep
class ValidationFacade {

    companion object {

        // Routes an operation code to the matching member of the facade passed as the first argument
        @JvmStatic
        fun dispatch(opCode: Int, vararg args: Any?): Any? {
            // Kotlin's % keeps the dividend's sign, so a negative opCode never reaches a positive
            // case and returns null.
            when (opCode % (0x866613cd.toInt() xor decryptInt0())) {
                // args[0] must be a ValidationFacade or the cast throws; reset yields nothing, so
                // this branch ends at the final return null.
                3 -> (args[0] as ValidationFacade).reset(args[1] as NativeObject)
                6 -> return (args[0] as ValidationFacade).requestValidation(
                    args[1] as NativeObject,
                    args[2] as NativeObject,
                    args[3] as Boolean
                )

                7 -> return (args[0] as ValidationFacade).getAttempts(args[1] as NativeObject)
                8 -> return (args[0] as ValidationFacade).getMessage(args[1] as NativeObject)
                9 -> return (args[0] as ValidationFacade).canRetry(args[1] as NativeObject)
                10 -> return (args[0] as ValidationFacade).isReady(args[1] as NativeObject)
                else -> return null
            }
            return null
        }
    }

    /**
     * Calls MrtdValidateStep directly, bypassing the code dispatch.
     */
    fun cancel(future: NativeObject, proc: Geolocation?, status: Boolean?, killed: Boolean?, exists: Boolean?): CompletableFuture<Int> {
        return MrtdValidateStep.cancel(future, proc, status, killed, exists)
    }

    fun continueAfterValidation(finishedFuture: NativeObject): CompletableFuture<Step> {
        return MrtdValidateStep.continueAfterValidation(finishedFuture)
    }

    // Routes an operation code to the matching MrtdValidateStep call
    private fun dispatchStep(opCode: Int, vararg args: Any?): Any? {
        // Uses the same run-time divisor as dispatch, so the wrappers' codes are matched by
        // remainder, not by raw value.
        when (opCode % (0x866613cd.toInt() xor decryptInt0())) {
            // Here args[0] is the step handle, not a facade; this branch's result is discarded and
            // control falls to return null.
            12 -> MrtdValidateStep.clearRetries(args[0] as NativeObject)
            15 -> return MrtdValidateStep.requestValidation(
                args[0] as NativeObject,
                args[1] as NativeObject,
                args[2] as Boolean
            )

            16 -> return MrtdValidateStep.getRetryCount(args[0] as NativeObject)
            17 -> return MrtdValidateStep.describeResult(args[0] as NativeObject)
            18 -> return MrtdValidateStep.canRetry(args[0] as NativeObject)
            19 -> return MrtdValidateStep.isFinished(args[0] as NativeObject)
            else -> return null
        }
        return null
    }

    fun validate(future: NativeObject, proc: Geolocation?): CompletableFuture<Int> {
        return MrtdValidateStep.validate(future, proc)
    }

    /**
     * If a code's remainder matches no branch, dispatchStep returns null and the non-null cast in
     * this and the casting wrappers below throws.
     */
    fun isReady(facade: NativeObject) = dispatchStep(245810, facade) as Boolean
    fun requestValidation(facade: NativeObject, handle: NativeObject, autoRetry: Boolean) = dispatchStep(338808, facade, handle, autoRetry) as NativeObject
    fun canRetry(facade: NativeObject) = dispatchStep(285667, facade) as Boolean
    fun reset(facade: NativeObject) {
        dispatchStep(511523, facade)
    }
    fun getAttempts(facade: NativeObject) = dispatchStep(265736, facade) as Int
    fun getMessage(facade: NativeObject) = dispatchStep(491599, facade) as String

    /**
     * Passes a caller-chosen code straight to dispatchStep; unmatched remainders give null.
     */
    fun invokeIndexed(opCode: Int, vararg args: Any?) = dispatchStep(opCode, *args)
}
