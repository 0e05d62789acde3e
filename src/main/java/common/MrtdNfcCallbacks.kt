package common

import android.app.Activity
import android.nfc.NfcAdapter
import android.nfc.Tag
import android.os.Handler
import android.os.Message
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import com.weltatro.bus.activities.emrtd.MrtdNfcActivity

/** The NFC screen's observers of its model: 0 its state, 1 its events, 2 its result codes. */
class StateObserver(private val activity: MrtdNfcActivity, private val index: Int) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? = when (index) {
        0 -> MrtdNfcActivity.onStateChanged(activity, value as MrtdNfcState?)
        1 -> MrtdNfcActivity.onEvent(activity, value as MrtdEvent?)
        else -> MrtdNfcActivity.onResultCode(activity, value as Int?)
    }
}

/** The NFC screen's result callbacks: 0 the flow's screens it opens, 1 its help. */
class ResultCallback(private val activity: MrtdNfcActivity, private val index: Int) : ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) {
        if (index == 0) {
            MrtdNfcActivity.dispatchFlowResult(activity, result)
        } else {
            MrtdNfcActivity.dispatchHelpResult(activity, result)
        }
    }
}

/** Makes the NFC screen's model when its lazy value is first read. */
class ActivityProvider(private val activity: MrtdNfcActivity, @Suppress("unused") private val index: Int) : () -> Any {
    override fun invoke(): Any = MrtdNfcActivity.provideViewModel(activity)
}

/** NFC reader mode's callback: a tag found goes to the NFC screen (on the reader's thread). */
class TagReaderCallback(private val activity: MrtdNfcActivity) : NfcAdapter.ReaderCallback {
    override fun onTagDiscovered(tag: Tag?) {
        MrtdNfcActivity.onTagDiscovered(tag, activity)
    }
}

/** A tag found, handed to the NFC screen on its main thread. */
class TagTask(private val tag: Tag?, private val activity: MrtdNfcActivity, @Suppress("unused") private val index: Int) : Runnable {
    override fun run() {
        MrtdNfcActivity.processTag(tag, activity)
    }
}

/** The NFC screen's posted check of the NFC adapter (as it resumes). */
class ActivityTask(private val activity: MrtdNfcActivity, @Suppress("unused") private val index: Int) : Runnable {
    override fun run() {
        MrtdNfcActivity.recheckNfc(activity)
    }
}

/** A screen that takes the messages of its handler. */
interface MessageHandler {
    fun onMessage(message: Message)
}

/** The handler callback that hands [activity]'s messages to [handler]. */
class MessageCallback(@Suppress("unused") private val activity: Activity, private val handler: MessageHandler) : Handler.Callback {
    override fun handleMessage(message: Message): Boolean {
        handler.onMessage(message)
        return true
    }
}
