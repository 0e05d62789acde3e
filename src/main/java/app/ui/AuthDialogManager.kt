/*
 * Coordinates runtime permission requests for DialogHost objects. enqueue either completes a
 * DeferredResult2 at once, when the host's current state already counts as done, or records the
 * host and result in pending and posts a message to the UI queue. showRationaleDialog builds a
 * non-cancelable alert whose buttons route through the companion click handlers, which reset the
 * host and hand it to the activity. applyResult matches pending entries by request code and status
 * range, writes prompt flags to store, and then either completes and removes the entry or parks
 * the host on the activity. enqueue, dismissDialogs and applyResult all read and change pending
 * while holding lock.
 */
package app.ui

import android.app.Activity
import android.content.DialogInterface
import android.os.Message
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatDialog
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.weltatro.bus.annotations.OpenForTesting
import com.weltatro.bus.application.BankIDActivity
import com.weltatro.bus.storage.KeyValueStore
import com.weltatro.cava.UiMessageQueue

/**
 * Queues permission requests per [DialogHost], shows their rationale dialogs and
 * keeps the per-permission prompt state in [store].
 */
@OpenForTesting
internal class AuthDialogManager(
    @JvmField val store: KeyValueStore,
    @JvmField val queue: UiMessageQueue,
) {
    /**
     * Entries leave this list only when applyResult completes them or dismissDialogs cancels them.
     * Each enqueue appends a new pair, so the same host can appear more than once.
     */
    @JvmField
    val pending = ArrayList<Pair<DialogHost, DeferredResult2>>()
    /**
     * Guards pending. showRationaleDialog does not take it.
     */
    @JvmField
    val lock = Any()

    // Reads the stored flag kept under the decoded key for the host's permission.
    private fun canSkipPrompt(host: DialogHost): Boolean {
        val tag = host.getTag()
        val seed = DecodeSeed.value()
        val mask = (((-5617).inv() and seed) or (seed.inv() and 0x15f0.inv())).toShort()
        // Holds one output code per character the cursor yields, so index never runs past the
        // array.
        val codes = IntArray("".length)
        val cursor = CharCursor("")
        var index = 0
        while (cursor.hasMore()) {
            val ch = cursor.next()
            val mapper = CharMapper.forChar(ch)
            val value = mapper.toIndex(ch)
            // The loop below adds carry to sum with xor and shifted and, so sum ends as three
            // times mask. For example, mask 2 gives sum 4 and carry 2, partial 6 and carry 0, so
            // the result is 6.
            var sum = mask + mask
            var carry = mask.toInt()
            while (carry != 0) {
                val partial = sum xor carry
                carry = (sum and carry) shl 1
                sum = partial
            }
            // (sum and index) + (sum or index) equals sum + index, so each character is shifted
            // back by 3*mask plus its position.
            codes[index] = mapper.fromIndex(value - ((sum and index) + (sum or index)))
            // Same identity with 1: index 2 gives 0 + 3 = 3, and index 3 gives 1 + 3 = 4, so this
            // is index + 1.
            index = (index and 1) + (index or 1)
        }
        // Appending the tag gives each permission its own stored flag.
        val key = String(codes, 0, index) + tag
        return store.loadBoolean(key)
    }

    /**
     * NONE never shows the rationale and KEEP follows the system answer. PROMPT and REQUEST also
     * show it when store lacks their flag. For REQUEST with the system answering false, the result
     * is true until markRationaleShown has written the sentinel, then false.
     */
    fun isShouldShowRationale(activity: Activity, host: DialogHost): Boolean {
        val forceShow = activity.shouldShowRequestPermissionRationale(host.getTag())
        return when (host.source()) {
            PermissionSource.NONE -> false
            PermissionSource.KEEP -> forceShow
            PermissionSource.PROMPT -> forceShow || !canSkipPrompt(host)
            PermissionSource.REQUEST -> forceShow || !isBlocked(host)
            else -> false
        }
    }

    // True once the rationale for this permission has been shown (see [markRationaleShown]).
    private fun isBlocked(host: DialogHost): Boolean {
        val tag = host.getTag()
        val first = StringKeySeed.value()
        val second = StringKeySeed.value()
        val key = BlockedKeyDecoder.decode(
            "",
            (((-7667).inv() and first) or (first.inv() and 0x1df2.inv())).toShort(),
            (((-5169).inv() and second) or (second.inv() and 0x1430.inv())).toShort(),
        ) + tag
        // Any stored int other than STORED_INT_VALUE counts as not blocked.
        return STORED_INT_VALUE == store.loadInt(key)
    }

    private fun markPending(host: DialogHost) {
        val tag = host.getTag()
        val first = MaskSeed.value()
        val second = MaskSeed.value()
        val key = PendingKeyDecoder.decode(
            "",
            (((-23897).inv() and first) or (first.inv() and 0x5d58.inv())).toShort(),
            ((second or 0xffffad78.toInt()) and (second.inv() or (-21128).inv())).toShort(),
        ) + tag
        // Written only from applyResult, for a denied request whose status is at the upper end of
        // the range.
        store.saveBoolean(key, true)
    }

    private fun markRationaleShown(host: DialogHost) {
        val tag = host.getTag()
        val key = RationaleKeyDecoder.decode("", (DecodeSeed.value() xor 0xffffe1f6.toInt()).toShort()) + tag
        // Writes the sentinel value that isBlocked compares against.
        store.saveInt(key, STORED_INT_VALUE)
    }

    /**
     * Runs entirely under lock, so the pending entry and the posted message appear together.
     */
    fun enqueue(activity: Activity, host: DialogHost): DeferredResult2 =
        synchronized(lock) {
            val res = DeferredResult2()
            host.bindActivity(activity)
            val cur = host.getLock(activity)
            // An already satisfied host gets a finished result and never enters pending or the
            // queue.
            if (host.isDone(cur)) res.setResult(cur)
            else {
                pending += Pair(host, res)
                // Message with no target, what 23 and the host as obj, for the queue's consumer to
                // act on.
                queue.post(Message.obtain(null, 23, host))
            }
            res
        }

    /**
     * Alias of enqueue with the same result object.
     */
    fun show(activity: Activity, host: DialogHost): DeferredResult2 = enqueue(activity, host)

    /** [enqueue] for a screen that observes the answer (the permissions' grant results) on its main thread. */
    fun dispatch(activity: Activity, host: DialogHost): LiveData<StringIndexMap> {
        val answer = MutableLiveData<StringIndexMap>()
        // postValue delivers the answer on the main thread whatever thread completes the result.
        // Later values replace earlier ones that were not yet observed.
        enqueue(activity, host).thenAccept { answer.postValue(it) }
        return answer
    }

    fun showRationaleDialog(activity: BankIDActivity, host: DialogHost) {
        val content = host.dialogContent(activity)
        val builder = AlertDialog.Builder(activity)
            .setTitle(content.title()).setMessage(content.message())
            .setCancelable(false)
            .setPositiveButton(content.positiveLabel(), RationaleClickListener(host, activity, 0))
        // Without a negative label the dialog, being non-cancelable, can only be left through the
        // positive button.
        if (content.negativeLabel() != null) {
            builder.setNegativeButton(content.negativeLabel(), RationaleClickListener(host, activity, 1))
        }
        val dialog: AlertDialog = builder.create()
        // The shown state is stored before the dialog appears, so it holds even if the user never
        // answers.
        markRationaleShown(host)
        host.setDialog(dialog)
        dialog.show()
    }

    // Dismisses the dialogs belonging to [activity] and cancels their pending results.
    fun dismissDialogs(activity: Activity) {
        synchronized(lock) {
            // Removal goes through the iterator, so entries can be dropped while the list is
            // walked.
            val iterator = pending.iterator()
            while (iterator.hasNext()) {
                val entry = iterator.next()
                val host = entry.first
                val res = entry.second
                // Hosts whose mode is NONE stay queued even for this activity.
                if (host.mode() != PermissionMode.NONE && host.belongsTo(activity)) {
                    activity.javaClass
                    host.toString()
                    val dialog: AppCompatDialog? = host.getDialog()
                    dialog?.dismiss()
                    host.setDialog(null)
                    // Callers waiting on the result see a cancellation instead of grant results.
                    res.cancel()
                    iterator.remove()
                }
            }
        }
    }

    fun applyResult(activity: BankIDActivity, requestCode: Int, grantResults: StringIndexMap) {
        synchronized(lock) {
            val iterator = pending.iterator()
            while (iterator.hasNext()) {
                val entry = iterator.next()
                val host = entry.first
                val res = entry.second
                if (host.getCode() != requestCode) continue
                val lower = RequestStatus.STATE_A
                val upper = RequestStatus.STATE_B
                // Only hosts whose status lies between STATE_A and STATE_B take part in this
                // request's results.
                if (host.getRange() !in lower..upper) continue
                host.setDialog(null)
                val done = host.isDone(grantResults)
                val blocked = activity.shouldShowRequestPermissionRationale(host.getTag())
                if (!done && host.getRange() == upper) markPending(host)
                // A denied NONE-mode request that the system would explain again is parked on the
                // activity in STATE_C. Its entry stays in pending with the result unfinished.
                if (!done && host.mode() == PermissionMode.NONE && blocked) {
                    host.setStatus(RequestStatus.STATE_C)
                    activity.setPending(host)
                    continue
                }
                // Every other matching entry completes with the raw grant results, granted or not,
                // and leaves the list.
                host.setStatus(RequestStatus.STATE_D)
                res.setResult(grantResults)
                iterator.remove()
            }
        }
    }

    internal companion object {
        /**
         * Sentinel stored by markRationaleShown and checked by isBlocked.
         */
        const val STORED_INT_VALUE = 125992
        const val CODE_PROMPT = 7533
        const val CODE_7534 = 7534
        const val CODE_7532 = 7532
        const val CODE_7530 = 7530
        const val CODE_7531 = 7531

        @JvmField
        val keyPrefix: String = run {
            val mask = (StringKeySeed.value() xor 0xffffc47f.toInt()).toShort()
            val seed = StringKeySeed.value()
            PrefixStringDecoder.decode(
                "",
                mask,
                ((seed or 0xffffc5e8.toInt()) and (seed.inv() or (-14872).inv())).toShort(),
            )
        }

        @JvmField
        val keySuffix: String =
            SuffixStringDecoder.decode("", (CipherSeed.value() xor 0xffffcf43.toInt()).toShort())

        const val STATE_COUNT = 8

        /**
         * The four public click entry points below only forward to the private handlers.
         */
        @JvmStatic fun onPositiveClick(host: DialogHost, activity: BankIDActivity, dialog: DialogInterface, which: Int) {
            onPositiveClickImpl(host, activity, dialog, which)
        }

        @JvmStatic fun onNegativeClick(host: DialogHost, activity: BankIDActivity, dialog: DialogInterface, which: Int) {
            onNegativeClickImpl(host, activity, dialog, which)
        }

        @JvmStatic fun dispatchNegativeClick(host: DialogHost, activity: BankIDActivity, dialog: DialogInterface, which: Int) {
            onNegativeClick(host, activity, dialog, which)
        }

        @JvmStatic fun dispatchPositiveClick(host: DialogHost, activity: BankIDActivity, dialog: DialogInterface, which: Int) {
            onPositiveClick(host, activity, dialog, which)
        }

        private fun onPositiveClickImpl(host: DialogHost, activity: BankIDActivity, dialog: DialogInterface, which: Int) {
            host.setStatus(RequestStatus.STATE_A)
            host.setDialog(null)
            // Asks the activity to act on the host's code with the host's current state.
            activity.applyOption(host.getCode(), host.getLock(activity))
        }

        private fun onNegativeClickImpl(host: DialogHost, activity: BankIDActivity, dialog: DialogInterface, which: Int) {
            host.setStatus(RequestStatus.STATE_A)
            host.setDialog(null)
            // Registers the host with the activity instead of applying the option.
            activity.addListener(host)
        }
    }
}
