package com.weltatro.bus.activities.mexx

import android.content.res.Configuration
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import androidx.fragment.app.Fragment
import com.weltatro.bus.application.BankIDActivity
import com.weltatro.bus.fragments.mexx.MexxMessageUiFragment
import androidx.annotation.Keep as ActivityEntry
import app.ui.ActivityRoute
import app.ui.AuthMessageHandler2
import app.ui.Callback10
import app.ui.CharDecoder
import app.ui.KeyTable
import app.ui.LayoutIds
import app.ui.MessageListener2
import app.ui.NativeMessage
import app.ui.SeedGenerator
import app.ui.SeedSource
import app.ui.SlotStore
import app.ui.StepHandler
import app.ui.StringCursor
import app.ui.TextDecoder
import app.ui.send
import java.lang.reflect.InvocationTargetException

@ActivityEntry
class MexxMessageActivity : BankIDActivity(), MessageListener2, StepHandler {

    lateinit var messageHandler: Handler

    /** The shown message and its pending answer, as the screen that opened this one left them. */
    private val viewModel: State get() = state

    private fun fragment(): MexxMessageUiFragment? {
        return dispatch(611270) as MexxMessageUiFragment?
    }

    private fun setLoading(h: Boolean) {
        dispatch(564768, h)
    }

    private fun resetState() {
        dispatch(39973)
    }

    override fun onStart6() {
        dispatch(574308)
    }

    override fun onDismissed() {
        dispatch(477012)
    }

    override fun onReceivedShowAuthSignMessage(h: Message) {
        dispatch(234176, h)
    }

    override fun onFinish() {
        dispatch(521639)
    }

    override fun onReceivedMessage(h: Message) {
        dispatch(455249, h)
    }

    override fun onStart() {
        dispatch(651248)
    }

    public override fun onPause() {
        dispatch(93119)
    }

    override fun onPositiveButtonClick(h: Int) {
        dispatch(652669, h)
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        dispatch(511627, savedInstanceState)
    }

    public override fun onConfigurationChanged(newConfig: Configuration) {
        dispatch(606042, newConfig)
    }

    public override fun onResume() {
        dispatch(418627)
    }

