/*
 * Shows an ID card presentation screen tied to the application account's challenge, and finishes
 * at once when there is no challenge. onCreate connects the fragment listener, observes the view
 * model's state, error and optional count LiveData, installs a Handler with
 * PresentationHandlerCallback, and keeps the screen on at full brightness. A CANCELLED state
 * cancels the presentation, and a count of zero opens the expiry dialog (request 165). Positive
 * clicks on dialogs 165 and 166 pass the account's pending action to the challenge. Any pause
 * other than a configuration change clears the challenge and finishes, and dispatch maps keyed
 * calls from the base class onto these members.
 */
package com.weltatro.bus.activities.idcard

import android.app.Activity
import android.content.Intent
import android.graphics.Rect
import android.media.AudioManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.MenuItem
import android.view.WindowInsets
import android.view.WindowManager
import com.weltatro.bus.application.BankIDActivity
import com.weltatro.bus.application.BankIDApplication
import com.weltatro.bus.fragments.idcard.IdCardPresentationUiFragment
import app.ui.Analytics
import app.ui.AnalyticsEvent
import app.ui.CharCodec
import app.ui.ClassNameDecoder
import app.ui.ClassNameKeySource
import app.ui.DialogKind
import app.ui.DispatchKeySource
import app.ui.EntryMarker
import app.ui.ForResultContract
import app.ui.FragmentKeySource
import app.ui.LayoutIds
import app.ui.LinkHandler
import app.ui.MenuIds
import app.ui.MenuLink
import app.ui.MethodNameDecoder
import app.ui.ModelLookup
import app.ui.NativeMessage
import app.ui.PresentationHandlerCallback
import app.ui.PresentationListener
import app.ui.PresentationState
import app.ui.ResultLauncher
import app.ui.ScanViewModel
import app.ui.StaticKeySource
import app.ui.StringCursor
import java.lang.reflect.InvocationTargetException

