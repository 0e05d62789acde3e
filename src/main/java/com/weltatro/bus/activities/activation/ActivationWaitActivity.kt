package com.weltatro.bus.activities.activation

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.ViewModelProvider
import com.weltatro.bus.R
import com.weltatro.bus.application.BankIDActivity
import com.weltatro.bus.fragments.activation.ActivationWaitUiFragment
import app.ui.ActivationController
import app.ui.BankIdMessageHandler4
import app.ui.CallbackListener
import app.ui.NavigationTarget
import app.ui.Sentinel6
import ek.CredentialsViewModel

/**
 * Waiting for activation: the start page opens it while the core activates an identity. It hosts
 * [ActivationWaitUiFragment], which shows the waiting text of [CredentialsViewModel], then the result the
 * model makes of the core's flags. The success's buttons close the screen; the failure's button goes back
 * to the start page. The core's answers come through the screen's queue handler [BankIdMessageHandler4]: a
 * confirmation, a retry or a failure sets the model's flags (failed, confirmed); a message dialog's answer goes
 * where the handler set the navigator (the start page, or the start page as a new task), or closes the screen in
 * mode 2.
 */
class ActivationWaitActivity : BankIDActivity(), ActivationController {

    private val viewModel: CredentialsViewModel by lazy { ViewModelProvider(this)[CredentialsViewModel::class.java] }

    lateinit var handler: Handler

    /** The mode the handler puts the screen in before a message dialog: 2 closes the screen on its answer. */
    private var mode = 0

    /** The fragment's buttons. */
    private val buttons = object : CallbackListener {
        override fun onAction() {
            setResult(RESULT_OK)
            finish()
        }

        override fun onStart() {
            navigateTo(defaultDestination())
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The fragment is handed its listener whenever it attaches, also after the activity is made again.
        supportFragmentManager.addFragmentOnAttachListener { _, fragment ->
            if (fragment is ActivationWaitUiFragment) fragment.listener = buttons
        }
        super.onCreate(savedInstanceState)
        title = viewModel.hint
        setContentView(R.layout.activation_wait_activity)
        handler = Handler(Looper.getMainLooper(), BankIdMessageHandler4(this, this))
    }

    override fun onConfirm() = viewModel.postFlags(false, true)

    override fun showRetry() = viewModel.postFlags(false, false)

    override fun onFailed() = viewModel.postFlags(true, false)

    /** Shows the core's message dialog [id]. */
    fun showMessage(id: Int) = findFlow(id).start(this)

    /** Shows the waiting content again: the core waits anew. */
    fun refreshContent() {
        viewModel.stateData.value = Sentinel6
    }

    override fun setMode(mode: Int) {
        this.mode = mode
    }

    override fun onPositiveButtonClick(id: Int) {
        when {
            getNavigator().target() == NavigationTarget.START -> navigateTo(defaultDestination())
            getNavigator().target() == NavigationTarget.RESTART ->
                navigateTo(defaultDestination().addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK))
            mode == 2 -> finish()
        }
    }

    override fun onResume() {
        super.onResume()
        messageQueue().attach(this, handler)
    }

    override fun onPause() {
        messageQueue().pause()
        super.onPause()
    }

    companion object {
        @JvmStatic
        fun getViewModel(activity: ActivationWaitActivity): CredentialsViewModel = activity.viewModel
    }
}
