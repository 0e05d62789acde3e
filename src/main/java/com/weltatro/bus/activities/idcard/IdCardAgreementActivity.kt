/*
 * Runs the ID card agreement screen. It binds a UI fragment and sends handler messages and
 * view-model streams to callbacks. When a signing step or an auth-sign message arrives, it hands
 * off to SignActivity. Steps and auth events from GeoViewModel are collected in lifecycleScope,
 * and errors observed from its LiveData are turned into navigation flows. The application's
 * Account is shared state: a sign request and a flag are written to it before SignActivity starts,
 * and location updates run from onCreate until onDestroy or onFinish. SignActivity's result code
 * is passed straight back to this activity's caller, and then this activity finishes.
 */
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
import com.weltatro.bus.application.BankIDApplication
import app.ui.Account
import app.ui.Analytics
import com.weltatro.bus.fragments.idcard.IdCardAgreementUiFragment
import com.weltatro.cava.steps.Step
import app.ui.AuthEvent
import app.ui.ActivityMessageHandler3
import app.ui.AnalyticsEvent
import app.ui.ActivityDecorator
import app.ui.Holder8
import app.ui.AuthSignMessageListener
import app.ui.ButtonType
import app.ui.GeoViewModel
import app.ui.NativeMessage
import app.ui.NavigationTarget
import app.ui.SignRequest
import app.ui.SignStep2
import app.ui.StepListener
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method
import java.util.Objects
import kotlinx.coroutines.launch

class IdCardAgreementActivity : BankIDActivity(), StepListener, AuthSignMessageListener {

    /**
     * Created lazily on first access, so the ViewModelProvider lookup happens only once the
     * activity is in use, from onCreate on.
     */
    private val vm: GeoViewModel by lazy {
        ViewModelProvider(this).get(GeoViewModel::class.java)
    }

