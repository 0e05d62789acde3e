package app.ui

import androidx.lifecycle.MutableLiveData
import com.weltatro.bus.storage.KeyValueStore

/**
 * The application's account state as the start path and the order listener use it (`BankIDApplication.account`):
 * whether the native library answered at start, whether the device passed the start checks, and the order
 * flow's waiting, pending and start-ready flags. `app.ui.Account` is the fuller model of the same state; its
 * screens' members come in with it.
 */
class AuthViewModel2(val store: KeyValueStore) {
    /** Whether the start checks (LocaleManager2.resolveStartup) passed. */
    @JvmField
    var ready = false

    /** The native library's answer at start (onCheck). */
    val checked = MutableLiveData<Boolean>()

    private var waiting = false
    private var pending = false
    private var startupReady = false
    private val pendingAction: Any? = null

    private val session = Session()

    fun getSession(): Session = session

    /** The native library's answer at start: true when it is ready. */
    fun onCheck(ok: Boolean) {
        checked.postValue(ok)
    }

    fun setWaiting(value: Boolean) {
        waiting = value
    }

    fun setPending(value: Boolean) {
        pending = value
    }

    fun setStartupReady(value: Boolean) {
        startupReady = value
    }

    fun getPendingAction(): Any? = pendingAction

    /** What the session knows of the previous run: why the system ended it (ApplicationExitInfo reason). */
    class Session {
        var lastExitReason: Int? = null
            private set

        fun onReason(reason: Int) {
            lastExitReason = reason
        }
    }
}
