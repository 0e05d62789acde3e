package com.weltatro.bus.activities.preferences

import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.MenuItem
import androidx.fragment.app.Fragment
import com.weltatro.bus.activities.authsign.SignActivity
import com.weltatro.bus.activities.idcard.IdCardSettingsActivity
import com.weltatro.bus.activities.preferences.fingerprint.FingerprintConfigurationActivity
import com.weltatro.bus.activities.preferences.history.HistoryActivity
import com.weltatro.bus.activities.stepup.face.FaceStepUpInformationActivity
import com.weltatro.bus.annotations.OpenForTesting
import com.weltatro.bus.application.BankIDApplication
import com.weltatro.bus.application.ReconnectingActivity
import com.weltatro.bus.fingerprint.FingerprintUtils
import com.weltatro.bus.fragments.preferences.SettingsUiFragment
import com.weltatro.bus.fragments.preferences.SingleIdSettingsUiFragment
import com.weltatro.bus.location.Geolocation
import com.weltatro.bus.location.GeolocationListener
import com.weltatro.cava.BisaIdentityObserver
import com.weltatro.cava.ThrowableInt
import com.weltatro.cava.UiMessageQueue
import com.weltatro.cava.steps.Step
import app.ui.ActionBars
import app.ui.Analytics
import app.ui.AnalyticsEvent
import app.ui.Animations
import app.ui.AppCore
import app.ui.CharCodec
import app.ui.DialogErrorCode
import app.ui.DialogMode
import app.ui.DialogTexts
import app.ui.DualKeyDecoder
import app.ui.FaceStepUpError
import app.ui.FaceStepUpOrigin
import app.ui.FlowLaunch
import app.ui.FlowRequest
import app.ui.FlowTarget
import app.ui.FlowType
import app.ui.FragmentStack
import app.ui.HistoryData
import app.ui.HistoryMessages
import app.ui.HistoryRequest
import app.ui.IdCardRequest
import app.ui.Identity
import app.ui.IdentityList
import app.ui.IdentityMessageListener
import app.ui.IdentityObservers
import app.ui.KeyTable
import app.ui.Layouts
import app.ui.LocationMode
import app.ui.MessageSignRequest
import app.ui.MixedTextDecoder
import app.ui.ModelProvider
import app.ui.PairTextDecoder
import app.ui.SaltedTextDecoder
import app.ui.SecurityCodeRequest
import app.ui.SeedGenerator
import app.ui.SeedHolder
import app.ui.SeedProvider
import app.ui.SeedSource
import app.ui.SeedStore
import app.ui.SeedSupplier
import app.ui.SeedTable
import app.ui.SeedValues
import app.ui.SettingsMessageHandler
import app.ui.SettingsMessageListener
import app.ui.SettingsUiListener
import app.ui.SettingsViewModel
import app.ui.ShiftTextDecoder
import app.ui.SignRequests
import app.ui.SignStep
import app.ui.SingleIdSettingsListener
import app.ui.StaticTextDecoder
import app.ui.StringCursor
import app.ui.Texts
import app.ui.TitleTextDecoder
import app.ui.TrackedScreen
import app.ui.TransitionOptions
import app.ui.ViewIds
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method
import java.util.Objects
import java.util.concurrent.CompletableFuture
import java.util.concurrent.atomic.AtomicBoolean

