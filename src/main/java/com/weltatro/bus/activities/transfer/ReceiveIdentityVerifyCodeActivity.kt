package com.weltatro.bus.activities.transfer

import android.os.Bundle
import android.os.Message
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import app.ui.Analytics
import app.ui.AnalyticsEvent
import app.ui.ComponentFactory
import app.ui.IdentityVerifyCoroutine
import app.ui.InputViewModel
import app.ui.LocationViewModel5
import app.ui.LongValue3
import app.ui.PollingException
import app.ui.ResultHolder
import app.ui.UploadListener
import com.weltatro.bus.R
import com.weltatro.bus.application.BankIDActivity
import com.weltatro.bus.application.BankIDApplication
import com.weltatro.bus.fragments.transfer.ReceiveIdentityVerifyCodeUiFragment
import core.Session
import kotlinx.coroutines.launch
import vh.ActivationEvent

/**
 * Receiving an identity: the verify code that the sending device shows is typed here. Hosts
 * [ReceiveIdentityVerifyCodeUiFragment] and takes its keypad into the code's [InputViewModel], which reads the
 * verify-code request that the QR scan handed over ([Session.identityVerifyCode]) through the account's watcher.
 */
class ReceiveIdentityVerifyCodeActivity : BankIDActivity(), UploadListener {

    private val viewModel: InputViewModel by lazy {
        ViewModelProvider(this, ComponentFactory((application as? BankIDApplication)?.account))[InputViewModel::class.java]
    }

    /** How long the check of the submitted code has been waiting ([IdentityVerifyCoroutine]). */
    val timeout = LongValue3()

    override fun onCreate(savedInstanceState: Bundle?) {
        // The fragment is handed its listener whenever it attaches, also after the activity is made again.
        supportFragmentManager.addFragmentOnAttachListener { _, fragment ->
            if (fragment is ReceiveIdentityVerifyCodeUiFragment) fragment.uploadListener = this
        }
        super.onCreate(savedInstanceState)
        Session.identityVerifyCode?.let { request ->
            (application as? BankIDApplication)?.account?.watcher =
                LocationViewModel5(Message.obtain().apply { obj = request.challenge })
        }
        // The submitted code is checked while the screen is resumed.
        lifecycleScope.launch { IdentityVerifyCoroutine(this@ReceiveIdentityVerifyCodeActivity, timeout).invoke(this) }
        setContentView(R.layout.receive_identity_verify_code_activity)
    }

    /** Logs [event] of the keypad's key [key]. */
    fun startFlow(key: Int, event: AnalyticsEvent) {
        Analytics.log(event)
    }

    override fun onNumberClicked(args: ActivationEvent) {
        viewModel.handleEvent(args)
    }

    override fun onBackspaceClicked(args: ActivationEvent) {
        if (args == ActivationEvent.CLEAR) viewModel.reset(false) else viewModel.tryConsume()
    }

    /** The code is confirmed. */
    override fun onSpecialClicked() {
        viewModel.setSubmit()
    }

    override fun dispatch(opcode: Int, vararg args: Any?): Any? = super<BankIDActivity>.dispatch(opcode, *args)

    override fun onNumberPressed(args: ActivationEvent) {}

    override fun onNumberReleased(args: ActivationEvent) {}

    override fun onBackspacePressed(args: ActivationEvent) {}

    override fun onBackspaceReleased(args: ActivationEvent) {}

    companion object {
        @JvmStatic
        fun getViewModelOf(activity: ReceiveIdentityVerifyCodeActivity): InputViewModel = activity.viewModel

        /** The core refused the code [exception] names: the check shows its failure. */
        @JvmStatic
        fun onVerifyError(activity: ReceiveIdentityVerifyCodeActivity, exception: PollingException) {
            activity.viewModel.setError(ResultHolder.HIGH_ERROR)
        }

        /** The check could not be made (the screen was gone): the check shows its failure. */
        @JvmStatic
        fun onVerifyFailed(activity: ReceiveIdentityVerifyCodeActivity) {
            activity.viewModel.setError(ResultHolder.HIGH_ERROR)
        }
    }
}
