package com.weltatro.bus.activities.activation

import android.os.Bundle
import android.os.Message
import android.view.MenuItem
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.ViewModelProvider
import com.weltatro.bus.R
import com.weltatro.bus.application.BankIDActivity
import com.weltatro.bus.fragments.SecurityCodeUiFragment
import com.weltatro.cava.EnrollSecurityCodeChallenge
import core.Session
import vh.ActivationEvent
import vh.FocusTarget
import vh.HostActivity
import vh.SecurityCodeListener
import vh.SecurityCodeViewModel

/**
 * Choosing a security code: hosts [SecurityCodeUiFragment] and takes its keypad. The code is typed, then
 * confirmed; one that is too short or a confirmation that differs is refused with a dialog, a good one is
 * handed to the flow's security code challenge (the scan screen's [Session.securityCode]), whose valid length
 * the fields follow.
 */
class SecurityCodeActivity : BankIDActivity(), SecurityCodeListener, HostActivity {

    private val viewModel: SecurityCodeViewModel by lazy { ViewModelProvider(this)[SecurityCodeViewModel::class.java] }

    private var challenge: EnrollSecurityCodeChallenge? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        // The fragment is handed its listener whenever it attaches, also after the activity is made again.
        supportFragmentManager.addFragmentOnAttachListener { _, fragment ->
            if (fragment is SecurityCodeUiFragment) fragment.setSecurityCodeListener(this)
        }
        super.onCreate(savedInstanceState)
        challenge = Session.securityCode?.let { EnrollSecurityCodeChallenge(Message.obtain().apply { obj = it.challenge }) }
        challenge?.securityCodeValidLength?.let { viewModel.setLength(it.minValue, it.maxValue) }
        setContentView(R.layout.security_code_activity)
    }

    override fun keypadConfig(): List<ActivationEvent> = ActivationEvent.KEYPAD

    override fun selectField(index: Int) {
        viewModel.setFocusTarget(if (index == 0) FocusTarget.FIRST_CODE else FocusTarget.SECOND_CODE)
    }

    override fun onKeypadReset(target: FocusTarget?) {
        target?.let(viewModel::clear)
    }

    override fun onInputKeyClicked(target: FocusTarget?, event: ActivationEvent) {
        target?.let { viewModel.append(it, event.digit()) }
    }

    override fun onActionKeyClicked(target: FocusTarget?, event: ActivationEvent) {
        if (target == null) return
        if (event == ActivationEvent.CLEAR) viewModel.clear(target) else viewModel.delete(target)
    }

    override fun onNextKeyClicked() {
        when (viewModel.check()) {
            SecurityCodeViewModel.Check.TOO_SHORT -> refuse(R.string.security_code_too_short, FocusTarget.FIRST_CODE)
            SecurityCodeViewModel.Check.MISMATCH -> refuse(R.string.security_code_mismatch, FocusTarget.SECOND_CODE)
            SecurityCodeViewModel.Check.OK -> {
                challenge?.respond(viewModel.code(FocusTarget.FIRST_CODE).toByteArray(Charsets.US_ASCII), arrayOf())
                setResult(RESULT_OK)
                finish()
            }
        }
    }

    /** Says why the code is refused and clears [field] for it to be typed again. */
    private fun refuse(message: Int, field: FocusTarget) {
        viewModel.clear(field)
        viewModel.setFocusTarget(field)
        AlertDialog.Builder(this).setMessage(message).setPositiveButton(android.R.string.ok, null).show()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            challenge?.cancel(false)
            setResult(RESULT_CANCELED)
            finish()
            return true
        }
        return super.onOptionsItemSelected(item)
    }
}
