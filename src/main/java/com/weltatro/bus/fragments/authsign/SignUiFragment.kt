package com.weltatro.bus.fragments.authsign

import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.GridView
import androidx.fragment.app.Fragment
import com.weltatro.bus.activities.authsign.SignActivity
import com.weltatro.bus.activities.widgets.BisaSlidingDrawer
import com.weltatro.bus.activities.widgets.BisaSpinner
import com.weltatro.bus.activities.widgets.BisaWebView
import com.weltatro.bus.activities.widgets.OrderTypeBanner
import com.weltatro.bus.activities.widgets.ZoomLayout
import app.ui.AuthViewModel2
import app.ui.CharDecoder
import app.ui.ClassMarker
import app.ui.ContainerCallbacks
import app.ui.DelayedRunnable
import app.ui.FragmentActionInvoker
import app.ui.FragmentLifecycle
import app.ui.ItemArrayAdapter
import app.ui.LazyFactory
import app.ui.LazyValue
import app.ui.NameCipher
import app.ui.NumpadAdapter
import app.ui.SeedGenerator2
import app.ui.SeedTable
import app.ui.SeededRandom
import app.ui.Seeds
import app.ui.SignCallback
import app.ui.SignResult
import app.ui.SigningInfo
import app.ui.SlotStore
import app.ui.StringCrypt
import app.ui.StringCursor
import app.ui.UiObservable
import java.lang.reflect.InvocationTargetException

@ClassMarker
class SignUiFragment @Throws(Throwable::class) constructor() : Fragment(), UiObservable, FragmentLifecycle {

    lateinit var webView: BisaWebView
    lateinit var contentView: View
    lateinit var signActivity: SignActivity
    lateinit var callbacks: ContainerCallbacks
    lateinit var inputField: EditText
    lateinit var spinner: BisaSpinner
    lateinit var grid: GridView
    lateinit var banner: OrderTypeBanner
    lateinit var actionButton: Button
    lateinit var itemAdapter: ItemArrayAdapter
    lateinit var `_᫊`: NumpadAdapter
    lateinit var headerView: View
    lateinit var drawer: BisaSlidingDrawer
    lateinit var footerView: View
    lateinit var `_᫏`: SlotStore

    @JvmField
    var savedFlag: Boolean? = null

    lateinit var zoomLayout: ZoomLayout

    @JvmField
    var pendingFlag: Boolean? = null

    lateinit var presenter: AuthViewModel2

    @JvmField
    var selectedIndex: Int = -1

    @JvmField
    var signState: SignCallback = SignCallback.IDLE

    @JvmField
    val deferredValue: LazyValue = LazyFactory.create(FragmentActionInvoker(this, 1))

    @JvmField
    val handler: Handler

    @JvmField
    val runnable: Runnable

    init {
        // Resolves the handler's looper by reflection from encoded class and method names.
        val classSeed = SeedGenerator2.current()
        val looperClass = Class.forName(NameCipher.decode("", ((classSeed or 0x5eaf) and (classSeed.inv() or 24239.inv())).toShort()))
        val parameterTypes = arrayOfNulls<Class<*>>(0)
        val arguments = arrayOfNulls<Any>(0)
        val base = (SeedTable.current() xor 0x6ebe).toShort()
        val stepSeed = SeedTable.current()
        val step = ((stepSeed or 0x4e05) and (stepSeed.inv() or 19973.inv())).toShort()
        val codes = IntArray("".length)
        val cursor = StringCursor("")
        var index = 0
        while (cursor.hasNext()) {
            val ch = cursor.next()
            val decoder = CharDecoder.forChar(ch)
            codes[index] = decoder.encode(decoder.decode(ch) - (index * step xor base.toInt()))
            index = (index and 1) + (index or 1)
        }
        val method = looperClass.getDeclaredMethod(String(codes, 0, index), *parameterTypes)
        val result: Any?
        try {
            method.isAccessible = true
            result = method.invoke(null, *arguments)
        } catch (e: InvocationTargetException) {
            throw e.cause!!
        }
        val looper = result as Looper
        handler = Handler(looper)
        runnable = DelayedRunnable(this, 18)
    }

    private fun isSigning(): Boolean = `_᫗ᫍ᫉`(365608) as Boolean
    private fun getSigningInfo(): SigningInfo? = `_᫗ᫍ᫉`(431997) as SigningInfo?

    companion object {
        const val DELAY_LONG = 1500L
        const val DELAY_SHORT = 500L

        @JvmField
        val EMPTY_TEXT: String

        @JvmField
        val EMPTY_LABEL: String

        @JvmField
        val SPAN_COUNT: Int

        init {
            // Decodes the encoded class-level strings.
            val base = (Seeds.current() xor 0xffff8cb7.toInt()).toShort()
            val maskSeed = Seeds.current()
            val mask = ((-29570).inv() and maskSeed or (maskSeed.inv() and 0x7381.inv())).toShort()
            val codes = IntArray("".length)
            val cursor = StringCursor("")
            var index = 0
            while (cursor.hasNext()) {
                val ch = cursor.next()
                val decoder = CharDecoder.forChar(ch)
                val value = decoder.decode(ch)
                var sum = base.toInt()
                var carry = index
                while (carry != 0) {
                    val partial = sum xor carry
                    carry = (sum and carry) shl 1
                    sum = partial
                }
                codes[index] = decoder.encode(value - sum - mask)
                index = (index and 1) + (index or 1)
            }
            EMPTY_TEXT = String(codes, 0, index)
            EMPTY_LABEL = StringCrypt.decrypt("",
                    (SeededRandom.current() xor 0xffff8345.toInt()).toShort())
            SPAN_COUNT = 8
        }

        @JvmStatic
        fun findTarget(fragment: SignUiFragment, s: String): SignResult? = `_᫏ᫍ᫉`(624670, fragment, s) as SignResult?

        @JvmStatic
        fun attachView(fragment: SignUiFragment, view: View) { `_᫏ᫍ᫉`(418728, fragment, view) }

        @JvmStatic
        fun onRefresh(fragment: SignUiFragment) { `_᫏ᫍ᫉`(99895, fragment) }
    }
}
