package com.weltatro.bus.application

import android.content.Intent
import android.content.res.Configuration
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.os.Message
import androidx.activity.result.ActivityResultLauncher
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.fragment.app.FragmentManager
import app.ui.ActionKind2
import app.ui.ActivityHandler
import app.ui.AuthDialogManager
import app.ui.DialogHost
import app.ui.NavigationTarget
import app.ui.NativeMessage
import app.ui.NativeMessageHolder2
import app.ui.PreferenceSession
import app.ui.StringIndexMap
import com.weltatro.bus.activities.authsign.SignActivity
import com.weltatro.cava.UiMessageQueue
import shared.ActivityState
import support.DialogSpec

/**
 * Base of the app's screens. Its [screenHandler] is the handler the native message queue is attached
 * to; a message that no screen's own handler takes opens the screen it asks for. [launchForResult] starts
 * a screen through the [Navigator].
 */
abstract class BankIDActivity : AppCompatActivity() {

    /** Error code of the last native result; a message screen is shown only after one. */
    @JvmField var lastErrorCode: Int = 0

    /** The activity's connection to the server session, when it has one. */
    @JvmField var connection: Connection? = null

    /** One for all screens: the message a screen leaves pending is answered on the message screen. */
    @JvmField val state: State = State.shared

    private val navigator = Navigator()

    private val dialogs = HashMap<Int, AlertDialog>()

    /** Receives the queue's messages on the main thread. */
    @JvmField var screenHandler: Handler = Handler(Looper.getMainLooper(), ActivityHandler(this))

    /** A screen's own handler takes the queue's messages in place of the base one (JVM name: screens keep a `handler` field). */
    @JvmName("setScreenHandler")
    fun setHandler(handler: Handler) {
        screenHandler = handler
    }

    fun getNavigator(): Navigator = navigator

    /** What the settings hand a screen they open (the change-security-code screen's change and identity). */
    @JvmField val sessionHolder: PreferenceSession = PreferenceSession.shared

    /** Leaves the screen with the result it has set. */
    fun setResultAndFinish(@Suppress("UNUSED_PARAMETER") navigator: Navigator) = finish()

    /** Gives the screen's dialog [id] its texts. */
    open fun configureDialog(builder: AlertDialog.Builder, id: Int) {}

    /** The chip-reading flow that the reading's screens share. */
    val mrtdFlow: core.Session get() = core.Session

    /** The shown screen takes the queue's messages; the queue is the one the application made. */
    override fun onResume() {
        super.onResume()
        QueueController.start(this, screenHandler)
    }

    /** While no screen is shown the queue holds its messages. */
    override fun onPause() {
        QueueController.stop()
        super.onPause()
    }

    /** Routes a queue message to the screen it asks for; false when the message is not for a screen. */
    open fun routeMessage(message: Message): Boolean = when (message.what) {
        MSG_SHOW_AUTH_SIGN, MSG_SHOW_SIGN -> {
            handleShowAuthSignMessage(message)
            true
        }
        MSG_NATIVE_MESSAGE -> {
            onMessage(message)
            true
        }
        MSG_PERMISSION -> {
            askPermission(message.obj as DialogHost)
            true
        }
        else -> false
    }

    /** A permission the application's dialog manager queued: its rationale first where one is due, else the request. */
    private fun askPermission(host: DialogHost) {
        val manager = dialogManager()
        if (manager.isShouldShowRationale(this, host)) manager.showRationaleDialog(this, host)
        else applyOption(host.getCode(), host.getLock(this))
    }

