/*
 * Base activity that moves the user between step flows by reacting to two view model streams while
 * it is started. scanState controls the loading indicator and cancels the flow, and geoResult
 * records a selfie or MRTD step on mrtdFlow and launches the matching activity. goToNextStep feeds
 * the current location into the view model, which produces the next geoResult. Child activities
 * report back through onFlowResult, which finishes with OK, cancels, ignores code 4 or asks for
 * the next step.
 */
package com.weltatro.bus.activities.stepup

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.ui.KeySeedSource
import app.ui.LegacyStringCrypt
import app.ui.MrtdSessionState
import app.ui.NavigationState
import app.ui.PermissionMode
import app.ui.SelfieStep
import app.ui.StepViewModel2
import com.weltatro.bus.activities.emrtd.MrtdIntroductionActivity
import com.weltatro.bus.activities.selfie.SelfieTutorialActivity
import com.weltatro.bus.activities.stepup.face.FaceTermsActivity
import com.weltatro.bus.application.BankIDActivity
import com.weltatro.bus.location.Geolocation
import com.weltatro.bus.location.GeolocationListener
import com.weltatro.cava.steps.Step
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch

abstract class StepUpNavigatingActivity : BankIDActivity() {

    var geolocationListener: GeolocationListener? = null

    /**
     * Launchers are registered in field initializers, which satisfies the rule that
     * registerForActivityResult runs before the activity reaches STARTED.
     */
    private val faceTermsLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            onFaceResult(result)
        }

    val flowLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            onFlowResult(result)
        }

    override fun onCancelled() {
    }

    override fun isCancelled(): Boolean = true

    /**
     * A stored selfie step takes priority. Without one, the view model continues the step sequence
     * itself.
     */
    fun navigateNext() {
        val state = mrtdFlow
        if (state != null && state.selfieStep != null) {
            startSelfieFlow()
        } else {
            stepViewModel().startStepContinuation()
        }
    }

    /**
     * Opens the MRTD introduction when an MRTD step has been stored; otherwise it asks the view
     * model to start the scan.
     */
    fun resetState() {
        if (mrtdFlow.mrtdStep != null) {
            startMrtdIntroduction()
        } else {
            stepViewModel().startScanMrtd()
        }
    }

    /**
     * Only an accepted face terms screen moves on to the tutorial. Any other result leaves this
     * activity as it is.
     */
    private fun onFaceResult(result: ActivityResult) {
        when (result.resultCode) {
            Activity.RESULT_OK -> startSelfieTutorial()
            else -> {
            }
        }
    }

    /**
     * For example, RESULT_OK finishes with OK, RESULT_CANCELED and codes 10 and 12 clear the flow
     * and cancel, 4 is ignored, and any other code such as 7 calls goToNextStep.
     */
    private fun onFlowResult(result: ActivityResult) {
        when (result.resultCode) {
            Activity.RESULT_OK -> resetFlowState()
            Activity.RESULT_CANCELED -> resetFlow()
            4 -> {
            }
            10, 12 -> resetFlow()
            else -> goToNextStep()
        }
    }

    /**
     * Only pendingAction is cleared here, so the stored selfie and MRTD steps survive a successful
     * finish.
     */
    private fun resetFlowState() {
        mrtdFlow.pendingAction = null
        setResult(Activity.RESULT_OK)
        finish()
    }

    // Face terms are shown first when the selfie step asks for them, otherwise the tutorial starts directly.
    private fun startSelfieFlow() {
        val selfieStep = mrtdFlow.selfieStep
        if (selfieStep != null && selfieStep.requiresFaceTerms()) {
            startFaceTerms()
        } else {
            startSelfieTutorial()
        }
    }

    /**
     * The extra's key is decoded at run time, and its value is always true.
     */
    private fun startFaceTerms() {
        val intent = Intent(this, FaceTermsActivity::class.java)
        intent.putExtra(
            LegacyStringCrypt.decodeLegacy(
                "",
                (KeySeedSource.next() xor 0xffffa42b.toInt()).toShort(),
                (KeySeedSource.next() xor 0xffffc40a.toInt()).toShort()
            ),
            true
        )
        launchForResult(intent, faceTermsLauncher, navigationMode())
    }

    private fun startMrtdIntroduction() {
        launchForResult(Intent(this, MrtdIntroductionActivity::class.java), flowLauncher, navigationMode())
    }

    private fun startSelfieTutorial() {
        launchForResult(Intent(this, SelfieTutorialActivity::class.java), flowLauncher, navigationMode())
    }

    /**
     * Clears all three mrtdFlow fields before finishing, so a later screen does not start from
     * stale steps.
     */
    private fun resetFlow() {
        mrtdFlow.apply {
            selfieStep = null
            mrtdStep = null
            pendingAction = null
        }
        setResult(Activity.RESULT_CANCELED)
        finish()
    }

    /**
     * Each collector restarts every time the activity reaches STARTED and is cancelled when it
     * drops below. The location listener is bound to the lifecycle and asked for permission before
     * it is stored.
     */
    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        val owner = lifecycleScope
        owner.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                stepViewModel().scanState.collect { state -> onStateChange(state) }
            }
        }
        owner.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                stepViewModel().geoResult.filterNotNull().collect { result -> onStepTransition(result.step) }
            }
        }
        val locationListener = GeolocationListener(this)
        locationListener.bindTo(lifecycle)
        locationListener.requestWithMode(this, PermissionMode.DEFAULT)
        geolocationListener = locationListener
    }

    abstract fun stepViewModel(): StepViewModel2

    /**
     * LOADING shows the indicator and every other state hides it. CANCELLED also resets the whole
     * flow.
     */
    private fun onStateChange(state: NavigationState) {
        if (state == NavigationState.LOADING) {
            showLoading()
        } else {
            hideLoading()
        }
        if (state == NavigationState.CANCELLED) {
            resetFlow()
        }
    }

    /**
     * The geolocation result is cleared before dispatch. Steps that are neither SelfieStep nor
     * MrtdSessionState are dropped without navigation.
     */
    private fun onStepTransition(step: Step) {
        stepViewModel().clearGeolocation()
        when (step) {
            is SelfieStep -> {
                mrtdFlow.selfieStep = step
                startSelfieFlow()
            }
            is MrtdSessionState -> {
                mrtdFlow.mrtdStep = step
                startMrtdIntroduction()
            }
        }
    }

    /**
     * When there is no listener, or it returns null, Geolocation.NO_LOCATION is sent so that the
     * view model still runs.
     */
    fun goToNextStep() {
        val viewModel = stepViewModel()
        val listener = geolocationListener
        val geolocation = listener?.getLocation() ?: Geolocation.NO_LOCATION
        viewModel.startGeolocation(geolocation)
    }

    /**
     * The home button behaves like onFinish, so a subclass decides the result code, for example 4
     * in StepUpMissingNFCActivity.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            onFinish()
            return true
        }
        return super.onOptionsItemSelected(item)
    }
}
