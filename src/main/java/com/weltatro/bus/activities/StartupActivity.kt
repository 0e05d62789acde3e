package com.weltatro.bus.activities

import android.os.Handler
import androidx.appcompat.app.AlertDialog
import app.ui.ActivityInitializer
import app.ui.CharDecoder
import app.ui.Controller2
import app.ui.FlowFactory6
import app.ui.MessageHandler
import app.ui.PropertyLoader
import app.ui.SeedGenerator2
import app.ui.SeedSource
import app.ui.StartupDialogQueue
import app.ui.StartupMessageHandler
import app.ui.StartupRunnable
import app.ui.StringCrypt
import app.ui.StringCursor
import app.ui.ValueHolder20
import app.ui.ZipEntryVerifier
import com.weltatro.bus.application.BankIDActivity
import com.weltatro.bus.application.Referrer
import com.weltatro.cava.BisaIdentityObserver

open class StartupActivity : BankIDActivity(), Controller2, MessageHandler {

    @JvmField val startupRunnable: Runnable

    @JvmField var alertDialog: AlertDialog? = null
    @JvmField var propertyLoader: PropertyLoader? = null
    @JvmField var handler: StartupMessageHandler? = null
    @JvmField var identityObserver: BisaIdentityObserver? = null
    @JvmField var referrer: Referrer? = null
    @JvmField var dialogQueue: StartupDialogQueue? = null
    @JvmField val holder: ValueHolder20 = FlowFactory6.create(
        ActivityInitializer(this, 1))

    @JvmField var mainHandler: Handler? = null

    @JvmField var token: String? = null
    @JvmField var pendingToken: String? = null
    @JvmField var enrolling: Boolean = false
    @JvmField var attempts: Int = 0
    @JvmField var ready: Boolean = false
    @JvmField var awaitingNavigation: Boolean = false
    @JvmField var stage: Int = 0
    @JvmField var pendingRetry: Boolean = false

    init {
        startupRunnable = StartupRunnable(this, 0)
    }

    companion object {
        // Decoded at class load from the obfuscated source text.
        @JvmField
        val DECODED_A: String = run {
            val key = (SeedSource.next() xor -27851).toShort()
            val secondary = (SeedSource.next() xor -12873).toShort()
            val codes = IntArray("".length)
            val cursor = StringCursor("")
            var index = 0
            while (cursor.hasNext()) {
                val code = cursor.next()
                val decoder = CharDecoder.forCode(code)
                val value = decoder.decode(code)
                val shifted = key + index
                codes[index] = decoder.encode(shifted + value - secondary)
                index++
            }
            String(codes, 0, index)
        }
        @JvmField
        val DECODED_B: String = ZipEntryVerifier.decryptString("", (SeedGenerator2.next() xor 0x4832).toShort(), (SeedGenerator2.next() xor 0x3cd5).toShort())
        @JvmField
        val DECODED_C: String = StringCrypt.transform("", (SeedSource.next() xor -7778).toShort())
        const val MSG_FINISH = 11

        const val ACTION_13B = 13

        const val MSG_TIMEOUT = 9
        const val ACTION_1 = 1

        const val DELAY_MS = 750L
        const val ACTION_12 = 12

        const val MSG_RETRY = 6

        @JvmField
        var sharedFlag: Boolean = false

        const val ACTION_10 = 10
        const val ID_CARD_REQUEST_CODE = 13
        const val ACTION_10B = 10
        const val ACTION_7 = 7
        const val MSG_ENROLL_START = 7
        const val ACTION_8 = 8
        const val ACTION_11 = 11

        const val MSG_ENROLL_STOP = 9
        const val NO_VALUE = -1

    }

    // Each helper forwards to the shared dispatcher with its routine id.
    private fun onFinish(arg0: android.os.Message) { dispatch(172985, arg0) }

    private fun onRetry(arg0: android.os.Message) { dispatch(159705, arg0) }

    private fun clearRetry() { dispatch(378905) }

    private fun resetSession() { dispatch(40102) }

    private fun applyToken(arg0: String?) { dispatch(93284, arg0) }

    private fun clearSession() { dispatch(166401) }

    private fun cancelUnfinishedEnrollment() { dispatch(631330) }

    private fun onDialogDismissed(arg0: android.content.DialogInterface?) { dispatch(306, arg0) }

    private fun onMessage(arg0: android.os.Message) { dispatch(372276, arg0) }

    private fun setStage(arg0: Int) { dispatch(412182, arg0) }

    private fun sendAutoStartToken(): Boolean { return dispatch(564978) as Boolean }

}
