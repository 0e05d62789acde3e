package com.weltatro.bus.activities.emrtd

import androidx.fragment.app.Fragment
import app.ui.ActivityDispatcher
import app.ui.ActivityEntry
import app.ui.CancelledState
import app.ui.CharDecoder
import app.ui.ConfigStrings
import app.ui.DefaultHolder11
import app.ui.Dispatcher2
import app.ui.FlowFactory6
import app.ui.LayoutIds
import app.ui.MrtdSession
import app.ui.SeedGenerator2
import app.ui.SlotStore
import app.ui.StringCursor
import app.ui.UnitResult
import app.ui.ViewModelResolver
import com.weltatro.bus.fragments.emrtd.MrtdOrderExpiredHelpUiFragment

@ActivityEntry
class MrtdOrderExpiredHelpActivity : MrtdHelpBaseActivity(), Dispatcher2 {

    @JvmField
    val layoutRes: Int = LayoutIds.mrtdOrderExpiredHelp

    @JvmField
    val configStringsHolder = FlowFactory6.create(ActivityDispatcher(this, 14))

    // Routes every entry point of this activity through one switch keyed by the call slot.
    private fun dispatch(i: Int, vararg os: Any?): Any? {
        val slot = i % (0x866613CD.toInt() xor SlotStore.base())
        return when (slot) {
            112 -> layoutRes
            113 -> fragment()
            114 -> { resetFragment(); UnitResult.INSTANCE }
            115 -> { fragment()?.setPresenter(this); null }
            116 -> {
                val fragmentHost = getFragmentHost()
                val seed = SeedGenerator2.base()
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
                fragmentHost.findFragmentByName(String(codes, 0, index)) as? MrtdOrderExpiredHelpUiFragment
            }
            117 -> { setTitle(getConfigStrings().getTitleText()); null }
            237 -> configStringsHolder.value as ConfigStrings
            3485 -> null
            3706 -> { val controller = cameraHost.currentController(); when (controller) { is MrtdSession -> { cameraHost.setMrtdSession(null) }; is CancelledState -> { cameraHost.setCancelledState(null); cameraHost.setMarker(null); cameraHost.setRetry(null) } }
                        setResult(12); finish(); null }
            else -> super.dispatchFallback(slot, *os)
        }
    }


    override fun getLayoutId(): Int = dispatch(152901) as Int

    private fun getConfigStrings(): ConfigStrings = dispatch(126454) as ConfigStrings

    override fun getHelpContent(): UnitResult = dispatch(325621) as UnitResult

    override fun findFragment(): Fragment? = dispatch(431908) as Fragment?

    fun fragment(): MrtdOrderExpiredHelpUiFragment? = dispatch(604629) as MrtdOrderExpiredHelpUiFragment?

    fun resetFragment() { dispatch(485056) }

    override fun onFinish() { dispatch(554854) }

    override fun setupViews() { dispatch(445196) }

    override fun reset() { dispatch(581647) }

    override fun dispatchFallback(i: Int, vararg os: Any?): Any? = dispatch(i, *os)

    companion object {
        @JvmStatic
        fun staticDispatch(i: Int, vararg os: Any?): Any? =
            when (i % (0x866613CD.toInt() xor SlotStore.base())) {
                238 -> getPresenter(os[0] as MrtdOrderExpiredHelpActivity)
                239 -> ViewModelResolver(os[0] as MrtdOrderExpiredHelpActivity, DefaultHolder11()).get(ConfigStrings::class.java)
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