@OpenForTesting
@TrackedScreen
class SettingsActivity : ReconnectingActivity(), SettingsUiListener, SingleIdSettingsListener,
    SettingsMessageListener, IdentityMessageListener {

    var displayState: Int = 0
    var selectedIdentityId: String? = null
    lateinit var handler: Handler
    var operationPending: Boolean = false
    var configurationChanged: Boolean = false
    lateinit var identityObserver: BisaIdentityObserver
    var geolocationListener: GeolocationListener? = null
    var removingIdentity: Boolean = false
    var identityRemoved: Boolean = false
    private val viewModel: SettingsViewModel by lazy {
        ModelProvider(this).get(SettingsViewModel::class.java)
    }
    val refreshRequested = AtomicBoolean(false)
    var canRestoreState: Boolean = true

    private fun canInteract(): Boolean = !appState.isBusy() && !operationPending

    private fun isSingleIdFragmentShown(fragments: FragmentStack?): Boolean {
        val fragment: Fragment? = (fragments ?: fragmentStack())
            .findByTag(KeyTable.decodeCycled("", (SeedStore.value() xor 0xffffb0ad.toInt()).toShort()))
        return fragment != null && !fragment.isDetached && !fragment.isRemoving
    }

    /**
     * True while the settings overview is the top of the back stack (or the back stack is empty).
     */
    private fun isShowingOverview(): Boolean {
        val fragments = fragmentStack()
        val count = fragments.backStackCount()
        var showing = true
        if (count > 0) {
            val entry = fragments.backStackEntryAt(count - 1)
            val s = (SeedSupplier.value() xor -22082).toShort().toInt()
            val s1 = (SeedSupplier.value() xor -13852).toShort().toInt()
            showing = decodeChars("") { index, code -> code - ((index * s1) xor s) } == entry.name
        } else if (count != 0) {
            showing = false
        }
        return showing
    }

    private fun startForResult(intent: Intent, requestCode: Int, options: TransitionOptions? = transitionOptions()) {
        hideProgress()
        launchForResult(intent, requestCode, options)
    }

    private fun showSettingsFragment() {
        val fragment = SettingsUiFragment()
        fragment.setListener(this)
        val transaction = fragmentStack().beginChange()
        val containerId = ViewIds.CONTAINER
        val s = (SeedHolder.value() xor 0x1ecf).toShort().toInt()
        val s1 = (SeedHolder.value() xor 0x5450).toShort().toInt()
        val replaced = transaction.replace(containerId, fragment, decodeChars("") { index, code -> code - (s + index) + s1 })
        replaced.addToBackStack(KeyTable.decodeKeyed("", (SeedSource.value() xor 0x2e33).toShort())).commit()
        fragmentStack().executePending()
        setTitle(Texts.get(TitleTextDecoder.decode("", (SeedHolder.value() xor 0x2c18).toShort())))
    }

    private fun onRemoveIdentityConfirmed(identity: Identity) {
        removingIdentity = true
        if (identity.startRemoval() == 2) {
            showProgress()
            return
        }
        removingIdentity = false
    }

    private fun dismissResetDialog() {
        dismissDialog(133)
    }

    private fun showResetDialog() {
        dismissResetDialog()
        dialogRequest(133).withMode(DialogMode.CONFIRM).show(this)
    }

    private fun showRemoveIdentityDialog() {
        dialogRequest(2).withMode(DialogMode.CONFIRM).show(this)
    }

    private fun openIdentity(index: Int, animate: Boolean) {
        Analytics.track(AnalyticsEvent.SINGLE_ID_SETTINGS)
        showSingleIdFragment(viewModel.identityAt(index), animate)
    }

    private fun showSingleIdFragment(identity: Identity?, animate: Boolean) {
        if (isShowingOverview() && identity != null) {
            if (identity != appState.getSelectedIdentity()) {
                appState.setSelectedIdentity(identity)
            }
            val fragment = SingleIdSettingsUiFragment()
            fragment.setListener(this)
            val fragments = fragmentStack()
            val transaction = fragments.beginChange()
            if (animate) {
                transaction.setAnimations(Animations.ENTER, Animations.EXIT, Animations.POP_ENTER, Animations.POP_EXIT)
            }
            val containerId = ViewIds.CONTAINER
            val s = (SeedValues.value() xor 0xffffa879.toInt()).toShort()
            val s1 = (SeedValues.value() xor -5300).toShort()
            val added = transaction.add(containerId, fragment, PairTextDecoder.decode("", s, s1))
            added.addToBackStack(
                MixedTextDecoder.decodePair(
                    "",
                    (SeedTable.value() xor -23107).toShort(),
                    (SeedTable.value() xor -31361).toShort()
                )
            ).commit()
            fragments.executePending()
            fragment.showIdentity(identity)
            selectedIdentityId = identity.id()
        }
    }

    /**
     * Rebuilds the fragment stack after a configuration change, unless the state was already saved.
     */
    private fun restoreFragments() {
        if (configurationChanged && canRestoreState) {
            configurationChanged = false
            val overview = isShowingOverview()
            fragmentStack().popBackStack(null, 1)
            showSettingsFragment()
            if (!overview) {
                showSingleIdFragment(appState.getSelectedIdentity(), false)
            }
        }
    }

    private fun refreshSettingsFragment() {
        val fragment: Fragment? = fragmentStack()
            .findByTag(KeyTable.decodeStepped("", (SeedStore.value() xor 0xfffff98f.toInt()).toShort()))
        val settingsFragment = fragment as? SettingsUiFragment
        settingsFragment?.refresh()
    }

    private fun onIdentitiesLoaded(identities: Any?) {
        viewModel.setIdentities(null)
        if (identities is IdentityList) {
            identities.sort()
            identitySnapshot = identities.snapshot()
            if (identities.count() == 1) {
                appState.setSelectedIdentity(identities.identityAt(0))
            } else {
                appState.setSelectedIdentity(null)
            }
            viewModel.setIdentities(identities)
        }
        refreshSettingsFragment()
        if (isLoaded(viewModel.identities().value as IdentityList?)) {
            hideProgress()
        }
    }

    private fun updateSingleIdFragment(identity: Identity?) {
        if (identity != null) {
            val fragments = fragmentStack()
            val s = (SeedGenerator.value() xor -24562).toShort().toInt()
            val fragment: Fragment? = fragments.findByTag(decodeChars("") { index, code -> code - (index xor s) })
            val singleIdFragment = fragment as? SingleIdSettingsUiFragment
            singleIdFragment?.showIdentity(identity)
        }
    }

    private fun onIdentitiesUpdated(identities: Any?) {
        if (identities is IdentityList) {
            identitySnapshot = identities.snapshot()
            val identity = identities.findById(selectedIdentityId)
            identities.release()
            if (identity != null) {
                appState.setSelectedIdentity(identity)
                updateSingleIdFragment(identity)
                return
            }
            selectedIdentityId = null
            appState.setSelectedIdentity(null)
            if (!removingIdentity) {
                finishWith(transitionOptions())
            }
        }
    }

    private fun handleFaceStepUpResult(step: Step?, error: Throwable?) {
        if (step is SignStep) {
            appState.setSignRequest(SignRequests.fromStep(step))
            appState.setSignInProgress(true)
            startForResult(Intent(this, SignActivity::class.java), 0)
        }
        if (error != null) {
            val throwableInt = error as? ThrowableInt
            val code: Int? = throwableInt?.code()
            Objects.toString(if (code != null) FaceStepUpError.values().getOrNull(code) else null)
            when (code) {
                FaceStepUpError.NOT_ALLOWED.ordinal ->
                    dialogRequest(4).withEvent(AnalyticsEvent.FACE_STEP_UP_NOT_ALLOWED)
                        .withErrorCode(DialogErrorCode.FACE_STEP_UP_NOT_ALLOWED).show(this)
                FaceStepUpError.CONNECTION_FAILED.ordinal, FaceStepUpError.SERVER_FAILED.ordinal ->
                    dialogRequest(128).withEvent(AnalyticsEvent.FACE_STEP_UP_FAILED)
                        .withErrorCode(DialogErrorCode.FACE_STEP_UP_FAILED).show(this)
                FaceStepUpError.FACE_NOT_ENROLLED.ordinal -> {
                    val identity = appState.getSelectedIdentity()
                    if (identity != null && identity.hasFaceStepUp()) {
                        val intent = Intent(this, FaceStepUpInformationActivity::class.java)
                        val s = (SeedTable.value() xor -20135).toShort().toInt()
                        startForResult(
                            intent.putExtra(decodeChars("") { index, code -> s + index + code }, FaceStepUpOrigin.SETTINGS),
                            REQUEST_FACE_STEP_UP
                        )
                    }
                }
            }
        }
    }

    override fun onReconnected() {
        canRestoreState = true
        restoreFragments()
        super.onReconnected()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == 0 || appState.isBusy() &&
            (requestCode == REQUEST_FLOW || requestCode == REQUEST_ID_CARD || requestCode == REQUEST_HISTORY)
        ) {
            if (isSuccessfulResult(requestCode, resultCode)) {
                showCompletion(appState.completedOperation())
            }
            appState.clearSignRequest()
            appState.setSignInProgress(false)
        }
        appState.clearPendingRequests()
        appState.setIdCardRequest(null)
        appState.setActivationRequest(null)
        appState.setRenewalRequest(null)
        operationPending = false
        appState.setHistoryRequest(null)
        if (isShowingOverview() && requestCode == REQUEST_IDENTITY_DETAILS) {
            appState.setSelectedIdentity(null)
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (!AppCore.isReady()) {
            setResult(0)
            finish()
            return
        }
        setContentView(Layouts.SETTINGS)
        ActionBars.setUp(this)
        showSettingsFragment()
        refreshRequested.set(false)
        intent.action
        identityObserver = IdentityObservers.create { _, identities ->
            handler.sendMessage(Message.obtain(null, SettingsMessageHandler.Companion.identitiesWhat(), identities))
        }

        // The looper is obtained reflectively.
        val s = (SeedStore.value() xor -12902).toShort().toInt()
        val looperOwner: Class<*> = Class.forName(decodeChars("") { index, code -> s + s + s + index + code })
        val parameterTypes = arrayOf<Class<*>>()
        val arguments = arrayOf<Any?>()
        val s1 = (SeedProvider.value() xor 0x7c8).toShort().toInt()
        val s2 = (SeedProvider.value() xor 0x3e00).toShort().toInt()
        val looperGetter: Method = looperOwner.getDeclaredMethod(
            decodeChars("") { index, code -> ((index * s2) xor s1) + code },
            *parameterTypes
        )
        val looperValue: Any? = try {
            looperGetter.isAccessible = true
            looperGetter.invoke(null, *arguments)
        } catch (e: InvocationTargetException) {
            throw e.cause!!
        }
        val looper = looperValue as Looper
        handler = Handler(looper, SettingsMessageHandler(this, this, this))

        appState.selectedIdentityChanges().observe(this) {
            if (isShowingOverview()) {
                refreshSettingsFragment()
            } else {
                updateSingleIdFragment(appState.getSelectedIdentity())
            }
        }
        val listener = GeolocationListener(this)
        listener.bindTo(lifecycle)
        listener.start(this, LocationMode.DEFAULT)
        geolocationListener = listener
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return if (item.itemId == android.R.id.home) {
            onNavigateBack()
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }

    override fun onPause() {
        if (isShowingOverview()) {
            viewModel.setIdentities(null)
        }
        identityObserver.deregister()
        uiMessageQueue().pause()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        refreshRequested.set(false)
        displayState = 1
        val queue: UiMessageQueue = uiMessageQueue()
        queue.resume(this, handler)
        identityObserver.register()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        canRestoreState = false
    }

    override fun onStart() {
        super.onStart()
        if (!isReturningToScreen()) {
            if (isShowingOverview()) {
                Analytics.track(AnalyticsEvent.SETTINGS_OVERVIEW)
                return
            }
            Analytics.track(AnalyticsEvent.SINGLE_ID_SETTINGS)
        }
    }

    override fun onStop() {
        hideProgress()
        super.onStop()
    }

    override fun onClickedFaceStepUp() {
        if (canInteract()) {
            val identity = appState.getSelectedIdentity()
            if (identity != null && !identity.isUsable()) {
                dialogRequest(3).withEvent(AnalyticsEvent.IDENTITY_UNUSABLE).show(this)
                return
            }
            val listener = geolocationListener
            val geolocation: Geolocation = listener?.lastLocation() ?: Geolocation.NO_LOCATION
            showProgress()
            val selected = appState.getSelectedIdentity()
            val future: CompletableFuture<Step>? = selected?.showFaceStepUpSettings(connection().token(), geolocation)
            future?.whenComplete { step, error ->
                hideProgress()
                handleFaceStepUpResult(step, error)
            }
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        applyConfiguration(newConfig)
        super.onConfigurationChanged(newConfig)
        setContentView(Layouts.SETTINGS)
        configurationChanged = true
        ActionBars.setUp(this)
        restoreFragments()
    }

    override fun onPositiveButtonClick(i: Int) {
        when (i) {
            1, 3, 4, 137 -> Unit
            2 -> {
                val identity = appState.getSelectedIdentity()
                if (identity == null) {
                    finish()
                    return
                }
                hideProgress()
                Analytics.track(AnalyticsEvent.IDENTITY_REMOVED)
                onRemoveIdentityConfirmed(identity)
            }
            133 -> resetApplication()
            147 -> appState.setPendingDeletion(null)
            else -> super.onPositiveButtonClick(i)
        }
    }

    override fun onReceivedShowAuthSignMessage(message: Message) {
        if (canInteract()) {
            appState.setSignInProgress(true)
            appState.setSignRequest(MessageSignRequest(message))
            startForResult(Intent(this, SignActivity::class.java), 0)
            return
        }
        uiMessageQueue().enqueue(Message.obtain(message))
    }

    override fun onClickedRenewIdentity() {
        if (canInteract()) {
            val identity = appState.getSelectedIdentity()
            identity?.startRenewal(connection().token())
        }
    }

    override fun onClickedIdentity(index: Int) {
        if (viewModel.identities().value != null) {
            openIdentity(index, true)
        }
    }

    override fun onClickedFingerprint() {
        if (canInteract()) {
            startForResult(Intent(this, FingerprintConfigurationActivity::class.java), REQUEST_FINGERPRINT)
        }
    }

    override fun onReceivedFlowMessage(message: Message) {
        appState.setFlowRequest(FlowRequest(message))
        val type = FlowType.SETTINGS
        val flow = FlowLaunch(type, REQUEST_FLOW)
        flowLauncher().prepare(this, flow).observeOnce(this) { target: FlowTarget ->
            launchForResult(Intent(this, flow.activityFor(target)), flow.requestCode(), transitionOptions())
        }
    }

    override fun onNavigateBack() {
        val fragments = fragmentStack()
        if (isSingleIdFragmentShown(fragments)) {
            identityRemoved = false
            Analytics.track(AnalyticsEvent.SETTINGS_OVERVIEW)
            fragments.popBackStackImmediate(MixedTextDecoder.decodeSingle("", (SeedSource.value() xor 0x3049).toShort()), 1)
            fragments.executePending()
            identityObserver.deregister()
            identityObserver.register()
            return
        }
        if (identityRemoved) {
            (application as BankIDApplication).identityStore().reload()
        }
        finishWith(transitionOptions())
    }

    override fun onClickedClearHistory() {
        showDialog(147)
    }

    override fun onIdentityRemovalResult(result: Int) {
        removingIdentity = false
        hideProgress()
        if (result != 0) {
            if (result != 2) {
                return
            }
            showDialog(1)
            return
        }
        FingerprintUtils.refresh(this)
        identityRemoved = true
        if (!isShowingOverview()) {
            onNavigateBack()
        }
    }

    override fun onSingleIdSettingsShown() {
        setTitle(Texts.get(ShiftTextDecoder.decode("", (SeedStore.value() xor -8050).toShort())))
    }

    override fun onReceivedSecurityCodeMessage(message: Message) {
        appState.setSecurityCodeRequest(SecurityCodeRequest(message))
        startForResult(Intent(this, SecurityCodePrefActivity::class.java), REQUEST_SECURITY_CODE)
    }

    override fun onClickedIdentityDetails() {
        if (canInteract()) {
            val identity = appState.getSelectedIdentity()
            identity?.openDetails()
        }
    }

    override fun onIdentitiesChanged(identities: Any?) {
        if (isShowingOverview()) {
            onIdentitiesLoaded(identities)
            return
        }
        onIdentitiesUpdated(identities)
    }

    override fun configureDialog(texts: DialogTexts, dialogId: Int) {
        when (dialogId) {
            1 -> {
                val titled = texts.setTitle(
                    Texts.get(
                        MixedTextDecoder.decodePair(
                            "",
                            (SeedTable.value() xor -14730).toShort(),
                            (SeedTable.value() xor -18579).toShort()
                        )
                    )
                )
                val s = (SeedSource.value() xor 0x7260).toShort().toInt()
                titled.setMessage(Texts.get(decodeChars("") { index, code -> code - (s + s + index) }))
            }
            2 -> {
                if (isShowingOverview()) {
                    Analytics.track(AnalyticsEvent.REMOVE_DIALOG_OVERVIEW)
                } else {
                    Analytics.track(AnalyticsEvent.REMOVE_DIALOG_SINGLE_ID)
                }
                val identity = appState.getSelectedIdentity()
                val titled = texts.setTitle(
                    Texts.get(
                        DualKeyDecoder.decode(
                            "",
                            (SeedProvider.value() xor 0x4c92).toShort(),
                            (SeedProvider.value() xor 0x61).toShort()
                        )
                    )
                )
                val s = (SeedValues.value() xor 0xffffd28e.toInt()).toShort().toInt()
                val confirmed = titled.setPositiveButton(Texts.get(decodeChars("") { index, code -> code - (s + index) }))
                confirmed.setNegativeButton(Texts.get(TitleTextDecoder.decode("", (SeedHolder.value() xor 0x53ed).toShort())))
                if (identity != null && identity.isUsable()) {
                    val s1 = (SeedHolder.value() xor 0x7ab3).toShort().toInt()
                    texts.setMessage(Texts.get(decodeChars("") { index, code ->
                        code - (KeyTable.KEYS[index % KeyTable.KEYS.size].toInt() xor (s1 + index))
                    }))
                    return
                }
                val s1 = (SeedSupplier.value() xor -28774).toShort().toInt()
                val s2 = (SeedSupplier.value() xor -8648).toShort().toInt()
                texts.setMessage(Texts.get(decodeChars("") { index, code -> s1 + index + code - s2 }))
            }
            3 -> {
                val s = (SeedProvider.value() xor 0x7243).toShort().toInt()
                val titled = texts.setTitle(Texts.get(decodeChars("") { index, code -> code - (s + s + s + index) }))
                val s1 = (SeedSource.value() xor 0xc36).toShort()
                titled.setMessage(Texts.get(SaltedTextDecoder.decode("", s1, (SeedSource.value() xor 0x1a21).toShort())))
            }
            4 -> {
                val s = (SeedGenerator.value() xor -8341).toShort().toInt()
                val s1 = (SeedGenerator.value() xor -22557).toShort().toInt()
                val titled = texts.setTitle(Texts.get(decodeChars("") { index, code -> code - (s + index) - s1 }))
                titled.setMessage(Texts.get(MixedTextDecoder.decodeShifted("", (SeedSupplier.value() xor -999).toShort())))
            }
            else -> super.configureDialog(texts, dialogId)
        }
    }

    override fun onClickedAbout() {
        if (canInteract()) {
            startForResult(Intent(this, AboutActivity::class.java), REQUEST_ABOUT)
        }
    }

    override fun onNegativeButtonClick(i: Int) {
        if (i == 2) {
            Analytics.track(AnalyticsEvent.REMOVE_CANCELLED)
            return
        }
        super.onNegativeButtonClick(i)
    }

    override fun onResetDialogClosed() {
        dismissResetDialog()
    }

    override fun onDisplayStateChanged(state: Int) {
        displayState = state
    }

    override fun onReceivedHistoryMessage(message: Message) {
        val state = appState
        val history: HistoryData = HistoryMessages.parse(message)
        state.setHistoryRequest(HistoryRequest(history))
        startForResult(Intent(this, HistoryActivity::class.java), REQUEST_HISTORY)
    }

    override fun onClickedRefresh() {
        if (canInteract() && !refreshRequested.getAndSet(true)) {
            AppCore.get().post(FlowRequest.Companion.messageId())
        }
    }

    override fun onReceivedIdCardMessage(message: Message) {
        appState.setIdCardRequest(IdCardRequest(message))
        startForResult(Intent(this, IdCardSettingsActivity::class.java), REQUEST_ID_CARD)
    }

    override fun onClickedIdentityOperation() {
        if (canInteract()) {
            val identity = appState.getSelectedIdentity()
            if (identity != null) {
                operationPending = true
                identity.startOperation(connection().token())
            }
        }
    }

    override fun onClickedRemoveIdentity() {
        if (canInteract()) {
            if (isShowingOverview()) {
                Analytics.track(AnalyticsEvent.REMOVE_CLICKED_OVERVIEW)
            } else {
                Analytics.track(AnalyticsEvent.REMOVE_CLICKED_SINGLE_ID)
            }
            if (appState.getSelectedIdentity() != null) {
                showRemoveIdentityDialog()
            }
        }
    }

    override fun onClickedResetApplication() {
        showResetDialog()
    }

    override fun onIdentitySelected(index: Int) {
        if (canInteract()) {
            handler.sendMessage(Message.obtain(null, SettingsMessageHandler.Companion.selectIdentityWhat(), index, 0))
        }
    }

    companion object {
        const val REQUEST_FINGERPRINT = 11
        const val REQUEST_LICENSES = 8
        const val REQUEST_QR_CODE = 4
        const val REQUEST_IDENTITY_DETAILS = 10
        const val REQUEST_SECURITY_CODE = 7
        const val REQUEST_HISTORY = 12
        const val REQUEST_FLOW = 3
        const val REQUEST_ACTIVATION = 1
        const val REQUEST_ABOUT = 9
        const val REQUEST_RENEWAL = 2
        const val REQUEST_ID_CARD = 13
        const val REQUEST_FACE_STEP_UP = 14

        @JvmField
        val EXTRA_SELECTED_IDENTITY: String = run {
            val s = (SeedSource.value() xor 0x5e5d).toShort().toInt()
            val s1 = (SeedSource.value() xor 0x79da).toShort().toInt()
            decodeChars("") { index, code ->
                code - (KeyTable.KEYS[index % KeyTable.KEYS.size].toInt() xor (index * s1 + s))
            }
        }

        @JvmField
        val EXTRA_OPEN_SINGLE_ID: String = StaticTextDecoder.decode("", (SeedSource.value() xor 0xb5b).toShort())

        @JvmField
        val EXTRA_RESULT: String = run {
            val s = (SeedSupplier.value() xor 0x1980.inv()).toShort().toInt()
            val s1 = (SeedSupplier.value() xor 0xffffb601.toInt()).toShort().toInt()
            decodeChars("") { index, code -> ((index * s1) xor s) + code }
        }

        @JvmField
        val EXTRA_ORIGIN: String = run {
            val s = (SeedProvider.value() xor 0x6001).toShort().toInt()
            val s1 = (SeedProvider.value() xor 0x6d58).toShort().toInt()
            decodeChars("") { index, code -> code - (s + index) - s1 }
        }

        /**
         * Runs each character of [encoded] through its codec, shifting the code by [transform].
         */
        private fun decodeChars(encoded: String, transform: (index: Int, code: Int) -> Int): String {
            val codes = IntArray(encoded.length)
            val cursor = StringCursor(encoded)
            var index = 0
            while (cursor.hasNext()) {
                val ch = cursor.next()
                val codec = CharCodec.of(ch)
                codes[index] = codec.encode(transform(index, codec.decode(ch)))
                index++
            }
            return String(codes, 0, index)
        }
    }
}
