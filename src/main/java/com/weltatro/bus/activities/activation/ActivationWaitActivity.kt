package com.weltatro.bus.activities.activation

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.ViewModelProvider
import com.weltatro.bus.R
import com.weltatro.bus.application.BankIDActivity
import com.weltatro.bus.fragments.activation.ActivationWaitUiFragment
import app.ui.ActivityHandler
import app.ui.CallbackListener
import ek.CredentialsViewModel

/**
 * Waiting for activation: the start page opens it while the core activates an identity. It hosts
 * [ActivationWaitUiFragment], which shows the waiting text of [CredentialsViewModel], then the result the
 * model makes of the core's flags. The success's buttons close the screen; the failure's button goes back
 * to the start page.
 */
class ActivationWaitActivity : BankIDActivity() {

    private val viewModel: CredentialsViewModel by lazy { ViewModelProvider(this)[CredentialsViewModel::class.java] }

    lateinit var handler: Handler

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
        handler = Handler(Looper.getMainLooper(), ActivityHandler(this))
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
