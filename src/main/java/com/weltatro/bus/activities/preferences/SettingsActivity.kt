/*
 * Runs the settings screen: an overview fragment always sits at the bottom of the back stack, and
 * one identity's page can be pushed on top of it. The pages' clicks and the core's messages become
 * dialogs, analytics events and child screens opened for a result. Identity lists come from an
 * observer, which posts them as messages to a handler built in onCreate on a looper fetched by
 * reflection. onIdentitiesChanged then either reloads the overview's list or refreshes the open
 * identity. The view model holds the list and the selected identity, and most branches depend on
 * isShowingOverview.
 */
package com.weltatro.bus.activities.preferences

import android.app.ActivityManager
import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.MenuItem
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import com.weltatro.bus.activities.authsign.SignActivity
import com.weltatro.bus.activities.idcard.IdCardSettingsActivity
import com.weltatro.bus.activities.preferences.history.HistoryActivity
import com.weltatro.bus.activities.preferences.fingerprint.FingerprintConfigurationActivity
import com.weltatro.bus.activities.stepup.face.FaceSettingsActivity
import com.weltatro.bus.activities.stepup.face.FaceStepUpInformationActivity
import com.weltatro.bus.annotations.OpenForTesting
import com.weltatro.bus.application.BankIDApplication
import com.weltatro.bus.application.ReconnectingActivity
import com.weltatro.bus.fragments.preferences.SettingsUiFragment
import com.weltatro.bus.fragments.preferences.SingleIdSettingsUiFragment
import com.weltatro.bus.location.Geolocation
import com.weltatro.bus.location.GeolocationListener
import com.weltatro.cava.BisaIdentities
import com.weltatro.cava.BisaIdentity
import com.weltatro.cava.BisaIdentityObserver
import com.weltatro.cava.ThrowableInt
import com.weltatro.cava.UiMessageQueue
import com.weltatro.cava.steps.Step
import app.ui.Account
import app.ui.ActionKind2
import app.ui.ActivityDecorator
import app.ui.Analytics
import app.ui.AnalyticsEvent
import app.ui.AuthViewModel3
import app.ui.BankIdBridge
import app.ui.CharDecoder
import app.ui.DualKeyDecoder
import app.ui.FaceStepUpError
import app.ui.FaceStepUpOrigin
import app.ui.FaceStepUpSession
import app.ui.IdentityMessageListener
import app.ui.KeyTable
import app.ui.Layouts
import app.ui.MessageKind
import app.ui.MessagePayload
import app.ui.MixedTextDecoder
import app.ui.NativeMessage
import app.ui.NativeHandle
import app.ui.ObserverFactory
import app.ui.PairTextDecoder
import app.ui.PermissionMode
import app.ui.SaltedTextDecoder
import app.ui.SeedGenerator
import app.ui.SeedHolder
import app.ui.SeedProvider
import app.ui.SeedSource
import app.ui.SeedStore
import app.ui.SeedSupplier
import app.ui.SeedTable
import app.ui.SeedValues
import app.ui.SelectionListener
import app.ui.SettingsHandler
import app.ui.SettingsMessageListener
import app.ui.SettingsUiListener
import app.ui.ShiftTextDecoder
import app.ui.SignRequest
import app.ui.SignStep2
import app.ui.SingleIdSettingsListener
import app.ui.StaticTextDecoder
import app.ui.StepAware
import app.ui.StringCursor
import app.ui.Texts
import app.ui.TitleTextDecoder
import app.ui.TrackedScreen
import app.ui.ViewIds
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method
import java.util.Objects
import java.util.concurrent.atomic.AtomicBoolean