@EntryMarker
class IdCardPresentationActivity :
    BankIDActivity(),
    PresentationListener {

    /**
     * Created lazily, so the lookup happens on first use in onCreate or through dispatch index
     * 235, not at construction.
     */
    private val viewModel by lazy { ModelLookup(this).get(ScanViewModel::class.java) }

    /**
     * Registered in a field initializer because the Activity Result API needs registration before
     * the activity starts; whatever result comes back is forwarded with the same result code, then
     * this activity finishes.
     */
    private val activityLauncher: ResultLauncher<Intent> =
        registerForActivityResult(ForResultContract()) { result ->
            setResult(result.resultCode)
            finish()
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val challenge = (application as? BankIDApplication)?.account?.challenge
        // Without a challenge there is nothing to present, so it returns before setContentView and
        // no observers, handler or window flags are set up.
        if (challenge == null) {
            finish()
            return
        }
        displayDelegate().setMode(1)
        setContentView(LayoutIds.ID_CARD_PRESENTATION)
        // Runs after setContentView so that a fragment declared in the layout can be found by tag;
        // if none is found, no listener is set.
        getFragment()?.setListener(this)

        viewModel.stateLiveData().observe(this) { onStateChanged(it) }
        viewModel.errorLiveData().observe(this) { showMessage(it) }

        // A request already pending at creation opens dialog 166, whose positive button is handled
        // in onPositiveButtonClick.
        if (viewModel.isPending()) {
            startFlowFor(166).attachSuffix(DialogKind.STANDARD)
                .setTarget(AnalyticsEvent.PENDING_DIALOG).show(this)
        }

        // When optionalLiveData returns null, no count is observed and the expiry dialog can only
        // come through dispatch index 246.
        viewModel.optionalLiveData()?.observe(this) { onCountChanged(it) }

        setTitle(viewModel.titleText())

        // The looper is obtained through a static no-argument method found by reflection.
        val looperClass =
            Class.forName(
                ClassNameDecoder.decode(
                    "",
                    (ClassNameKeySource.value() xor 0xffffb632.toInt()).toShort(),
                ),
            )
        val firstKey = DispatchKeySource.value()
        val secondKey = DispatchKeySource.value()
        val looperMethod =
            looperClass.getDeclaredMethod(
                MethodNameDecoder.decode(
                    "",
                    (firstKey xor 0x115e).toShort(),
                    (secondKey xor 0x711d).toShort(),
                ),
            )
        val looperResult =
            try {
                looperMethod.isAccessible = true
                looperMethod.invoke(null)
            } catch (e: InvocationTargetException) {
                // InvocationTargetException wraps whatever the invoked method threw, so its cause
                // is rethrown to surface the original exception.
                throw e.cause!!
            }
        // Any return value that is not a Looper fails here with ClassCastException; otherwise the
        // handler's messages are handled by PresentationHandlerCallback on that looper.
        val looper = looperResult as Looper
        setHandler(Handler(looper, PresentationHandlerCallback(this)))

        window.apply {
            // FLAG_KEEP_SCREEN_ON stays set until onExpired clears it.
            addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
            addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)
            attributes =
                attributes.apply {
                    screenBrightness = WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_FULL
                }
        }

        // While this screen is shown, the volume keys adjust the notification stream.
        volumeControlStream = AudioManager.STREAM_NOTIFICATION
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // rootWindowInsets is only available once the decor view is attached, which is why insets
        // are read here and not in onCreate.
        viewModel.setSystemWindowInsets(getSystemWindowInsets())
    }

    override fun onStart() {
        super.onStart()
        if (!isRestarted()) {
            Analytics.log(AnalyticsEvent.START)
        }
    }

    override fun onPause() {
        super.onPause()
        // A configuration change recreates the activity and keeps the challenge. Any other pause
        // clears it, and finish is called only if the activity is not already finishing, so PAUSE
        // is logged at most once.
        if (!isChangingConfigurations) {
            account.setChallenge(null)
            if (!isFinishing) {
                Analytics.log(AnalyticsEvent.PAUSE)
                finish()
            }
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean =
        when (item.itemId) {
            // Up does not finish directly; it resets the view model, as onFinish does.
            android.R.id.home -> {
                onFinish()
                true
            }
            MenuIds.PRIMARY_LINK, MenuIds.SECONDARY_LINK -> {
                onMenuAction(item.itemId)
                true
            }
            else -> super.onOptionsItemSelected(item)
        }

    override fun onPositiveButtonClick(requestCode: Int) {
        // A fatal error still held in errorLiveData takes precedence over the dialog's request
        // code and cancels the presentation.
        val message = viewModel.errorLiveData().value as NativeMessage?
        if (message != null && isFatalError(message.text())) {
            cancelPresentation()
            return
        }
        when (requestCode) {
            165 -> {
                Analytics.log(AnalyticsEvent.EXPIRED_CONFIRMED)
                account.challenge?.onExpiryConfirmed(account.pendingAction)
            }
            166 -> {
                Analytics.log(AnalyticsEvent.PENDING_CONFIRMED)
                account.challenge?.onPendingConfirmed(account.pendingAction)
            }
            else -> super.onPositiveButtonClick(requestCode)
        }
    }

    /**
     * Dismissing the expiry dialog resets the model, the same as pressing Up; other dismissals go
     * to the base class.
     */
    override fun onDialogDismissed(requestCode: Int) {
        when (requestCode) {
            165 -> {
                onFinish()
            }
            else -> {
                super.onDialogDismissed(requestCode)
            }
        }
    }

    override fun onFinish() {
        viewModel.reset()
    }

    /**
     * Performs the same reset as onFinish.
     */
    override fun run() {
        onFinish()
    }

    private fun cancelPresentation() {
        account.setChallenge(null)
        // The isFinishing guard means BACK is logged and RESULT_CANCELED set only on the first
        // call, even if a CANCELLED state and a fatal error both arrive.
        if (!isFinishing) {
            Analytics.log(AnalyticsEvent.BACK)
            setResult(Activity.RESULT_CANCELED)
            finishWith(activityResult())
        }
    }

    private fun onMenuAction(resId: Int) {
        // The menu item id is the key. An id with no link does nothing, and the link's event is
        // logged even when its URL is not opened because it is not a web URI.
        val link = viewModel.menuLinks().get(resId) as MenuLink? ?: return
        Analytics.log(link.event())
        val url = link.url()
        if (LinkHandler.isWebUri(Uri.parse(url))) {
            openLink(url)
        }
    }

    private fun onStateChanged(state: PresentationState?) {
        // Progress is hidden only on CANCELLED; any other state, including null, leaves the
        // progress display unchanged.
        when (state) {
            PresentationState.LOADING -> showProgress()
            PresentationState.CANCELLED -> {
                hideProgress()
                cancelPresentation()
            }
            else -> {}
        }
    }

    private fun onCountChanged(count: Int?) {
        // Only an exact 0 triggers expiry. For example, counts 3, 2, 1, 0 open the dialog once, on
        // 0, while null and positive counts are ignored.
        if (count != null && count == 0) {
            onExpired()
        }
    }

    private fun onExpired() {
        // Lets the screen sleep again once the presentation has expired.
        window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        startFlowFor(165).attachSuffix(DialogKind.STANDARD)
            .setTarget(AnalyticsEvent.EXPIRED_DIALOG).show(this)
    }

    private fun showMessage(message: NativeMessage?) {
        // Null messages and those the base class handles stop here. Code 1 opens dialog 113 and
        // every other code opens 128, both with the message text attached.
        if (message == null || handleCommonMessage(message)) {
            return
        }
        if (message.code() == 1) {
            startFlowFor(113).attachParam(message.text()).show(this)
            return
        }
        startFlowFor(128).attachParam(message.text()).show(this)
    }

    private fun getFragment(): IdCardPresentationUiFragment? {
        val registry = fragmentRegistry()
        // Each Short comes from a separate FragmentKeySource value XORed with a constant, and
        // their Int sum is the key passed to decode.
        val key = (FragmentKeySource.value() xor -9627).toShort()
        val offset = (FragmentKeySource.value() xor -2415).toShort()
        val fragment = registry.findByTag(decode("", key + offset))
        return fragment as? IdCardPresentationUiFragment
    }

    private fun getSystemWindowInsets() =
        Rect().apply {
            // From API 30 the typed WindowInsets API is used, and older versions read the
            // deprecated fields. Only top and bottom are set, so left and right stay 0.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                window.decorView.rootWindowInsets
                    .apply {
                        getInsets(WindowInsets.Type.statusBars()).let {
                            top = it.top
                        }
                        getInsets(WindowInsets.Type.navigationBars()).let {
                            bottom = it.bottom
                        }
                    }
            } else {
                @Suppress("deprecation")
                window.decorView.rootWindowInsets
                    .apply {
                        top = systemWindowInsetTop
                        @Suppress("deprecation")
                        bottom = systemWindowInsetBottom
                    }
            }
        }

    // Routes keyed calls from the base class to this activity's members.
    override fun dispatch(
        key: Int,
        vararg args: Any?,
    ): Any? =
        when (val index = key % (0x866613cd.toInt() xor DispatchKeySource.value())) {
            // The index is the key modulo a divisor derived from DispatchKeySource. Kotlin's %
            // keeps the key's sign, so a negative key gives a remainder of zero or below, which no
            // branch here matches. Unmatched indices reach super.dispatch as the reduced index,
            // not the original key.
            118 -> getSystemWindowInsets()
            234 -> getFragment()
            235 -> viewModel
            244 -> {
                // Branches that read args[0] cast it directly and throw if the argument is missing
                // or of another type.
                onMenuAction(args[0] as Int)
                null
            }
            245 -> {
                cancelPresentation()
                null
            }
            246 -> {
                onExpired()
                null
            }
            247 -> {
                showMessage(args[0] as NativeMessage?)
                null
            }
            250 -> {
                onCreate(args[0] as Bundle?)
                null
            }
            251 -> onOptionsItemSelected(args[0] as MenuItem)
            252 -> {
                onPause()
                null
            }
            253 -> {
                onStart()
                null
            }
            1505 -> {
                onAttachedToWindow()
                null
            }
            1655 -> {
                onPositiveButtonClick(args[0] as Int)
                null
            }
            3485 -> {
                onFinish()
                null
            }
            3706 -> {
                run()
                null
            }
            4873 -> {
                onDialogDismissed(args[0] as Int)
                null
            }
            else -> super.dispatch(index, *args)
        }

    companion object {

        /**
         * Set once, when the companion object is initialized.
         */
        @JvmField
        val CONTENT: String

        init {
            val key = (StaticKeySource.value() xor 0x3495).toShort()
            // The key passed to decode is twice the Short derived from StaticKeySource.
            CONTENT = decode("", key + key)
        }

        // Shifts every character of the encoded text by the key plus its position.
        private fun decode(encoded: String, key: Int): String {
            // Sized to the input's char count; String(codes, 0, index) keeps only as many entries
            // as the cursor produced.
            val codes = IntArray(encoded.length)
            val cursor = StringCursor(encoded)
            var index = 0
            while (cursor.hasNext()) {
                val ch = cursor.next()
                val codec = CharCodec.of(ch)
                // Each character's value is shifted by key plus its position. For example, with
                // key 10, the character at index 2 whose value is 5 becomes fromValue(17).
                codes[index] = codec.fromValue(key + index + codec.toValue(ch))
                index++
            }
            return String(codes, 0, index)
        }
    }
}
