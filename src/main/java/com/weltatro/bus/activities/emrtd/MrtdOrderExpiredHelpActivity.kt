/*
 * Shows the help screen for an expired document-reading order. Every overridden hook passes a
 * fixed number to dispatch, which takes its remainder modulo a divisor built from SlotStore.base()
 * and branches on it, so the branch a hook reaches depends on that runtime value. The branches
 * return the layout id, find the UI fragment by a computed tag, make this activity the fragment's
 * presenter, set the title from ConfigStrings, and on finishing clear whichever flow state is
 * current. ConfigStrings comes from a lazy holder backed by the companion's static switch, which
 * builds it with a ViewModelProvider scoped to this activity.
 */
package com.weltatro.bus.activities.emrtd

import androidx.annotation.Keep as ActivityEntry
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.ui.CancelledState
import app.ui.CharDecoder
import app.ui.ConfigStrings
import app.ui.Dispatcher2
import app.ui.LayoutIds
import app.ui.MrtdSession
import app.ui.SeedGenerator2
import app.ui.SlotStore
import app.ui.StringCursor
import app.ui.OrderExpiredHelpContract
import com.weltatro.bus.fragments.emrtd.MrtdOrderExpiredHelpUiFragment

@ActivityEntry
class MrtdOrderExpiredHelpActivity : MrtdHelpBaseActivity(), Dispatcher2, OrderExpiredHelpContract {

    @JvmField
    val layoutRes: Int = LayoutIds.mrtdOrderExpiredHelp

    @JvmField
    val configStringsHolder = lazy { getPresenter(this) }

    // Routes every entry point of this activity through one switch keyed by the call slot.
    override fun dispatch(i: Int, vararg os: Any?): Any? {
        // Two hooks reach the same branch whenever their numbers leave the same remainder, so a
        // new hook needs a number whose remainder no branch already uses.
        val slot = i % (0x866613CD.toInt() xor SlotStore.base())
        return when (slot) {
            112 -> layoutRes
            113 -> fragment()
            114 -> { resetFragment(); Unit }
            115 -> { fragment()?.presenter = this; null }
            116 -> {
                val fragmentHost = fragmentHost()
                val seed = SeedGenerator2.base()
                // This equals seed xor 6051, truncated to a Short, because (a or b) and (not a or
                // not b) is a xor b.
                val shift = ((seed or 0x17A3) and (seed.inv() or 6051.inv())).toShort()
                val offset = (SeedGenerator2.base() xor 0x6600).toShort()
                // Decodes the fragment name character by character.
                val codes = IntArray("".length)
                val cursor = StringCursor("")
                var index = 0
                while (cursor.hasNext()) {
                    val code = cursor.next()
                    val decoder = CharDecoder.forChar(code)
                    val value = decoder.toCode(code)
                    // The carry loop adds index to shift without using +. For shift 3 and index 5,
                    // sum passes through 6, 4 and 0 and ends at 8. The next statement adds sum and
                    // value the same way, so each code becomes value + shift + index - offset.
                    var sum = shift.toInt()
                    var carry = index
                    while (carry != 0) {
                        val partial = sum xor carry
                        carry = (sum and carry) shl 1
                        sum = partial
                    }
                    codes[index] = decoder.fromCode((sum and value) + (sum or value) - offset.toInt())
                    index++
                }
                fragmentHost.findFragmentByTag(String(codes, 0, index)) as? MrtdOrderExpiredHelpUiFragment
            }
            117 -> { setTitle(getConfigStrings().titleText()); null }
            237 -> configStringsHolder.value as ConfigStrings
            3485 -> null
            // Only a MrtdSession or a CancelledState has its fields cleared, and any other state
            // is left as it is. Result code 12 is set before finishing in every case.
            3706 -> { val controller = mrtdFlow.getCurrentState(); when (controller) { is MrtdSession -> { mrtdFlow.setMrtdSession(null) }; is CancelledState -> { mrtdFlow.setCancelledState(null); mrtdFlow.setDocumentData(null); mrtdFlow.setReadResult(null) } }
                        setResult(12); finish(); null }
            else -> super.dispatch(slot, *os)
        }
    }


    override fun getLayoutId(): Int = dispatch(152901) as Int

    private fun getConfigStrings(): ConfigStrings = dispatch(126454) as ConfigStrings

    override fun getHelpContent(): Unit = dispatch(325621) as Unit

    override fun findFragment(): Fragment? = dispatch(431908) as Fragment?

    fun fragment(): MrtdOrderExpiredHelpUiFragment? = dispatch(604629) as MrtdOrderExpiredHelpUiFragment?

    fun resetFragment() { dispatch(485056) }

    override fun onFinish() { dispatch(554854) }

    override fun setupViews() { dispatch(445196) }

    override fun reset() { dispatch(581647) }

    fun dispatchFallback(i: Int, vararg os: Any?): Any? = dispatch(i, *os)

    companion object {
        @JvmStatic
        fun staticDispatch(i: Int, vararg os: Any?): Any? =
            when (i % (0x866613CD.toInt() xor SlotStore.base())) {
                238 -> getPresenter(os[0] as MrtdOrderExpiredHelpActivity)
                // The provider is scoped to this activity, so repeated lookups during its lifetime
                // return the same ConfigStrings instance.
                239 -> ViewModelProvider(os[0] as MrtdOrderExpiredHelpActivity).get(ConfigStrings::class.java)
                else -> null
            }

        @JvmStatic
        fun getPresenter(activity: MrtdOrderExpiredHelpActivity): ConfigStrings =
            staticDispatch(392176, activity) as ConfigStrings

        @JvmStatic
        fun presenterOf(activity: MrtdOrderExpiredHelpActivity): ConfigStrings =
            staticDispatch(133098, activity) as ConfigStrings
    }
}
