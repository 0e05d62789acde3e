package app.ui

import android.os.Message

/** The sign request that a sign step hands the sign screen: a message carrying the step's native object. */
object SignRequest {
    @JvmStatic
    fun from(step: SignStep2): NativeMessage = NativeMessage(Message.obtain().also { it.obj = step.getNativeObject() })
}
