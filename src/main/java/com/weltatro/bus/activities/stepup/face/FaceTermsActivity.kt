/*
 * Hosts the face terms screen: it binds itself as listener of the terms fragment, starts a
 * geolocation listener tied to its lifecycle, and reacts to the steps and events that the
 * activity-scoped view model emits. A sign step hands control to SignActivity, and that activity's
 * result code becomes this activity's result. The location-requested flag, read once from the
 * launch intent in onCreate, decides how finishing and resetting behave. The fragment lookup and
 * listener binding must run after setContentView, and they run again after a configuration change
 * re-inflates the layout.
 */
package com.weltatro.bus.activities.stepup.face

import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.view.MenuItem
import androidx.activity.result.ActivityResult
import androidx.lifecycle.lifecycleScope
import app.ui.ActivityDecorator
import app.ui.ActivityRoute
import app.ui.AuthEvent
import app.ui.ActionKind2
import app.ui.Account
import app.ui.ButtonType
import app.ui.CharDecoder
import androidx.activity.result.ActivityResultLauncher as Emitter
import app.ui.GeolocationViewModel
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult as IntentResultContract
import app.ui.KeyTable
import app.ui.LayoutIds
import app.ui.LocationDialogListener
import app.ui.Holder8
import app.ui.SignRequest
import app.ui.RandomSource
// import app.ui.ScreenProvider (the annotation exists nowhere: app.ui.ScreenProvider is a view-model lookup class)
import app.ui.SeedSource
import app.ui.SeededRandom
import app.ui.SignStep2
import app.ui.StringCipher
import app.ui.StringCrypt
import app.ui.StringCursor
import androidx.lifecycle.ViewModelProvider
import app.ui.send as sendEvent
import com.weltatro.bus.activities.authsign.SignActivity
import com.weltatro.bus.application.BankIDActivity
import com.weltatro.bus.application.BankIDApplication
import com.weltatro.bus.fragments.stepup.face.FaceTermsUiFragment
import com.weltatro.bus.location.Geolocation
import com.weltatro.bus.location.GeolocationListener
import com.weltatro.cava.steps.Step
import kotlinx.coroutines.launch
import java.util.Objects

// @ScreenProvider (the annotation exists nowhere: app.ui.ScreenProvider is a view-model lookup class)
class FaceTermsActivity : BankIDActivity(), LocationDialogListener {


    /**
     * The tag is decoded again on each access and looked up in the fragment host; the safe cast
     * yields null when no fragment carries the tag or it has another type.
     */
    private val termsFragment: FaceTermsUiFragment?
        get() {
            val host = fragmentHost()
            // Decodes the fragment tag
            val key = (SeedSource.value() xor -31165).toShort()
            // Output holds one char per input char, so length never exceeds the array size.
            val chars = IntArray("".length)
            val cursor = StringCursor("")
            var length = 0
            while (cursor.hasNext()) {
                val c = cursor.next()
                val decoder = CharDecoder.forChar(c)
                val value = decoder.decode(c)
                // The mask rotates through KeyTable.keys by position; with four keys, the sixth
                // character (index 5) uses keys[1].
                val mask = KeyTable.keys[length % KeyTable.keys.size]
                chars[length] = decoder.encode(value - (mask.toInt() xor (key + length)))
                length++
            }
            return host.findFragmentByTag(String(chars, 0, length)) as? FaceTermsUiFragment
        }


    /**
     * Registered as a field initializer because AndroidX requires result launchers to be
     * registered before the activity reaches the started state.
     */
    private val signLauncher: Emitter<Intent> =
        registerForActivityResult(
            IntentResultContract()
        ) { handleSignResult(it) }


    /**
     * Assigned in onCreate, so it stays null until then.
     */
    @JvmField
    var geolocationListener: GeolocationListener? = null

    /** The account, whose flow holds the sign message (none where the application is not the app's own). */
    private val account: Account? get() = (application as? BankIDApplication)?.account