@OpenForTesting
@TrackedScreen
class SettingsActivity : ReconnectingActivity(), SelectionListener, SingleIdSettingsListener, SettingsUiListener,
    SettingsMessageListener, IdentityMessageListener {

    /**
     * Set to 1 on each resume and replaced by whatever onDisplayStateChanged reports.
     */
    var displayState: Int = 0
    /**
     * Unique id of the identity whose page is open; onIdentitiesUpdated looks it up in each new
     * list, and it is cleared when the identity is no longer there.
     */
    var selectedIdentityId: String? = null
    /**
     * Built in onCreate. The observer's callback and onIdentitySelected post to it, and onResume
     * attaches it to the UI message queue.
     */
    lateinit var handler: Handler
    /**
     * Set when a security-code change is started and cleared in onActivityResult; while it is
     * true, canInteract turns clicks away so a second tap cannot open a second screen.
     */
    var operationPending: Boolean = false
    /**
     * Set by onConfigurationChanged; restoreFragments consumes it once and resets it.
     */
    var configurationChanged: Boolean = false
    lateinit var identityObserver: BisaIdentityObserver
    var geolocationListener: GeolocationListener? = null
    /**
     * True from a delete() that returned 2 until onIdentityRemovalResult; it stops
     * onIdentitiesUpdated from finishing the screen when the removed identity drops out of the
     * list.
     */
    var removingIdentity: Boolean = false
    /**
     * Set after a successful removal. Leaving the screen then re-registers the application's
     * identity observer, and leaving the single-id page clears it.
     */
    var identityRemoved: Boolean = false
    /**
     * Provided by ViewModelProvider for this activity, so the list and the selected identity
     * outlive a recreation of the activity.
     */
    private val viewModel: AuthViewModel3 by lazy {
        ViewModelProvider(this).get(AuthViewModel3::class.java)
    }

    /** The application's account: whether a flow runs, and the flows' requests. */
    private val appState: Account get() = (application as BankIDApplication).account
    /**
     * onClickedRefresh uses getAndSet, so only the first tap goes through until onCreate or
     * onResume resets the flag.
     */
    val refreshRequested = AtomicBoolean(false)
    /**
     * False between onSaveInstanceState and onReconnected; restoreFragments does nothing
     * meanwhile, because committing fragment transactions after state is saved throws
     * IllegalStateException.
     */
    var canRestoreState: Boolean = true

    /**
     * A busy value of null counts as not busy, because the check is != true.
     */
    private fun canInteract(): Boolean = appState.busy.value != true && !operationPending

    /**
     * A null manager falls back to fragmentHost(). A fragment that is detached or being removed
     * counts as not shown, so a pop in progress does not match.
     */
    private fun isSingleIdFragmentShown(fragments: FragmentManager?): Boolean {
        val fragment: Fragment? = (fragments ?: fragmentHost())
            .findFragmentByTag(KeyTable.decodeCycled("", (SeedStore.value() xor 0xffffb0ad.toInt()).toShort()))
        return fragment != null && !fragment.isDetached && !fragment.isRemoving
    }

    /**
     * True while the settings overview is the top of the back stack (or the back stack is empty).
     */
    private fun isShowingOverview(): Boolean {
        val fragments = fragmentHost()
        val count = fragments.backStackEntryCount
        var showing = true
        // An empty back stack counts as the overview. Otherwise the top entry's name must equal
        // the decoded name that showSettingsFragment gives to its entry.
        if (count > 0) {
            val entry = fragments.getBackStackEntryAt(count - 1)
            // XOR with a constant and then toShort keeps only the low 16 bits as a signed value,
            // for example 0x12345 becomes 0x2345, before it widens back to Int.
            val s = (SeedSupplier.value() xor -22082).toShort().toInt()
            val s1 = (SeedSupplier.value() xor -13852).toShort().toInt()
            // Each char code c at position i becomes c - ((i * s1) xor s).
            showing = decodeChars("") { index, code -> code - ((index * s1) xor s) } == entry.name
        } else if (count != 0) {
            showing = false
        }
        return showing
    }

    private fun startForResult(intent: Intent, requestCode: Int, options: Any? = getRequestCode()) {
        // Hides the loading indicator first, so it does not stay up while the child screen is in
        // front.
        hideLoading()
        launchForResult(intent, requestCode, options)
    }

    private fun showSettingsFragment() {
        // The activity is set as the fragment's controller, so the overview's clicks come back to
        // the listener methods below.
        val fragment = SettingsUiFragment()
        fragment.controller = this
        val transaction = fragmentHost().beginTransaction()
        val containerId = ViewIds.CONTAINER
        val s = (SeedHolder.value() xor 0x1ecf).toShort().toInt()
        val s1 = (SeedHolder.value() xor 0x5450).toShort().toInt()
        // replace removes every fragment in the container, including a single-id page, before the
        // overview is added.
        val replaced = transaction.replace(containerId, fragment, decodeChars("") { index, code -> code - (s + index) + s1 })
        replaced.addToBackStack(KeyTable.decodeKeyed("", (SeedSource.value() xor 0x2e33).toShort())).commit()
        // Runs the commit at once, so the fragment can be found by tag and the back-stack entry is
        // counted before the title is set or refreshSettingsFragment runs.
        fragmentHost().executePendingTransactions()
        setTitle(Texts.get(TitleTextDecoder.decode("", (SeedHolder.value() xor 0x2c18).toShort())))
    }

    private fun onRemoveIdentityConfirmed(identity: FaceStepUpSession) {
        // Set before delete() so it is already true if a removal result arrives during the call.
        removingIdentity = true
        // A return of 2 keeps the flag set and shows loading until onIdentityRemovalResult; any
        // other return clears the flag at once.
        if (BisaIdentity(identity.nativeObject).delete() == 2) {
            showLoading()
            return
        }
        removingIdentity = false
    }

    private fun dismissResetDialog() {
        // Id 133 is the one showResetDialog starts and onPositiveButtonClick maps to
        // resetApplication.
        clearStep(133)
    }

    private fun showResetDialog() {
        // Clearing first stops repeated taps from stacking a second reset dialog.
        dismissResetDialog()
        findFlow(133).withAction(ActionKind2.TWO_BUTTONS).start(this)
    }

    private fun showRemoveIdentityDialog() {
        // Id 2 is also the case configureDialog builds texts for and the case the button handlers
        // treat as removal.
        findFlow(2).withAction(ActionKind2.TWO_BUTTONS).start(this)
    }

    private fun openIdentity(index: Int, animate: Boolean) {
        Analytics.log(AnalyticsEvent.SINGLE_ID_SETTINGS)
        // With no list loaded, the session is null and showSingleIdFragment does nothing.
        showSingleIdFragment(viewModel.state.value?.getSession(index), animate)
    }

    private fun showSingleIdFragment(identity: FaceStepUpSession?, animate: Boolean) {
        // Pushes only while the overview is on top, so the single-id page is never stacked twice;
        // a null identity is ignored.
        if (isShowingOverview() && identity != null) {
            // Setting a LiveData value notifies observers even when it is equal, so the check
            // avoids a needless refresh through the observer set up in onCreate.
            if (identity != viewModel.selected.value) {
                viewModel.selected.value = identity
            }
            val fragment = SingleIdSettingsUiFragment()
            fragment.viewModel = this
            val fragments = fragmentHost()
            val transaction = fragments.beginTransaction()
            // restoreFragments passes false, so a rebuild after rotation is not animated.
            if (animate) {
                transaction.setCustomAnimations(
                    android.R.anim.slide_in_left, android.R.anim.slide_out_right,
                    android.R.anim.slide_in_left, android.R.anim.slide_out_right
                )
            }
            val containerId = ViewIds.CONTAINER
            val s = (SeedValues.value() xor 0xffffa879.toInt()).toShort()
            val s1 = (SeedValues.value() xor -5300).toShort()
            // add, unlike replace, keeps the overview under the page, so popping the entry goes
            // back to it.
            val added = transaction.add(containerId, fragment, PairTextDecoder.decode("", s, s1))
            added.addToBackStack(
                MixedTextDecoder.decodePair(
                    "",
                    (SeedTable.value() xor -23107).toShort(),
                    (SeedTable.value() xor -31361).toShort()
                )
            ).commit()
            // The fragment must be attached before setIdentity is called on it.
            fragments.executePendingTransactions()
            fragment.setIdentity(identity)
            // Stored so later identity lists can be matched to this page through
            // getIdentityWithUniqueId.
            selectedIdentityId = BisaIdentity(identity.nativeObject).uniqueId
        }
    }

    /**
     * Rebuilds the fragment stack after a configuration change, unless the state was already saved.
     */
    private fun restoreFragments() {
        if (configurationChanged && canRestoreState) {
            configurationChanged = false
            // Read before the pop, since emptying the stack would always give true.
            val overview = isShowingOverview()
            // The flag 1 is FragmentManager.POP_BACK_STACK_INCLUSIVE, and with a null name it pops
            // every entry.
            fragmentHost().popBackStack(null, 1)
            showSettingsFragment()
            // The page comes back for the selected identity; if none is selected,
            // showSingleIdFragment does nothing and only the overview remains.
            if (!overview) {
                showSingleIdFragment(viewModel.selected.value, false)
            }
        }
    }

    private fun refreshSettingsFragment() {
        val fragment: Fragment? = fragmentHost()
            .findFragmentByTag(KeyTable.decodeStepped("", (SeedStore.value() xor 0xfffff98f.toInt()).toShort()))
        // The safe cast makes a missing or differently typed fragment a no-op.
        val settingsFragment = fragment as? SettingsUiFragment
        settingsFragment?.refreshPreferences()
    }

    private fun onIdentitiesLoaded(identities: Any?) {
        // Cleared first, so an argument that is not a NativeHandle leaves the state null and the
        // loading indicator stays up.
        viewModel.state.value = null
        if (identities is NativeHandle) {
            // Sorted in place before it is published, so the overview lists by name.
            BisaIdentities(identities.nativeObject).sortByName()
            // A one-identity list preselects that identity; a list of three leaves nothing
            // selected.
            if (identities.size == 1) {
                viewModel.selected.value = identities.getSession(0)
            } else {
                viewModel.selected.value = null
            }
            viewModel.state.value = identities
        }
        // Runs on every call, including when the state stayed null.
        refreshSettingsFragment()
        if (viewModel.state.value != null) {
            hideLoading()
        }
    }

    private fun updateSingleIdFragment(identity: FaceStepUpSession?) {
        if (identity != null) {
            val fragments = fragmentHost()
            val s = (SeedGenerator.value() xor -24562).toShort().toInt()
            // The lambda maps code c at position i to c - (i xor s).
            val fragment: Fragment? = fragments.findFragmentByTag(decodeChars("") { index, code -> code - (index xor s) })
            val singleIdFragment = fragment as? SingleIdSettingsUiFragment
            singleIdFragment?.setIdentity(identity)
        }
    }

    private fun onIdentitiesUpdated(identities: Any?) {
        if (identities is NativeHandle) {
            // The lookup wraps a match in a FaceStepUpSession; no match or a null id gives null.
            val identity = BisaIdentities(identities.nativeObject).getIdentityWithUniqueId(selectedIdentityId)
                ?.let { FaceStepUpSession(it.nativeObject) }
            // The list handle is closed once the lookup is done, on both outcomes.
            identities.close()
            if (identity != null) {
                viewModel.selected.value = identity
                updateSingleIdFragment(identity)
                return
            }
            selectedIdentityId = null
            viewModel.selected.value = null
            // While a removal runs, losing the identity is expected and the screen stays open;
            // otherwise it finishes.
            if (!removingIdentity) {
                finishWith(getRequestCode())
            }
        }
    }

    /**
     * The core's answer to the face step-up from the settings (its call, the identity's showFaceStepUpSettings, stands
     * nowhere in the tree: README): a sign step opens the sign screen, the face step-up's own step opens its settings,
     * and a refusal its dialog, or the face step-up information where no face is enrolled.
     */
    internal fun handleFaceStepUpResult(step: Step?, error: Throwable?) {
        // Request code 0 makes onActivityResult clear the account's state and in-progress flag
        // when the sign screen returns.
        if (step is SignStep2) {
            appState.setState(SignRequest.from(step))
            appState.setInProgress(true)
            startForResult(Intent(this, SignActivity::class.java), 0)
        }
        // This check is a separate if, not an else, so each matching branch runs. The step is
        // parked on core.Session for the face settings screen to read.
        if (step is StepAware) {
            core.Session.faceSettingsStep = step
            startForResult(Intent(this, FaceSettingsActivity::class.java), REQUEST_FACE_STEP_UP)
        }
        if (error != null) {
            // Only a ThrowableInt carries a code. Any other error gives null, so no branch of the
            // when matches and nothing is shown.
            val throwableInt = error as? ThrowableInt
            val code: Int? = throwableInt?.value
            Objects.toString(if (code != null) FaceStepUpError.values().getOrNull(code) else null)
            // Codes are compared with enum ordinals, so reordering FaceStepUpError changes which
            // branch runs.
            when (code) {
                FaceStepUpError.NOT_ALLOWED.ordinal -> {
                    Analytics.log(AnalyticsEvent.FACE_STEP_UP_NOT_ALLOWED)
                    findFlow(4).start(this)
                }
                FaceStepUpError.CONNECTION_FAILED.ordinal, FaceStepUpError.SERVER_FAILED.ordinal -> {
                    Analytics.log(AnalyticsEvent.FACE_STEP_UP_FAILED)
                    findFlow(128).start(this)
                }
                FaceStepUpError.FACE_NOT_ENROLLED.ordinal -> {
                    val identity = viewModel.selected.value
                    // With no selection, or an identity that is not completed, nothing opens.
                    if (identity != null && viewModel.completed(identity)) {
                        val intent = Intent(this, FaceStepUpInformationActivity::class.java)
                        val s = (SeedTable.value() xor -20135).toShort().toInt()
                        startForResult(
                            intent.putExtra(decodeChars("") { index, code -> s + index + code }, FaceStepUpOrigin.FACE),
                            REQUEST_FACE_STEP_UP
                        )
                    }
                }
            }
        }
    }

    fun onReconnected() {
        // Re-allowed before restoreFragments, which needs the flag to do anything.
        canRestoreState = true
        restoreFragments()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // && binds tighter than ||, so request code 0 always resets the flow state, while the
        // flow, ID card and history codes reset it only while busy.
        if (requestCode == 0 || appState.busy.value == true &&
            (requestCode == REQUEST_FLOW || requestCode == REQUEST_ID_CARD || requestCode == REQUEST_HISTORY)
        ) {
            // The completion dialog after a successful flow (showCompletion(appState.completedOperation())) is not
            // in this tree: what the core completed is kept nowhere (README).
            appState.setState(null)
            appState.setInProgress(false)
        }
        // These resets run for every result, whatever the request code.
        appState.clearState()
        appState.setReferrer(null)
        appState.activation = null
        appState.renewal = null
        operationPending = false
        appState.historyRequest = null
        // Returning from identity details to the overview drops the selection.
        if (isShowingOverview() && requestCode == REQUEST_IDENTITY_DETAILS) {
            viewModel.selected.value = null
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Returns before any field is set up. finish() inside onCreate goes straight to onDestroy,
        // so onResume and onPause never touch the lateinit fields.
        if (!BankIdBridge.isAvailable()) {
            // 0 is Activity.RESULT_CANCELED.
            setResult(0)
            finish()
            return
        }
        setContentView(Layouts.SETTINGS)
        ActivityDecorator.decorate(this)
        showSettingsFragment()
        // A refresh left pending from earlier is allowed again.
        refreshRequested.set(false)
        intent.action
        identityObserver = ObserverFactory.create { _, identities ->
            handler.sendMessage(Message.obtain(null, MessageKind.IDENTITY_EVENT.what, identities))
        }!!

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
            // The receiver is null, so the method found must be static.
            looperGetter.invoke(null, *arguments)
        } catch (e: InvocationTargetException) {
            // Rethrows the invoked method's own exception instead of the reflective wrapper.
            throw e.cause!!
        }
        val looper = looperValue as Looper
        // Messages on this looper are dispatched to SettingsHandler, which is built around this
        // activity.
        handler = Handler(looper, SettingsHandler(this))

        viewModel.selected.observe(this) {
            // On the overview a selection change redraws the list; on an identity's page it
            // updates that page.
            if (isShowingOverview()) {
                refreshSettingsFragment()
            } else {
                updateSingleIdFragment(viewModel.selected.value)
            }
        }
        val listener = GeolocationListener(this)
        // Bound to the lifecycle, then permission is requested and updates start; the listener is
        // kept for the face step-up, which falls back to NO_LOCATION.
        listener.bindTo(lifecycle)
        listener.requestWithMode(this, PermissionMode.DEFAULT)
        listener.startLocationUpdatesNow()
        geolocationListener = listener
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar's up arrow behaves like back, so it also pops the single-id page first.
        return if (item.itemId == android.R.id.home) {
            onNavigateBack()
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }

    override fun onPause() {
        // Only on the overview is the list dropped, so the next identity event reloads it; an open
        // page keeps the list.
        if (isShowingOverview()) {
            viewModel.state.value = null
        }
        // Pairs with register() in onResume, so no identity events arrive while paused.
        identityObserver.deregister()
        uiMessageQueue().pause()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        refreshRequested.set(false)
        displayState = 1
        val queue: UiMessageQueue = uiMessageQueue()
        // The queue is attached before the observer registers, so messages it posts have a handler
        // to go to.
        queue.attach(this, handler)
        identityObserver.register()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        canRestoreState = false
    }

    override fun onStart() {
        super.onStart()
        // Unless isBusy2 reports true, logs which of the two pages is visible.
        if (!isBusy2()) {
            if (isShowingOverview()) {
                Analytics.log(AnalyticsEvent.SETTINGS_OVERVIEW)
                return
            }
            Analytics.log(AnalyticsEvent.SINGLE_ID_SETTINGS)
        }
    }

    override fun onStop() {
        // Hidden on stop, so a spinner is not left over for the next start.
        hideLoading()
        super.onStop()
    }

    override fun onClickedFaceStepUp() {
        if (canInteract()) {
            val identity = viewModel.selected.value
            // An identity that is not completed gets dialog 3 and the IDENTITY_UNUSABLE event
            // instead of the step-up; a null selection passes on.
            if (identity != null && !viewModel.completed(identity)) {
                Analytics.log(AnalyticsEvent.IDENTITY_UNUSABLE)
                findFlow(3).start(this)
                return
            }
            val listener = geolocationListener
            val geolocation: Geolocation = listener?.getLocation() ?: Geolocation.NO_LOCATION
            // The core's face step-up from the settings (the selected identity's showFaceStepUpSettings(token,
            // geolocation), a future of the next step for handleFaceStepUpResult) is not in this tree (README).
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        // The content view is set again and decorated, then restoreFragments rebuilds the stack;
        // configurationChanged must be set first or the rebuild is skipped.
        applyConfig(newConfig)
        super.onConfigurationChanged(newConfig)
        setContentView(Layouts.SETTINGS)
        configurationChanged = true
        ActivityDecorator.decorate(this)
        restoreFragments()
    }

    override fun onPositiveButtonClick(i: Int) {
        when (i) {
            // These dialogs need nothing beyond closing.
            1, 3, 4, 137 -> Unit
            2 -> {
                val identity = viewModel.selected.value
                // With nothing selected there is no identity to remove, so the screen finishes.
                if (identity == null) {
                    finish()
                    return
                }
                hideLoading()
                Analytics.log(AnalyticsEvent.IDENTITY_REMOVED)
                onRemoveIdentityConfirmed(identity)
            }
            // Positive on the reset dialog, id 133, clears the application's data.
            133 -> resetApplication()
            // Id 147 is the dialog started by onClickedClearHistory.
            147 -> appState.pendingDeletion = null
            else -> super.onPositiveButtonClick(i)
        }
    }

    /** Every identity has passed its end date: the application starts anew, without its data. */
    private fun resetApplication() {
        // Android's clearApplicationUserData deletes the app's data and ends its process.
        getSystemService(ActivityManager::class.java).clearApplicationUserData()
    }

    override fun handleShowAuthSignMessage(message: Message) = onReceivedShowAuthSignMessage(message)

    /** Opens the sign screen and hands it the message (the base's form); while a flow runs, back to the queue. */
    override fun onReceivedShowAuthSignMessage(message: Message) {
        // While a flow runs or an operation is pending, a copy of the message is queued;
        // Message.obtain(message) copies it because the handler recycles the original after
        // dispatch.
        if (canInteract()) {
            appState.setInProgress(true)
            sendMessage2(message, true)
            startForResult(Intent(this, SignActivity::class.java), 0)
            return
        }
        uiMessageQueue().enqueue(Message.obtain(message))
    }

    override fun onClickedRenewIdentity() {
        if (canInteract()) {
            val identity = viewModel.selected.value
            // identity?.startRenewal(connection().token()): the core's renewal of an identity is not in this
            // tree's native API (README); Account.renewal holds a running one.
        }
    }

    override fun onClickedIdentity(index: Int) {
        // Taps before a list is loaded are ignored.
        if (viewModel.state.value != null) {
            openIdentity(index, true)
        }
    }

    override fun onClickedFingerprint() {
        if (canInteract()) {
            startForResult(Intent(this, FingerprintConfigurationActivity::class.java), REQUEST_FINGERPRINT)
        }
    }

    /** The core's message for a flow: its request and launcher (FlowRequest, FlowLaunch) are not in this tree (README). */
    override fun onReceivedFlowMessage(message: Message) {
        // appState.setFlowRequest(FlowRequest(message)), then flowLauncher() opened the flow's screen for REQUEST_FLOW.
    }

    override fun onNavigateBack() {
        val fragments = fragmentHost()
        // From an identity's page, back pops that page and returns to the overview instead of
        // leaving.
        if (isSingleIdFragmentShown(fragments)) {
            identityRemoved = false
            Analytics.log(AnalyticsEvent.SETTINGS_OVERVIEW)
            // Flag 1 (POP_BACK_STACK_INCLUSIVE) pops the named entry and everything above it.
            fragments.popBackStackImmediate(MixedTextDecoder.decodeSingle("", (SeedSource.value() xor 0x3049).toShort()), 1)
            fragments.executePendingTransactions()
            // Re-registering makes the observer deliver a fresh list to the overview.
            identityObserver.deregister()
            identityObserver.register()
            return
        }
        if (identityRemoved) {
            (application as BankIDApplication).registerIdentityObserver()
        }
        finishWith(getRequestCode())
    }

    override fun onClickedClearHistory() {
        // Positive on dialog 147 clears the account's pendingDeletion.
        setStep(147)
    }

    override fun onIdentityRemovalResult(result: Int) {
        // Cleared first, whatever the result.
        removingIdentity = false
        hideLoading()
        // Result 0 is handled below, result 2 shows dialog 1, and any other value is ignored.
        if (result != 0) {
            if (result != 2) {
                return
            }
            setStep(1)
            return
        }
        // FingerprintUtils.refresh(this): not written, what it refreshes is not known from this one caller (README).
        identityRemoved = true
        // A removal done from an identity's page goes back to the overview.
        if (!isShowingOverview()) {
            onNavigateBack()
        }
    }

    override fun onSingleIdSettingsShown() {
        setTitle(Texts.get(ShiftTextDecoder.decode("", (SeedStore.value() xor -8050).toShort())))
    }

    /** Hands the change-security-code screen the change and the identity it changes, and opens it. */
    fun onReceivedSecurityCodeMessage(identity: FaceStepUpSession) {
        val request = BisaIdentity(identity.nativeObject)
        // Payload and request are set before the screen starts, since it reads them from
        // sessionHolder.
        sessionHolder.setPayload(MessagePayload(request))
        sessionHolder.setRequest(request)
        startForResult(Intent(this, SecurityCodePrefActivity::class.java), REQUEST_SECURITY_CODE)
    }

    override fun onClickedIdentityDetails() {
        if (canInteract()) {
            val identity = viewModel.selected.value
            // identity?.openDetails(): the identity's details are not in this tree's native API (README).
        }
    }

    override fun onIdentitiesChanged(identities: Any?) {
        // The overview reloads the whole list; an identity's page only updates the selected
        // identity.
        if (isShowingOverview()) {
            onIdentitiesLoaded(identities)
            return
        }
        onIdentitiesUpdated(identities)
    }

    override fun configureDialog(texts: AlertDialog.Builder, dialogId: Int) {
        // Each case fills the builder for the dialog with that id; unknown ids go to the base
        // class.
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
                    Analytics.log(AnalyticsEvent.REMOVE_DIALOG_OVERVIEW)
                } else {
                    Analytics.log(AnalyticsEvent.REMOVE_DIALOG_SINGLE_ID)
                }
                val identity = viewModel.selected.value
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
                // The buttons are given null listeners here.
                val confirmed = titled.setPositiveButton(Texts.get(decodeChars("") { index, code -> code - (s + index) }), null)
                confirmed.setNegativeButton(Texts.get(TitleTextDecoder.decode("", (SeedHolder.value() xor 0x53ed).toShort())), null)
                // A completed identity gets one message and returns; any other, or none, gets the
                // second.
                if (identity != null && viewModel.completed(identity)) {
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
            // Refused while busy or while an operation is pending, like the other entries.
            startForResult(Intent(this, AboutActivity::class.java), REQUEST_ABOUT)
        }
    }

    override fun onNegativeButtonClick(i: Int) {
        // Cancelling removal (dialog 2) only logs; other ids go to the base class.
        if (i == 2) {
            Analytics.log(AnalyticsEvent.REMOVE_CANCELLED)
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

    /** The core's history of the identity: kept on the account for the history screen. */
    override fun onReceivedHistoryMessage(message: Message) {
        // Kept on the account for the history screen; onActivityResult clears it when a result
        // comes back.
        appState.historyRequest = NativeMessage(message)
        startForResult(Intent(this, HistoryActivity::class.java), REQUEST_HISTORY)
    }

    override fun onClickedRefresh() {
        // canInteract is checked first, so a refused tap does not use up the refresh flag.
        if (canInteract() && !refreshRequested.getAndSet(true)) {
            // AppCore.get().post(FlowRequest.messageId()): the core's refresh request is not in this tree (README).
        }
    }

    /** The core's ID card request: kept on the account (the start page's form) for the ID card settings. */
    override fun onReceivedIdCardMessage(message: Message) {
        appState.setReferrer(NativeMessage(message))
        // The referrer is cleared again in onActivityResult.
        startForResult(Intent(this, IdCardSettingsActivity::class.java), REQUEST_ID_CARD)
    }

    override fun onClickedIdentityOperation() {
        if (canInteract()) {
            val identity = viewModel.selected.value
            if (identity != null) {
                // Set before the screen opens and cleared in onActivityResult, so further taps are
                // refused until it returns.
                operationPending = true
                onReceivedSecurityCodeMessage(identity)
            }
        }
    }

    override fun onClickedRemoveIdentity() {
        if (canInteract()) {
            // Logs which page the click came from, then opens the dialog only when an identity is
            // selected.
            if (isShowingOverview()) {
                Analytics.log(AnalyticsEvent.REMOVE_CLICKED_OVERVIEW)
            } else {
                Analytics.log(AnalyticsEvent.REMOVE_CLICKED_SINGLE_ID)
            }
            if (viewModel.selected.value != null) {
                showRemoveIdentityDialog()
            }
        }
    }

    override fun onClickedResetApplication() {
        showResetDialog()
    }

    override fun onIdentitySelected(index: Int) {
        if (canInteract()) {
            // The index travels in arg1 through the handler, so the selection is handled after the
            // current callback returns.
            handler.sendMessage(Message.obtain(null, MessageKind.SELECT_IDENTITY.what, index, 0))
        }
    }

    // The entries the settings' pages report (SelectionListener, SingleIdSettingsListener).
    override fun onClickedPrimaryAction() = onClickedIdentityOperation()

    /**
     * These one-line overrides only route each listener's names onto the handlers above.
     */
    override fun onChangePin() = onClickedIdentityOperation()

    override fun onClickedSecondaryAction() = onClickedRemoveIdentity()

    override fun onRemoveId() = onClickedRemoveIdentity()

    override fun onClickedDescribedAction() = onClickedResetApplication()

    override fun onReset() = onClickedResetApplication()

    override fun onProgress(index: Int) = onIdentitySelected(index)

    override fun onClickedSupport() = onClickedFingerprint()

    override fun onClickedInfo() = onClickedAbout()

    /** The overview's details and common entries: which of the listener's jobs they are is not known (README). */
    override fun onClickedDetails() {}

    override fun onClickedCommonAction() {}

    /** One identity's page is left; the overview's language change shows itself anew. */
    override fun onCancel() {
        // On the overview this does nothing.
        if (!isShowingOverview()) onNavigateBack()
    }

    companion object {
        /**
         * Request codes for startForResult; onActivityResult compares them, and code 0 means the
         * sign screen.
         */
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
            // Each code c at position i loses KEYS[i mod size] xor (i * s1 + s); the modulo cycles
            // the table when the text is longer than it.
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
            // Sized to the input length; fewer codes can come back if the cursor returns fewer
            // items than that, and only the filled part is used.
            val codes = IntArray(encoded.length)
            val cursor = StringCursor(encoded)
            var index = 0
            while (cursor.hasNext()) {
                val ch = cursor.next()
                // The codec is chosen per character and used twice: to turn the char into a
                // number, and to turn the transformed number back into a code.
                val codec = CharDecoder.of(ch)
                // With transform c - (s + i), s = 1 and codes 100 and 101, the results are 99 and
                // 99.
                codes[index] = codec.encode(transform(index, codec.decode(ch)))
                index++
            }
            // String(int[], offset, count) reads the values as Unicode code points, and index is
            // the number actually written.
            return String(codes, 0, index)
        }
    }
}
