package com.weltatro.bus.activities

import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import androidx.lifecycle.ViewModelProvider
import com.weltatro.bus.R
import com.weltatro.bus.application.BankIDActivity
import com.weltatro.bus.fragments.OtpUiFragment
import vh.ActivationEvent
import vh.ActivityCallbacks
import vh.OtpViewModel

/**
 * The one-time code screen: hosts [OtpUiFragment] with the code, where it can be sent and what the
 * instruction names, from its intent. Cancel and start over close it with their result; send again closes
 * it with the chosen place, for its caller to ask for a new code.
 */
class OtpActivity : BankIDActivity(), ActivityCallbacks {

    private val viewModel: OtpViewModel by lazy { ViewModelProvider(this)[OtpViewModel::class.java] }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The fragment is handed its host whenever it attaches, also after the activity is made again.
        supportFragmentManager.addFragmentOnAttachListener { _, fragment ->
            if (fragment is OtpUiFragment) fragment.activityCallbacks = this
        }
        super.onCreate(savedInstanceState)
        if (savedInstanceState == null) {
            viewModel.show(
                intent.getStringExtra(EXTRA_CODE) ?: "",
                intent.getStringArrayListExtra(EXTRA_OPTIONS) ?: arrayListOf(),
                intent.getStringExtra(EXTRA_INFO)
            )
        }
        setContentView(R.layout.otp_activity)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            cancelFlow(ActivationEvent.CANCEL)
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun cancelFlow(event: ActivationEvent) {
        setResult(RESULT_CANCELED)
        finish()
    }

    override fun restartOtp(event: ActivationEvent) {
        setResult(RESULT_RESTART)
        finish()
    }

    override fun resendOtp(option: String?) {
        viewModel.setLoading(true)
        setResult(RESULT_RESEND, Intent().putExtra(EXTRA_OPTION, option))
        finish()
    }

    companion object {
        const val EXTRA_CODE = "com.weltatro.bus.otp.CODE"
        const val EXTRA_OPTIONS = "com.weltatro.bus.otp.OPTIONS"
        const val EXTRA_INFO = "com.weltatro.bus.otp.INFO"
        const val EXTRA_OPTION = "com.weltatro.bus.otp.OPTION"
        const val RESULT_RESTART = RESULT_FIRST_USER
        const val RESULT_RESEND = RESULT_FIRST_USER + 1
    }
}