    /** The system's answer completes the dialog manager's request of the same code. */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        dialogManager().applyResult(this, requestCode, StringIndexMap(permissions, grantResults))
    }

    /** Opens the sign screen for a show-sign message, and hands the message on to it through the queue. */
    open fun handleShowAuthSignMessage(message: Message) {
        sendMessage2(message, true)
        navigator.prepareLaunch()
        launchForResult(Intent(this, SignActivity::class.java), REQUEST_SIGN, null)
    }

    /** A message for the user from the native side; the screens that show it override this. */
    open fun onMessage(message: Message) {}

    /** Starts [intent] through [launcher], which takes its result; [transition] is the screen change the caller asks for. */
    fun launchForResult(intent: Intent, launcher: ActivityResultLauncher<Intent>, @Suppress("UNUSED_PARAMETER") transition: Any?) {
        launcher.launch(intent)
    }

    /** The screen change a screen that gives back a result asks for. */
    fun onResultIntent(): Any? = navigationMode()

    /** Asks for a permission host's permissions; the answer comes to an observer of the result. */
    internal val activityRouter: AuthDialogManager get() = dialogManager()

    /** [state] under the name the permission screens read. */
    val stateHolder: State get() = state

    /** Starts [intent] for a result; [transition] is the screen change the caller asks for. */
    open fun launchForResult(intent: Intent, requestCode: Int, transition: Any?) {
        navigator.launched(requestCode)
        @Suppress("DEPRECATION")
        startActivityForResult(intent, requestCode)
    }

    /** A dialog for [id]; its buttons come back through [onPositiveButtonClick] and [onNegativeButtonClick]. */
    fun findFlow(id: Int): DialogRequest = DialogRequest(id)

    /** Shows dialog [id] (its texts from configureDialog); [spec] names nothing more of it yet. */
    open fun showDialog(id: Int, @Suppress("UNUSED_PARAMETER") spec: DialogSpec) = findFlow(id).start(this)

    /** The message screens' form of [findFlow]: dialog [id] that answers a native message. */
    fun nativeMessage(id: Int): DialogRequest = findFlow(id)

    /** Closes the screen; [transition] is the screen change the caller asks for. */
    open fun navigate(transition: Any?) {
        finish()
    }

    /** The screen change this screen's navigation asks for; the base asks for none. */
    open fun navigationMode(): Any? = null

    /** Whether the screen's app bar shows the up button (ActivityDecorator.setupToolbar). */
    open fun showsUpButton(): Boolean = false

    /** Opens [intent]; [transition] is the screen change the caller asks for. */
    fun startActivityFor(intent: Intent, @Suppress("UNUSED_PARAMETER") transition: Any?) {
        startActivity(intent)
    }

    /** Opens the screen [activityClass]. */
    fun openActivity(activityClass: Class<*>) {
        startActivity(Intent(this, activityClass))
    }

    /** Opens the web page [url] in the browser. */
    fun openLink(url: String) {
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    }

    /** [navigate] under the name the chip-reading screens call. */
    fun finishWith(transition: Any?) = navigate(transition)

    /** Shows dialog [id] again. */
    fun setStep(id: Int) {
        findFlow(id).start(this)
    }

    /** Closes dialog [id] if it is shown. */
    fun clearStep(id: Int) {
        dialogs.remove(id)?.dismiss()
    }

    fun fragmentHost(): FragmentManager = supportFragmentManager

    /** Starts and stops the queue for a screen that takes the messages with its own handler. */
    fun getController(): QueueController = QueueController

    /** The screen change this screen asks for when it opens or closes another; the base asks for none. */
    open fun getRequestCode(): Int = 0

    /** Closes the screen with [transition]. */
    fun finishScreen(transition: Int) = navigate(transition)

    /** Whether the screen is going through a configuration change, so that its start is no new visit. */
    fun isBusy2(): Boolean = isChangingConfigurations

    /** The application's permission dialogs. */
    internal fun dialogManager(): AuthDialogManager = (application as BankIDApplication).getAuthDialogManager()

    /** The native message queue the application made. */
    fun messageQueue(): UiMessageQueue = UiMessageQueue.getInstance()

    /** [messageQueue] under the name most screens call. */
    fun uiMessageQueue(): UiMessageQueue = messageQueue()

    /** The screen follows a configuration change in place (its manifest entry takes the changes). */
    fun applyConfig(newConfig: Configuration) {
        resources.configuration.setTo(newConfig)
    }

    /** The start page, where a screen that leaves its flow goes back to. */
    fun defaultDestination(): Intent =
        Intent().setClassName(this, START_ACTIVITY).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)

    /** Opens [intent] in place of this screen. */
    fun navigateTo(intent: Intent) {
        startActivity(intent)
        finish()
    }

    /** Hands [message] back to the queue for the next screen; [copy] when the handler's message is recycled after it. */
    fun sendMessage2(message: Message, copy: Boolean) {
        uiMessageQueue().enqueue(if (copy) Message.obtain(message) else message)
    }

    /** A message that carries nothing to show needs no answer from the user. */
    fun isAllowed(message: NativeMessage?): Boolean = message?.nativeObject == null

    /** The mode a message dialog's answer puts the screen in; the screens that have modes override it. */
    open fun setMode(mode: Int) {}

    /** Whether the screen is going (it is finishing); the step-up screens say so always. */
    open fun isCancelled(): Boolean = isFinishing

    /** The user cancelled the screen's flow; the step-up screens take it up. */
    open fun onCancelled() {}

    /**
     * The screen is laid out again in [current] orientation, another than the [saved] one it had; nothing in the
     * tree says what changes with it.
     */
    open fun applyOrientation(current: Int, saved: Int?) {}

    open fun showLoading() {}

    open fun hideLoading() {}

    /** A screen whose request to the core is under way (the face terms screen tells the event queue). */
    open fun setBusy(status: Boolean) {}

    /** Whether the screen handles back navigation itself (the document-type help does). */
    open fun handlesBackNavigation(): Boolean = false

    open fun onFinish() {
        finish()
    }

    open fun onPositiveButtonClick(id: Int) {}

    /** Puts the focus on field [index] of the screen's form; the screens with fields override this. */
    open fun selectField(index: Int) {}

    /** Asks the system for the permissions of [state] under [requestCode] (the rationale dialog was agreed to). */
    open fun applyOption(requestCode: Int, state: StringIndexMap) {
        ActivityCompat.requestPermissions(this, state.indices.keys.toTypedArray(), requestCode)
    }

    /** The user turned down [host]'s rationale dialog; the screens that go on without the permission override this. */
    open fun addListener(host: DialogHost) {}

    /** [host]'s rationale dialog is gone without an answer; the screens that wait on it override this. */
    open fun removeListener(host: DialogHost) {}

    /** [host]'s permission was refused and waits on the user; the screens that explain it override this. */
    open fun setPending(host: DialogHost) {}

    open fun onNegativeButtonClick(id: Int) {}

    /** Whether the dialog for [message] shows already (it is the message the screen shows). */
    fun isHandled(message: NativeMessage): Boolean = state.currentMessage() === message

    /** The answer [action] to [host]'s dialog; the screens that log it override this. */
    open fun onActionResult(host: DialogHost?, action: Int) {}

    /** Operations reached by a reduced call code; the base has none. */
    open fun dispatch(i: Int, vararg o: Any?): Any? = null

    open fun dispatchCall(code: Int, vararg args: Any?): Any? = null

    object QueueController {
        fun start(activity: BankIDActivity, handler: Handler) {
            UiMessageQueue.getInstance()?.attach(activity, handler)
        }

        fun stop() {
            UiMessageQueue.getInstance()?.pause()
        }
    }

    /** Connection to the server session that a reconnecting screen restarts. */
    open class Connection {
        private var active = false
        private var pending = false

        open fun isActive(): Boolean = active
        open fun isPending(): Boolean = pending
        open fun setPending(pending: Boolean) { this.pending = pending }
        open fun reset() { active = false; pending = false }
        open fun connect() { active = true }
    }

    /** What the screen knows of the running order and of the message it shows. */
    class State {
        private var reference: String? = null
        private var pendingMessage: Any? = null
        private var handled = false
        private var secure = false
        private var launched = false

        fun getReference(): String? = reference
        fun setPendingMessage(message: Any?) { pendingMessage = message }
        fun isHandled(): Boolean = handled
        fun isSecure(): Boolean = secure
        fun setLaunched(launched: Boolean) { this.launched = launched }

        private var message: NativeMessage? = null
        fun setMessage(message: NativeMessage?) { this.message = message }
        fun currentMessage(): NativeMessage? = message

        /** The pending message's answer, as the screen that opened the message screen left it. */
        fun currentHolder(): NativeMessageHolder2? = pendingMessage as? NativeMessageHolder2
        fun clearHolder(holder: NativeMessageHolder2?) { pendingMessage = holder }

        /** The camera flow that waits on the camera permission; its explainer continues to the flow's screen. */
        var currentState: ActivityState? = null

        /** The camera permission explainer's forms: the waiting camera flow, and the pending message's answer. */
        fun clearA(state: ActivityState?) { currentState = state }
        fun clearB(holder: NativeMessageHolder2?) = clearHolder(holder)

        companion object {
            @JvmField val shared = State()
        }
    }

    /** Keeps the request code of the screen this one waits on, and where the screen goes once its message is answered. */
    class Navigator {
        private var preparing = false
        private var waitingOn = NONE
        private var target: NavigationTarget? = null

        fun navigate(target: NavigationTarget) { this.target = target }
        fun target(): NavigationTarget? = target

        fun prepareLaunch() { preparing = true }
        fun launched(requestCode: Int) { preparing = false; waitingOn = requestCode }
        fun waitingOn(): Int = waitingOn
        fun reset() { preparing = false; waitingOn = NONE; target = null }
    }

    class DialogRequest(private val id: Int) {
        private var kind = ActionKind2.DEFAULT

        fun withAction(kind: ActionKind2): DialogRequest = apply { this.kind = kind }

        /** [hash] names the message the dialog answers; its buttons report only the dialog's id. */
        fun withHash(@Suppress("UNUSED_PARAMETER") hash: Int): DialogRequest = this

        fun send(activity: BankIDActivity) = start(activity)

        private var message: NativeMessage? = null
        private var target: NavigationTarget? = null

        /** The message the dialog tells of; the screen keeps it as the one it shows. */
        fun withText(message: NativeMessage?): DialogRequest = apply { this.message = message }

        /** Where the screen goes once the dialog is answered. */
        fun then(target: NavigationTarget): DialogRequest = apply { this.target = target }

        fun navigate(activity: BankIDActivity) = start(activity)

        /** Whether [activity] takes the dialog: it shows it (the start page's dialog queue then waits for its answer). */
        fun isAllowed(activity: BankIDActivity): Boolean {
            start(activity)
            return true
        }

        fun start(activity: BankIDActivity) {
            message?.let { activity.state.setMessage(it) }
            target?.let { activity.getNavigator().navigate(it) }
            val builder = AlertDialog.Builder(activity).setCancelable(false)
            activity.configureDialog(builder, id)
            if (kind != ActionKind2.NONE) {
                builder.setPositiveButton(android.R.string.ok) { _, _ -> activity.onPositiveButtonClick(id) }
            }
            if (kind == ActionKind2.TWO_BUTTONS || kind == ActionKind2.THREE_BUTTONS) {
                builder.setNegativeButton(android.R.string.cancel) { _, _ -> activity.onNegativeButtonClick(id) }
            }
            activity.dialogs.remove(id)?.dismiss()
            activity.dialogs[id] = builder.show()
        }
    }

    companion object {
        const val MSG_SHOW_AUTH_SIGN = 5
        const val MSG_SHOW_SIGN = 6
        const val MSG_NATIVE_MESSAGE = 33
        const val MSG_PERMISSION = 23
        const val REQUEST_SIGN = 3
        const val NONE = -1
        const val SIGN_ACTIVITY = "com.weltatro.bus.activities.authsign.SignActivity"
        const val START_ACTIVITY = "com.weltatro.bus.activities.StartupActivity"
    }
}
