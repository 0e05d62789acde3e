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
import app.ui.ButtonType
import app.ui.CharDecoder
import app.ui.DialogKind
import app.ui.Emitter
import app.ui.FaceValidationViewModel
import app.ui.IntentResultContract
import app.ui.KeyTable
import app.ui.LayoutIds
import app.ui.LocationDialogListener
import app.ui.MessageFactory
import app.ui.RandomSource
import app.ui.ScreenProvider
import app.ui.SeedSource
import app.ui.SeededRandom
import app.ui.SignStep
import app.ui.StringCipher
import app.ui.StringCrypt
import app.ui.StringCursor
import app.ui.ViewModelProvider
import app.ui.Wrapper
import app.ui.sendEvent
import com.weltatro.bus.activities.authsign.SignActivity
import com.weltatro.bus.application.BankIDActivity
import com.weltatro.bus.fragments.stepup.face.FaceTermsUiFragment
import com.weltatro.bus.location.Geolocation
import com.weltatro.bus.location.GeolocationListener
import com.weltatro.cava.steps.Step
import kotlinx.coroutines.launch
import java.util.Objects

@ScreenProvider
class FaceTermsActivity : BankIDActivity(), LocationDialogListener {


    private val termsFragment: FaceTermsUiFragment?
        get() {
            val host = fragmentHost()
            // Decodes the fragment tag
            val key = (SeedSource.value() xor -31165).toShort()
            val chars = IntArray("".length)
            val cursor = StringCursor("")
            var length = 0
            while (cursor.hasNext()) {
                val c = cursor.next()
                val decoder = CharDecoder.forChar(c)
                val value = decoder.decode(c)
                val mask = KeyTable.keys[length % KeyTable.keys.size]
                chars[length] = decoder.encode(value - (mask.toInt() xor (key + length)))
                length++
            }
            return host.findFragmentByTag(String(chars, 0, length)) as? FaceTermsUiFragment
        }


    private val signLauncher: Emitter<Intent> =
        registerForActivityResult(
            IntentResultContract()
        ) { handleSignResult(it) }


    @JvmField
    var geolocationListener: GeolocationListener? = null

    private val presenter: FaceValidationViewModel by lazy {
        ViewModelProvider(this).get(FaceValidationViewModel::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(LayoutIds.faceTerms)

        termsFragment?.setListener(this)

        val listener = GeolocationListener(this)
        listener.bind(lifecycle)
        listener.attach(this)
        geolocationListener = listener

        lifecycleScope.launch {
            launch { presenter.steps.collect { onStep(it) } }
            presenter.events.collect { handleEvent(it) }
        }

        val seed = RandomSource.value()
        presenter.setSkipTerms(
            intent.getBooleanExtra(
                StringCipher.decode(
                    "",
                    (seed xor -29149).toShort(),
                    (RandomSource.value() xor 0xffffce0f.toInt()).toShort()
                ),
                false
            )
        )

        title = presenter.getTitleText()
        ActivityDecorator.decorate(this)
        ActivityDecorator.decorateWindow(this)
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        applyConfiguration(newConfig)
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
        ActivityDecorator.decorateWindow(this)
        termsFragment?.setListener(this)
    }


    override fun onStart() {
        super.onStart()

        if (!isBusy()) {
            sendEvent(ActivityRoute.IDLE)
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean =
        if (item.itemId == android.R.id.home) {
            onFinish()
            true
        } else {
            super.onOptionsItemSelected(item)
        }

    override fun onFinish() {
        if (presenter.isComplete()) {
            setResult(4)
            finishWith(transition())
        } else {
            signState.resetMessage(null)
            setResult(RESULT_CANCELED)
            finishWith(transition())
        }
    }

    override fun onReset() {
        if (presenter.isComplete()) {
            setResult(RESULT_OK)
            finish()
        } else {
            val geolocation = geolocationListener?.currentLocation() ?: Geolocation.NO_LOCATION
            presenter.applyLocation(geolocation, controller.flowId)
        }
    }

    override fun setBusy(status: Boolean) {
        sendEvent(if (status) ActivityRoute.ENABLED else ActivityRoute.DISABLED)
    }

    override fun onPositiveButtonClick(buttonTag: Int) {
        when (buttonTag) {
            123 -> {
            }
            185 -> {
                signState.resetMessage(null)
                setResult(RESULT_CANCELED)
                finish()
            }
            else -> super.onPositiveButtonClick(buttonTag)
        }
    }

    private fun handleEvent(event: AuthEvent) {
        Objects.toString(event)
        if (event is Wrapper) {
            when (event.buttonType) {
                ButtonType.Accept -> {
                    createDialog(123).show(this)
                }
                else ->
                    createDialog(185).setKind(DialogKind.ALERT).show(this)
            }
        }
    }

    private fun onStep(step: Step) {
        // Sign steps are handed over to the sign activity
        if (step is SignStep) {
            presenter.clearPending()
            signState.setMessage(MessageFactory.create(step))
            signState.setPending(true)
            startFlow(Intent(this, SignActivity::class.java), signLauncher, transition())
        }
    }

    private fun handleSignResult(result: ActivityResult) {
        setResult(result.resultCode)
        signState.resetMessage(null)
        finish()
    }

    companion object {
        @JvmField
        val FRAGMENT_TAG: String

        @JvmField
        val EXTRA_FLAG: String

        init {
            val key = (SeedSource.value() xor 0xffffdd1f.toInt()).toShort()
            val chars = IntArray("".length)
            val cursor = StringCursor("")
            var length = 0
            while (cursor.hasNext()) {
                val c = cursor.next()
                val decoder = CharDecoder.forChar(c)
                chars[length] = decoder.encode(decoder.decode(c) - (key + length))
                length++
            }
            FRAGMENT_TAG = String(chars, 0, length)
            EXTRA_FLAG = StringCrypt.decode("", (SeededRandom.value() xor 0x4215).toShort())
        }
    }
}