    /**
     * Registered as a property initializer, because the result API needs registration before the
     * activity is started. Whatever code SignActivity returns is forwarded unchanged, and this
     * screen then closes.
     */
    private val signLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        setResult(it.resultCode)
        finish()
    }
    private val account: Account get() = (application as BankIDApplication).account
    /**
     * True only while the account holds an active request. onStart also accepts a pending request.
     */
    private val isReady: Boolean get() = account.activeRequest() != null

    private fun findUiFragment(): IdCardAgreementUiFragment? {
        // The lookup is by tag, so it yields null when no fragment has that tag or when the
        // fragment is of another type.
        val fragment = supportFragmentManager.findFragmentByTag("")
        return fragment as? IdCardAgreementUiFragment
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.main_container)
        findUiFragment()?.bindActivity(this)
        title = vm.primaryText

        // The looper is obtained reflectively.
        val looperClass = Class.forName("")
        val looperGetter: Method = looperClass.getDeclaredMethod("")
        val looperObject = try {
            looperGetter.isAccessible = true
            // A reflective call wraps anything the target throws in InvocationTargetException.
            // Rethrowing the cause surfaces the exception the target threw.
            looperGetter.invoke(null)
        } catch (e: InvocationTargetException) {
            throw e.cause!!
        }
        // The cast throws ClassCastException if the invoked method returns anything other than a
        // Looper.
        val looper = looperObject as Looper
        // Messages posted to this handler go to ActivityMessageHandler3, which is given this
        // activity in both argument positions.
        setHandler(Handler(looper, ActivityMessageHandler3(this, this)))

        ActivityDecorator.attach(this)
        ActivityDecorator.decorate(this)

        vm.error.observe(this) { error ->
            showError(error)
        }

        account.startLocationUpdates(this)

        // The inner launch lets step collection run alongside event collection. Without it,
        // collecting steps would suspend and event collection would never start. Both collectors
        // end when lifecycleScope is cancelled.
        lifecycleScope.launch {
            launch { vm.steps.collect { onStepListener(it) } }
            vm.events.collect { onAuthEvent(it) }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        account.stopLocationUpdates()
    }

    override fun onStart() {
        super.onStart()
        // && binds tighter than ||, so the event is skipped when there is neither an active nor a
        // pending request, or when isBusy2() is true. For example, with no active request, a
        // pending one present and isBusy2() false, the event is logged.
        if (!isReady && account.getPendingRequest() == null || isBusy2()) return
        Analytics.log(AnalyticsEvent.ID_CARD_AGREEMENT_SHOWN)
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        applyConfig(newConfig)
        val fragment = findUiFragment()
        if (fragment != null) {
            // Drop the current fragment so the layout can be inflated again for the new configuration.
            val fragmentManager = supportFragmentManager
            // Running executePendingTransactions after commit finishes the removal synchronously,
            // so the old fragment is gone before setContentView inflates the container again.
            fragmentManager.beginTransaction().remove(fragment).commit()
            fragmentManager.executePendingTransactions()
        }
        super.onConfigurationChanged(newConfig)
        // Reinflating, decorating and binding the new fragment repeats the setup from onCreate.
        setContentView(R.layout.main_container)
        ActivityDecorator.attach(this)
        ActivityDecorator.decorate(this)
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
        // Only SignStep2 is acted on, and every other step is ignored.
        when (step) {

            is SignStep2 -> {
                vm.resetState()
                // The request and flag are stored on the account before SignActivity is started.
                account.setState(SignRequest.from(step))
                account.setFlag(true)
                launchForResult(Intent(this, SignActivity::class.java), signLauncher, navigationMode())
            }

        }
    }

    override fun onReceivedShowAuthSignMessage(msg: Message) {
        account.setFlag(true)
        account.setState(NativeMessage(msg))
        launchForResult(Intent(this, SignActivity::class.java), signLauncher, navigationMode())
    }

    override fun onReceivedShowErrorMessage(msg: Message) {
        vm.setError(NativeMessage(msg))
    }

    override fun onPositiveButtonClick(n: Int) {
        val err = vm.error.value
        // The error is dismissed only when isAllowed accepts it, while the base click handling
        // runs in every case.
        if (err != null && isAllowed(err)) {
            vm.dismissError()
        }
        super.onPositiveButtonClick(n)
    }

    private fun showError(error: NativeMessage?) {
        // Null errors, and errors that isHandled reports as handled, cause no navigation. Code 1
        // takes the first flow, and every other code takes the second.
        if (error == null || isHandled(error)) return
        if (error.code() == 1) {
            findFlow(113)
                .withText(error)
                .navigate(this)
            return
        }
        findFlow(128)
            .withText(error)
            .navigate(this)
    }

    private fun onAuthEvent(event: AuthEvent) {

        Objects.toString(event)
        // Any shown error is cleared on every event, before the Holder8 check, so events of other
        // types also dismiss it.
        vm.dismissError()

        if (event is Holder8) {
            vm.resetState()
            // PRIMARY goes to one flow. Any other button type logs completion and goes to another
            // flow followed by back navigation.
            when (event.type) {
                ButtonType.PRIMARY -> {
                    findFlow(123)
                        .navigate(this)
                }
                else -> {
                    Analytics.log(AnalyticsEvent.STEP_COMPLETED)
                    findFlow(185)
                        .then(NavigationTarget.BACK)
                        .navigate(this)
                }
            }
        }

    }

    /**
     * Reached from the home button in onOptionsItemSelected. It reports RESULT_CANCELED and
     * finishes using navigationMode().
     */
    override fun onFinish() {
        account.stopLocationUpdates()
        setResult(RESULT_CANCELED)
        finishWith(navigationMode())
    }

    override fun onContinue() {
        // The request takes the account's current location and the same primaryText that onCreate
        // used as the title.
        vm.startGeoRequest(account.currentLocation(), vm.primaryText)
    }

    override fun onCancelFlow() {
    }

    override fun handlesBackNavigation(): Boolean {
        return true
    }

    override fun onAgreementResult(accepted: Boolean) {
        // Logs one analytics event for acceptance and another for decline.
        Analytics.log(if (accepted) AnalyticsEvent.AGREEMENT_ACCEPTED else AnalyticsEvent.AGREEMENT_DECLINED)
    }

    companion object {

        const val TAG = ""

    }
}
