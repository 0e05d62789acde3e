/*
 * Keeps a launch counter in a key-value store and decides, through one private dispatch, whether
 * to show a dialog on launch. The counter's storage name is assembled in init from decoded
 * characters. Each check reads the counter and advances it until it passes the last entry of
 * levels, after which it is no longer incremented.
 */
package app.ui

import com.weltatro.bus.application.BankIDActivity
import com.weltatro.bus.application.BankIDApplication
import com.weltatro.bus.storage.KeyValueStore
import common.CharCodec

/**
 * Shows a dialog on launch when the platform level is at least 33, the dialog
 * is not already showing and the current launch count is one of [levels].
 */
class BankIDLauncher(store: KeyValueStore) {

    /**
     * Built in init from the given store, the decoded name and 0.
     */
    internal val counter: CounterStore

    /**
     * Launch counts at which the dialog may show; the last entry, 36, also marks where counting
     * stops in dispatch.
     */
    val levels: Array<Int>

    init {
        // Decode the counter name from its encoded form.
        val key = (CounterNameSeed.seed() xor 0x2e97).toShort()
        val decoded = IntArray("".length)
        val reader = EncodedReader("")
        var count = 0
        // Each character is offset by a table entry chosen by index modulo the table size, xor
        // twice the key plus the index; count ends as the number of characters written.
        while (reader.hasNext()) {
            val code = reader.next()
            val codec = CharCodec.of(code)
            val mask = KeyTable.keys[count % KeyTable.keys.size]
            decoded[count] = codec.encode((mask.toInt() xor (key + key + count)) + codec.decode(code))
            count++
        }
        // Only the first count decoded characters form the counter name.
        counter = CounterStore(store, String(decoded, 0, count), 0)
        levels = arrayOf(1, 6, 16, 36)
    }

    private fun dispatch(code: Int, vararg args: Any?): Any? {
        val seedBase = SeedSource.seed()
        val injection = 0x866613cd.toInt() xor seedBase
        // The branch comes from code modulo a seed-derived value; any remainder other than 4 or 1
        // gives null.
        return when (code % injection) {
            4 -> {
                val tmpResult = counter.load()
                // Above the last level the stored count is returned unchanged; otherwise whatever
                // increment returns is the result.
                if (tmpResult > levels.last()) tmpResult
                else counter.increment()
            }
            1 -> {
                val activity = args[0] as BankIDActivity
                val application = activity.application
                // The dialog is only considered when the application reports platform level 33 or
                // higher.
                if ((application as BankIDApplication).sdkVersion >= 33) {
                    val dialog = PackageInfoProvider3(kind = RequestKind.STANDARD)
                    // Because of short-circuiting, the counter is only read or advanced when the
                    // dialog is not already showing.
                    if (!dialog.isShowing(activity) && levelValue() in levels) {
                        activity.dialogManager().show(activity, dialog)
                    }
                }
                null
            }
            else -> return null
        }
    }

    /**
     * Casts the dispatch result to Int as the current counter value.
     */
    private fun levelValue(): Int = dispatch(411870, *emptyArray<Any>()) as Int

    fun launch(activity: BankIDActivity) {
        // The activity goes in as the first argument, which the dialog branch casts to
        // BankIDActivity.
        dispatch(637729, activity)
    }

    fun dispatchAny(code: Int, vararg args: Any?): Any? = dispatch(code, *args)

    companion object {
        val STORE_KEY: String

        init {
            // Decode the key from its encoded form.
            val key = (StoreKeySeed.seed() xor 0xffffd413.toInt()).toShort()
            val step = (StoreKeySeed.seed() xor 0xffffafc7.toInt()).toShort()
            val decoded = IntArray("".length)
            val reader = EncodedReader("")
            var count = 0
            while (reader.hasNext()) {
                val code = reader.next()
                val codec = CharCodec.of(code)
                // Each character is offset by the key, the step and its index.
                decoded[count] = codec.encode(key + count + codec.decode(code) + step)
                count++
            }
            STORE_KEY = String(decoded, 0, count)
        }
    }
}
