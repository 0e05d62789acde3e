/*
 * Wraps a NativeObject taken from a Message and forwards session calls to native methods. Most
 * public methods go through dispatch. dispatch reduces the opcode by a modulus computed at runtime
 * and selects one of four native-backed branches, so which branch a method reaches depends on that
 * runtime value. close calls its native method directly. Without a native object every branch
 * returns a fixed fallback instead of calling native code.
 */
package app.ui

import android.os.Message
import com.weltatro.bus.annotations.OpenForTesting
import com.weltatro.cava.NativeObject
import com.weltatro.cava.steps.Step
import java.util.concurrent.CompletableFuture
import kotlin.coroutines.Continuation

@OpenForTesting
class QrScanSession(message: Message) {
    external fun `_ᫎࡱ__3`(nativeObject: NativeObject): Int

    external fun `_᫅ࡱ__3`(nativeObject: NativeObject): Int

    external fun `ࡩࡱ__3`(
        nativeObject: NativeObject,
        value: String
    ): Int

    external fun ScanQRCodeChallengeJNI_StartEnrollmentWithActivationCode(
        nativeObject: NativeObject
    ): CompletableFuture<Step>?

    external fun ScanQRCodeChallengeJNI_Close(
        nativeObject: NativeObject,
        activationCode: String?
    ): CompletableFuture<Step>?

    private val nativeObject: NativeObject?

    init {
        // Null when message.obj is absent or not a NativeObject, and every call then takes its
        // fallback path.
        nativeObject = message.obj as? NativeObject
    }

    @Suppress("unused")
    @JvmOverloads
    fun close(activationCode: String? = null): CompletableFuture<Step>? {
        val nativeObj = this.nativeObject
        if (nativeObj != null) {
            return ScanQRCodeChallengeJNI_Close(nativeObj, activationCode)
        }
        return null
    }

    fun startEnrollmentWithActivationCode(continuation: Continuation<Step?>?): Any? {
        return dispatch(338804, continuation)
    }

    fun startEnrollment() {
        dispatch(398590)
    }

    fun attemptCount(value: String): Int {
        // The cast needs the selected branch to yield an Int; a null result makes it throw.
        return dispatch(597879, value) as Int
    }

    fun retryCount(): Int {
        return dispatch(325515) as Int
    }

    private fun dispatch(opcode: Int, vararg args: Any?): Any? {
        val nativeObj = this.nativeObject
        // Opcodes are reduced by a key that is only known at runtime
        return when (opcode % (0x866613cd.toInt() xor OpcodeKey.value())) {
            8 -> {
                if (nativeObj != null) `_ᫎࡱ__3`(nativeObj) else RETRY_LIMIT
            }

            9 -> {
                val value = args[0] as String
                if (nativeObj != null) `ࡩࡱ__3`(nativeObj, value) else NO_ERROR
            }

            10 -> {
                // The native result is discarded, so this branch always returns null.
                if (nativeObj != null) `_᫅ࡱ__3`(nativeObj)
                null
            }

            11 -> {
                val continuation = args[0] as Continuation<*>?
                if (nativeObj != null) {
                    val future = ScanQRCodeChallengeJNI_StartEnrollmentWithActivationCode(nativeObj)
                    // Only a non-null future is passed with the continuation to
                    // ContinuationException.await, whose result is returned directly.
                    if (future != null) return ContinuationException.await(
                        (future as CompletableFuture<Any>?)!!,
                        continuation
                    )
                }
                null
            }

            else -> null
        }
    }

    fun handle(opcode: Int, vararg args: Any?): Any? {
        return dispatch(opcode, *args)
    }

    companion object {
        @JvmStatic
        val NO_ERROR: Int = 0

        @JvmStatic
        val ACTIVE: Int = 1

        @JvmStatic
        val RETRY_LIMIT: Int = 0

        @JvmStatic
        val STATE_RUNNING: Int = 1

        @JvmField
        val STATE_INITIAL: Int = 0x8

        @JvmStatic
        val STATE_DONE: Int = 2
    }
}
