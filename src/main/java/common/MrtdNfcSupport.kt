package common

import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.lifecycleScope
import app.ui.EventKey
import com.weltatro.bus.R
import com.weltatro.cava.steps.Step
import kotlinx.coroutines.CoroutineScope

/** The screen change a screen asks for as it opens or closes another (BankIDActivity's transition). */
typealias FlowArguments = Any

object Lazies {
    @JvmStatic
    fun <T> of(initializer: () -> T): Lazy<T> = lazy(initializer)
}

object Lists {
    @JvmStatic
    fun <T> of(items: Array<T>): List<T> = items.asList()
}

/** The coroutine scope of a screen: its lifecycle's. */
object ScopeProvider {
    @JvmStatic
    fun of(owner: LifecycleOwner): CoroutineScope = owner.lifecycleScope
}

/** Makes the view models of a screen (in its store, so that its fragments get the same). */
class ViewModelFactory(private val owner: ViewModelStoreOwner) {
    fun <T : ViewModel> create(modelClass: Class<T>): T = ViewModelProvider(owner)[modelClass]
}

/** The window flags of the NFC screen: its up button, and the screen kept on while the reading needs it. */
object ScreenFlags {
    @JvmStatic
    fun setup(activity: AppCompatActivity) {
        activity.supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }

    @JvmStatic
    fun hold(activity: AppCompatActivity) {
        activity.window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }

    @JvmStatic
    fun release(activity: AppCompatActivity) {
        activity.window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }
}

/** The id of the last chip found (the core's reading asks for it). */
object TagIdHolder {
    @JvmStatic
    var lastId: ByteArray? = null
        private set

    @JvmStatic
    fun store(id: ByteArray?) {
        lastId = id
    }
}

/** The steps' events that the chip reading logs. */
enum class StepAnalyticsEvent : EventKey { SELFIE_STARTED }

/** String resources by name (a hidden name finds none: 0). */
object StringIds {
    @JvmStatic
    fun byName(name: String): Int = try {
        R.string::class.java.getField(name).getInt(null)
    } catch (e: ReflectiveOperationException) {
        0
    }
}

/** The chip reading's flows that the core hands over (none is made in this tree). */
interface DocumentMrtdFlow {
    /** Goes on after the chip is read; gives back the flow's next step. */
    suspend fun resume(): Step?
}

interface IdentityMrtdFlow

interface RestartableMrtdFlow {
    fun restart()
}

/** A flow that ends with the reading: the NFC screen closes with result OK. */
interface FinishingMrtdFlow

/** The steps that follow a chip reading, as the core hands them over. */
interface FaceActivationDoneStep : Step

interface IdCardActivationStep : Step

/** A step that the NFC screen only releases. */
interface ReleasableStep : Step
