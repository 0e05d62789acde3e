package com.weltatro.bus.activities.idcard

import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.MenuItem
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.weltatro.bus.R
import com.weltatro.bus.activities.authsign.SignActivity
import com.weltatro.bus.application.BankIDActivity
import com.weltatro.bus.fragments.idcard.IdCardAgreementUiFragment
import com.weltatro.cava.steps.Step
import app.ui.AuthEvent
import app.ui.ActivityMessageHandler3
import app.ui.AnalyticsEvent
import app.ui.ActivityDecorator
import app.ui.AuthSignMessage
import app.ui.AuthSignMessageListener
import app.ui.ButtonType
import app.ui.GeoViewModel
import app.ui.NativeMessage
import app.ui.NavigationTarget
import app.ui.SignRequest
import app.ui.SignStep
import app.ui.StepListener
import app.ui.UiError
import app.ui.postEvent
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method
import java.util.Objects
import kotlinx.coroutines.launch

class IdCardAgreementActivity : BankIDActivity(), StepListener, AuthSignMessageListener {

    private val vm: GeoViewModel by lazy {
        ViewModelProvider(this).get(GeoViewModel::class.java)
    }

    private val signLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        setResult(it.resultCode)
        finish()
    }
    private val isReady: Boolean get() = account.activeRequest() != null

    private fun findUiFragment(): IdCardAgreementUiFragment? {
        val fragment = supportFragmentManager.findFragmentByTag("")
        return fragment as? IdCardAgreementUiFragment
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.main_container)
        findUiFragment()?.bindActivity(this)
        title = vm.title

        // The looper is obtained reflectively.
        val looperClass = Class.forName("")
        val looperGetter: Method = looperClass.getDeclaredMethod("")
        val looperObject = try {
            looperGetter.isAccessible = true
            looperGetter.invoke(null)
        } catch (e: InvocationTargetException) {
            throw e.cause!!
        }
        val looper = looperObject as Looper
        handler = Handler(looper, ActivityMessageHandler3(this, this))

        ActivityDecorator.attach(this)
        ActivityDecorator.bind(this)

        vm.errorLive.observe(this) { error ->
            showError(error)
        }

        account.startFlow(this)

        lifecycleScope.launch {
            launch { vm.steps.collect { onStepListener(it) } }
            vm.events.collect { onAuthEvent(it) }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        account.release()
    }

    override fun onStart() {
        super.onStart()
        if (!isReady && account.pending() == null || isBusy) return
        postEvent(AnalyticsEvent.ID_CARD_AGREEMENT_SHOWN)
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        applyConfiguration(newConfig)
        val fragment = findUiFragment()
        if (fragment != null) {
            // Drop the current fragment so the layout can be inflated again for the new configuration.
            val fragmentManager = supportFragmentManager
            fragmentManager.beginTransaction().remove(fragment).commit()
            fragmentManager.executePendingTransactions()
        }
        super.onConfigurationChanged(newConfig)
        setContentView(R.layout.main_container)
        ActivityDecorator.attach(this)
        ActivityDecorator.bind(this)
        findUiFragment()?.bindActivity(this)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return if (item.itemId == android.R.id.home) {
            onFinish()
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }

    private fun onStepListener(step: Step) {
        when (step) {

            is SignStep -> {
                vm.reset()
                account.setRequest(SignRequest.from(step))
                account.markReady(true)
                startFlow(Intent(this, SignActivity::class.java), signLauncher, transition())
            }

        }
    }

    override fun onReceivedShowAuthSignMessage(msg: Message) {
        account.markReady(true)
        account.setRequest(NativeMessage(msg))
        launchActivity(SignActivity::class.java, signLauncher, transition())
    }

    override fun onReceivedShowErrorMessage(msg: Message) {
        vm.postError(UiError(msg))
    }

    override fun onPositiveButtonClick(n: Int) {
        val err = vm.errorLive.value
        if (err != null && isAllowed(err.text)) {
            vm.clearError()
        }
        super.onPositiveButtonClick(n)
    }

    private fun showError(error: UiError?) {
        if (error == null || isHandled(error)) return
        if (error.kind == 1) {
            startActivity(113)
                .withText(error.text)
                .navigate(this)
            return
        }
        startActivity(128)
            .withText(error.text)
            .navigate(this)
    }

    private fun onAuthEvent(event: AuthEvent) {

        Objects.toString(event)
        vm.clearError()

        if (event is AuthSignMessage) {
            vm.reset()
            when (event.buttonType()) {
                ButtonType.PRIMARY -> {
                    startActivity(123)
                        .navigate(this)
                }
                else -> {
                    postEvent(AnalyticsEvent.STEP_COMPLETED)
                    startActivity(185)
                        .then(NavigationTarget.BACK)
                        .navigate(this)
                }
            }
        }

    }

    override fun onFinish() {
        account.setListener(null)
        setResult(RESULT_CANCELED)
        finishWith(transition())
    }

    override fun onContinue() {
        vm.load(account.sessionKey(), settings().locale())
    }

    override fun onCancelFlow() {
    }

    override fun handlesBack(): Boolean {
        return true
    }

    override fun onAgreementResult(accepted: Boolean) {
        postEvent(if (accepted) AnalyticsEvent.AGREEMENT_ACCEPTED else AnalyticsEvent.AGREEMENT_DECLINED)
    }

    companion object {

        const val TAG = ""

    }
}