    // Every entry point is routed here by its code reduced against the runtime modulus.
    override fun dispatch(code: Int, vararg args: Any?): Any? {
        var result: MexxMessageUiFragment? = null
        when (val key = code % (0x866613cd.toInt() xor SlotStore.next())) {
            113 -> {
                val holder = viewModel.currentHolder()
                val hadPending = holder?.hasPending() ?: false
                viewModel.currentHolder()?.apply {
                    setPending(args[0] as Boolean)
                }
                viewModel.clearHolder(null)
                if (!hadPending) {
                    resetState()
                }
            }
            114 -> {
                val host = fragmentHost()
                val seed = SeedGenerator.next()
                val s = ((-22218).inv() and seed or (seed.inv() and 0x56c9.inv())).toShort()
                val codes = IntArray("".length)
                val cursor = StringCursor("")
                var index = 0
                while (cursor.hasNext()) {
                    val point = cursor.next()
                    val decoder = CharDecoder.of(point)
                    val base = decoder.decodeCode(point)
                    val keyValue = KeyTable.keys[index % KeyTable.keys.size].toInt()
                    var sum = s.toInt()
                    var carry = s.toInt()
                    while (carry != 0) {
                        val partial = sum xor carry
                        carry = (sum and carry) shl 1
                        sum = partial
                    }
                    val mixed = (sum and index) + (sum or index)
                    codes[index] = decoder.encodeCode((mixed.inv() and keyValue or (keyValue.inv() and mixed)) + base)
                    var step = 1
                    while (step != 0) {
                        val next = index xor step
                        step = (index and step) shl 1
                        index = next
                    }
                }
                val found: Fragment? = host.findFragmentByTag(String(codes, 0, index))
                result = found as? MexxMessageUiFragment
            }
            115 -> navigate(Callback10.DEFAULT_INSTANCE)
            116 -> {
                super.onCreate(args[0] as Bundle?)
                setContentView(LayoutIds.resourceId039)
                fragment()?.stepHandler = this
                val callback = AuthMessageHandler2(
                    this@MexxMessageActivity,
                    this@MexxMessageActivity
                )
                val seed1 = SeedSource.next()
                val s = ((-1603).inv() and seed1 or (seed1.inv() and 0x642.inv())).toShort()
                val seed2 = SeedSource.next()
                val s1 = ((-763).inv() and seed2 or (seed2.inv() and 0x2fa.inv())).toShort()
                val codes = IntArray("".length)
                val cursor = StringCursor("")
                var index = 0
                while (cursor.hasNext()) {
                    val point = cursor.next()
                    val decoder = CharDecoder.of(point)
                    val base = decoder.decodeCode(point)
                    val keyValue = KeyTable.keys[index % KeyTable.keys.size].toInt()
                    var mixed = index * s1
                    var carry = s.toInt()
                    while (carry != 0) {
                        val partial = mixed xor carry
                        carry = (mixed and carry) shl 1
                        mixed = partial
                    }
                    codes[index] = decoder.encodeCode(base - (mixed.inv() and keyValue or (keyValue.inv() and mixed)))
                    index = (index and 1) + (index or 1)
                }
                val looperClass = Class.forName(String(codes, 0, index))
                val seed3 = SeedGenerator.next()
                val looperMethod = looperClass.getDeclaredMethod(
                    TextDecoder.decode("", ((-9794).inv() and seed3 or (seed3.inv() and 0x2641.inv())).toShort())
                )
                // The looper is obtained through a reflective static call.
                val looperObject = try {
                    looperMethod.isAccessible = true
                    looperMethod.invoke(null)
                } catch (e: InvocationTargetException) {
                    throw e.cause!!
                }
                messageHandler = Handler(looperObject as Looper, callback)
            }
            117 -> {
                uiMessageQueue().pause()
                super.onPause()
            }
            118 -> {
                super.onResume()
                uiMessageQueue().attach(this@MexxMessageActivity, messageHandler)
            }
            234 -> {
                super.onStart()
                send(ActivityRoute.RESUME)
            }
            1529 -> {
                val configuration = args[0] as Configuration
                applyConfig(configuration)
                run {
                    fragmentHost().apply {
                        fragment()?.let {
                            beginTransaction().remove(it).commit()
                            executePendingTransactions()
                        }
                    }
                }
                super.onConfigurationChanged(configuration)
                setContentView(LayoutIds.resourceId039)
                fragment()?.stepHandler = this
            }
            1655 -> {
                val intValue = args[0] as Int
                if (intValue != 128 && intValue != 143 && intValue != 162 && intValue != 164) {
                    when (intValue) {
                        139 -> {
                            setResult(11)
                            viewModel.setMessage(null)
                            setMode(intValue)
                            resetState()
                            return result
                        }
                        140, 141 -> {
                        }
                        else -> {
                            super.onPositiveButtonClick(intValue)
                            return result
                        }
                    }
                }
                setResult(11)
                viewModel.setMessage(null)
                resetState()
            }
            1671 -> sendMessage2(args[0] as Message, true).also {
                finish()
            }
            3010 -> setLoading(false)
            3485 -> {
            }
            3525 -> {
                viewModel.setMessage(NativeMessage(args[0] as Message))
                val hash = viewModel.currentMessage()?.hashCode() ?: -1
                if (!isAllowed(viewModel.currentMessage())) {
                    val messageCode = viewModel.currentMessage()?.code()
                    if (messageCode == null || messageCode != 4) {
                        nativeMessage(128).withHash(hash).send(this@MexxMessageActivity)
                    } else {
                        nativeMessage(143).withHash(hash).send(this@MexxMessageActivity)
                    }
                }
            }
            5359 -> setLoading(true)
            else -> return super.dispatchCall(key, *args)
        }
        return result
    }

    override fun dispatchCall(code: Int, vararg args: Any?): Any? = dispatch(code, *args)
}