    /**
     * ViewModelProvider scopes the instance to this activity, so the same view model survives
     * configuration changes.
     */
    private val presenter: GeolocationViewModel by lazy {
        ViewModelProvider(this).get(GeolocationViewModel::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(LayoutIds.faceTerms)

        // The null-safe call skips binding when the inflated layout has no matching fragment.
        termsFragment?.setListener(this)

        val listener = GeolocationListener(this)
        listener.bindLifecycle(lifecycle)
        listener.startWithActivity(this)
        geolocationListener = listener

        // collect suspends until its flow ends, so steps run in a child coroutine, or events would
        // never be collected; both stop when the lifecycle scope is cancelled.
        lifecycleScope.launch {
            launch { presenter.steps.collect { onStep(it) } }
            presenter.events.collect { handleEvent(it) }
        }

        val seed = RandomSource.value()
        // A missing extra defaults to false, meaning location was not requested.
        presenter.setLocationRequested(
            intent.getBooleanExtra(
                StringCipher.decode(
                    "",
                    (seed xor -29149).toShort(),
                    (RandomSource.value() xor 0xffffce0f.toInt()).toShort()
                ),
                false
            )
        )

        title = presenter.getClientName()
        ActivityDecorator.decorate(this)
        ActivityDecorator.attach(this)
    }

    /**
     * The old fragment is removed and the removal executed synchronously, so it is gone before
     * setContentView inflates the layout again; the listener is then bound to the new instance.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        applyConfig(newConfig)
        // Drop the current terms fragment before the layout is recreated
        val fragment = termsFragment
        if (fragment != null) {
            val host = fragmentHost()
            host.beginTransaction().remove(fragment).commit()
            host.executePendingTransactions()
        }
        super.onConfigurationChanged(newConfig)
        setContentView(LayoutIds.faceTerms)
        ActivityDecorator.decorate(this)
        ActivityDecorator.attach(this)
        termsFragment?.setListener(this)
    }


    override fun onStart() {
        super.onStart()

        // The start route is sent only when the activity is not busy.
        if (!isBusy2()) {
            sendEvent(ActivityRoute.START)
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean =
        if (item.itemId == android.R.id.home) {
            onFinish()
            true
        } else {
            super.onOptionsItemSelected(item)
        }

    /**
     * Location-requested flows end with result code 4 and leave the account state as is; others
     * clear it and cancel.
     */
    override fun onFinish() {
        if (presenter.isLocationRequested()) {
            setResult(4)
            finishWith(navigationMode())
        } else {
            account?.setState(null)
            setResult(RESULT_CANCELED)
            finishWith(navigationMode())
        }
    }

    /**
     * When location was not requested, reset triggers a location request instead, falling back to
     * Geolocation.NO_LOCATION when there is no listener or it has no current location.
     */
    override fun onReset() {
        if (presenter.isLocationRequested()) {
            setResult(RESULT_OK)
            finish()
        } else {
            val geolocation = geolocationListener?.currentLocation() ?: Geolocation.NO_LOCATION
            presenter.requestLocation(geolocation, presenter.getStatusText())
        }
    }

    override fun setBusy(status: Boolean) {
        sendEvent(if (status) ActivityRoute.ENABLED else ActivityRoute.DISABLED)
    }

    /**
     * Tags 123 and 185 match the flows navigated in handleEvent; 123 is consumed without action,
     * 185 clears the account state and cancels.
     */
    override fun onPositiveButtonClick(buttonTag: Int) {
        when (buttonTag) {
            123 -> {
            }
            185 -> {
                account?.setState(null)
                setResult(RESULT_CANCELED)
                finish()
            }
            else -> super.onPositiveButtonClick(buttonTag)
        }
    }

    /**
     * Only Holder8 events act: PRIMARY navigates flow 123, and any other button type navigates
     * flow 185 with the default action.
     */
    private fun handleEvent(event: AuthEvent) {
        Objects.toString(event)
        if (event is Holder8) {
            when (event.type) {
                ButtonType.PRIMARY -> {
                    findFlow(123).navigate(this)
                }
                else ->
                    findFlow(185).withAction(ActionKind2.DEFAULT).navigate(this)
            }
        }
    }

    /**
     * Non-sign steps are ignored; with no account the request is not stored, but SignActivity is
     * still launched.
     */
    private fun onStep(step: Step) {
        // Sign steps are handed over to the sign activity
        if (step is SignStep2) {
            presenter.resetState()
            account?.setState(SignRequest.from(step))
            account?.setFlag(true)
            launchForResult(Intent(this, SignActivity::class.java), signLauncher, navigationMode())
        }
    }

    /**
     * The sign activity's result code is passed through unchanged before the shared account state
     * is cleared.
     */
    private fun handleSignResult(result: ActivityResult) {
        setResult(result.resultCode)
        account?.setState(null)
        finish()
    }

    companion object {
        @JvmField
        val FRAGMENT_TAG: String

        @JvmField
        val EXTRA_FLAG: String

        /**
         * Runs once when the class initialises, so both constants are decoded a single time.
         */
        init {
            val key = (SeedSource.value() xor 0xffffdd1f.toInt()).toShort()
            val chars = IntArray("".length)
            val cursor = StringCursor("")
            var length = 0
            while (cursor.hasNext()) {
                val c = cursor.next()
                val decoder = CharDecoder.forChar(c)
                // Each character is shifted back by the key plus its position.
                chars[length] = decoder.encode(decoder.decode(c) - (key + length))
                length++
            }
            FRAGMENT_TAG = String(chars, 0, length)
            EXTRA_FLAG = StringCrypt.decode("", (SeededRandom.value() xor 0x4215).toShort())
        }
    }
}
