/*
 * Drives a signing screen inside SignActivity: it fills the activity's spinner, numeric grid,
 * sliding drawer and button panel, and shows the order in a web view, a zoomable detail layout or
 * a Compose view. Most members forward to dispatch with an integer selector. dispatch,
 * dispatchMore and dispatchRest each reduce that selector modulo a value mixed from a runtime
 * seed, then run the matching case or pass the remainder on, so the seed decides which case runs.
 * Names of classes, methods and texts are decoded at runtime, and many platform calls go through
 * reflection. Fields written by one case are read by others, and lateinit views must be assigned
 * before any case that reads them.
 */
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
import vh.SignPresenter as NumpadAdapter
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
import android.widget.ScrollView
import android.widget.TextView
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.LiveData
import com.weltatro.cava.orderdetails.MultiTransaction
import app.ui.CallbackObserver
import app.ui.ComposableLambdas
import app.ui.ComposeScope
import app.ui.CompositionStrategy
import app.ui.ContentResult
import app.ui.DelegatingKey
import app.ui.DispatchSeed
import app.ui.EntryPointMarker
import app.ui.OneKeyDecoder
import app.ui.RandomSource2
import app.ui.Refreshable
import app.ui.SignUiCallback2
import app.ui.SignUiEvent
import app.ui.SignUiItemSelectListener
import app.ui.StateHolder
import app.ui.StringDecoder5
import app.ui.TwoKeyDecoder
import app.ui.ViewIds
import android.view.inputmethod.InputMethodManager
import android.webkit.WebSettings
import android.widget.RelativeLayout
import androidx.core.view.doOnDetach
import app.ui.AmberSeed
import app.ui.BirchSeed
import app.ui.CedarSeed
import app.ui.CharCodec
import app.ui.CharCursor
import app.ui.Dimens
import app.ui.DimensionUtils
import app.ui.DrawerStateListener
import app.ui.DualKeyDecoder
import app.ui.DuneSeed
import app.ui.ElmSeed
import app.ui.FernSeed
import app.ui.GlyphDecoder
import app.ui.GraniteSeed
import app.ui.HazelSeed
import app.ui.KeyTable
import app.ui.LineDecoder
import app.ui.LocalizedTexts
import app.ui.NameDecoder
import app.ui.PairDecoder
import app.ui.PresenterHolder
import app.ui.SignPageData
import app.ui.SignPageHandler
import app.ui.SignUiController
import app.ui.SignUiListener
import app.ui.SignUiView
import app.ui.StringIds
import app.ui.SymbolDecoder
import app.ui.TextDecoder
import app.ui.TokenDecoder
import app.ui.WebViewScrollListener
import app.ui.WordDecoder
import android.app.Application
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import com.weltatro.bus.activities.widgets.ttbs.PaymentAmount
import com.weltatro.bus.activities.widgets.ttbs.PaymentRecipient
import com.weltatro.bus.activities.widgets.ttbs.PaymentThirdPartyInitiator
import com.weltatro.bus.activities.widgets.ttbs.PaymentTransactionDate
import com.weltatro.bus.activities.widgets.ttbs.ZoomableContentLayout
import com.weltatro.bus.application.BankIDApplication
import com.weltatro.cava.orderdetails.SingleTransaction
import app.ui.Account
import app.ui.ActionInvoker
import app.ui.BiasSeed
import app.ui.CaptionDecoder
import app.ui.CipherSeed
import app.ui.CodePointReader
import app.ui.ColorResolver
import app.ui.DialogResult
import app.ui.Dividers
import app.ui.EventReporter
import app.ui.Flags
import app.ui.LabelDecoder
import app.ui.LayoutIds
import app.ui.MaskSeed
import app.ui.MemberDecoder
import app.ui.Observable
import app.ui.PhraseDecoder
import app.ui.Presenter
import app.ui.Radix
import app.ui.RecipientFormatter
import app.ui.ResourceIds
import app.ui.SelectionInfo
import app.ui.SessionItemList
import app.ui.ShiftSeed
import app.ui.SignStatus
import app.ui.SpinnerHelper
import app.ui.TextFormatter
import app.ui.TextPadding
import app.ui.TransactionAccounts
import app.ui.ViewDecorator
import app.ui.ViewState
import app.ui.XorSeed
import java.lang.reflect.Method
import app.ui.FlagSet2
import app.ui.FlowFactory6
import app.ui.Marker4
import app.ui.NativeHandle
import app.ui.OrderDetailsViewModel
import ui.Outcome
import ui.SignEvent
import app.ui.StateMachine2
import ui.StateStream
import app.ui.ValueHolder20
import androidx.core.view.OneShotPreDrawListener
import app.ui.ApplicationViewModelFactory
import app.ui.CompatKt
import app.ui.EventQueueKt
import app.ui.KeyProvider
import app.ui.KeyProvider2
import app.ui.Logger2
import app.ui.Marker25
import app.ui.Objects2
import app.ui.SeedSource2
import app.ui.SignAction
import app.ui.SignDocument
import app.ui.SignScrollRunnable
import app.ui.StringDecoder
import app.ui.StringDecoder2
import app.ui.TransactionRenderer
import app.ui.Unit2
import app.ui.ViewExtensionsKt
import app.ui._u1ac9u1ad5u1acb
import app.ui.u865u870u1acf
import app.ui.u86au867u1ace
import app.ui.AppContextCompat
import app.ui.AuthSignMessage
import app.ui.ColorIds
import app.ui.DrawableIds
import app.ui.Guarded
import app.ui.KeypadState
import app.ui.ScopeOwners
import app.ui.ScreenWidthTask
import app.ui.SeedGenerator
import app.ui.SeedSource
import app.ui.SignState
import app.ui.StartupTask
import app.ui.TaskHandle
import app.ui.TaskLauncher
import app.ui.ToggleTask
import app.ui.EventSlot
import app.ui.FlagTriple
import common.FragmentMarker
import common.SignSession

/**
 * The constructor is declared to throw Throwable because the init block runs reflective calls and
 * rethrows the real cause of any failure. The class implements several callback interfaces, and
 * their methods forward to the same dispatch chain as the lifecycle methods.
 */
@ClassMarker
@EntryPointMarker
@Marker4
@Marker25
@Guarded
@FragmentMarker
class SignUiFragment @Throws(Throwable::class) constructor() : Fragment(), UiObservable, FragmentLifecycle, Refreshable, SignUiView, SignUiListener, Observable, ContainerCallbacks, StateMachine2 {
    lateinit var contentView: View

    /**
     * Assigned in the attach case of dispatchRest by casting the attach context. Every
     * findViewById in the fragment goes through it, so any setup case that runs before onAttach
     * throws UninitializedPropertyAccessException.
     */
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

    @JvmField
    var pendingFlag: Boolean? = null

    lateinit var presenter: Account

    /**
     * Stays -1 until the spinner-matching case in dispatchMore finds an entry equal to the order's
     * text. It then holds that entry's position.
     */
    @JvmField
    var selectedIndex: Int = -1

    @JvmField
    var signState: SignCallback = SignCallback.IDLE

    /**
     * Built once through LazyFactory around a FragmentActionInvoker bound to this fragment and the
     * value 1. actionInvokerLazy further down is built the same way but without the 1.
     */
    @JvmField
    val deferredValue: LazyValue = LazyFactory.create(FragmentActionInvoker(this, 1))

    /**
     * Both vals have no initializer, so the init block must assign them on every path. If the
     * reflective lookup throws, construction fails.
     */
    @JvmField
    val handler: Handler

    /**
     * A DelayedRunnable bound to this fragment with tag 18. showWebDetails posts it on handler
     * with a 1500 ms delay.
     */
    @JvmField
    val runnable: Runnable

    /**
     * Field initializers above this block run first, so deferredValue already exists here. handler
     * and runnable are set only at the end of the block, once the Looper is in hand.
     */
    init {
        // Resolves the handler's looper by reflection from encoded class and method names.
        val classSeed = SeedGenerator2.current()
        // The key expression (s or k) and (s.inv() or k.inv()) equals s xor k, and 24239 is
        // 0x5eaf. For example, with s = 0b1100 and k = 0b1010, the left part is 0b1110 and the
        // right part keeps every bit except the shared one, which gives 0b0110.
        val looperClass = Class.forName(NameCipher.decode("", ((classSeed or 0x5eaf) and (classSeed.inv() or 24239.inv())).toShort()))
        // The method looked up below takes no arguments and is invoked with a null receiver, so it
        // must be a static no-argument method on the decoded class.
        val parameterTypes = arrayOfNulls<Class<*>>(0)
        val arguments = arrayOfNulls<Any>(0)
        val base = (SeedTable.current() xor 0x6ebe).toShort()
        val stepSeed = SeedTable.current()
        // This is the same identity again: the step equals stepSeed xor 0x4e05, because 19973 is
        // 0x4e05.
        val step = ((stepSeed or 0x4e05) and (stepSeed.inv() or 19973.inv())).toShort()
        val codes = IntArray("".length)
        val cursor = StringCursor("")
        var index = 0
        while (cursor.hasNext()) {
            val ch = cursor.next()
            val decoder = CharDecoder.forChar(ch)
            // Each decoded code equals the stored code minus (index * step xor base). The
            // subtracted amount therefore changes with the character's position, as well as with
            // the two seeded values.
            codes[index] = decoder.encode(decoder.decode(ch) - (index * step xor base.toInt()))
            // (i and 1) + (i or 1) always equals i + 1, because a and b plus a or b equals a + b.
            // For example, i = 4 gives 0 + 5 = 5, and i = 5 gives 1 + 5 = 6. This keeps index
            // equal to the number of codes written, which String(codes, 0, index) relies on.
            index = (index and 1) + (index or 1)
        }
        // getDeclaredMethod also finds non-public methods, which is why isAccessible is set before
        // the call.
        val method = looperClass.getDeclaredMethod(String(codes, 0, index), *parameterTypes)
        val result: Any?
        try {
            method.isAccessible = true
            result = method.invoke(null, *arguments)
        } catch (e: InvocationTargetException) {
            // Method.invoke wraps anything the target throws in InvocationTargetException.
            // Rethrowing cause surfaces the original exception. The double-bang throws
            // NullPointerException if no cause was recorded.
            throw e.cause!!
        }
        // A cast failure here raises ClassCastException, so the reflective result must be a
        // Looper. Every later post and removeCallbacks on handler runs on that Looper's thread.
        val looper = result as Looper
        handler = Handler(looper)
        runnable = DelayedRunnable(this, 18)
    }

    /**
     * The selector is reduced against the seed before a case is chosen. The small-screen test in
     * dispatchMore compares densityDpi and heightPixels, and its result is the only Boolean that
     * dispatchMore itself returns.
     */
    private fun isSmallScreen(): Boolean = dispatch(365608) as Boolean

    /**
     * The owner returned here is what the startup, width and toggle cases in dispatchMore pass to
     * ScopeOwners before they launch a task. When it is null, those cases do nothing.
     */
    private fun getSigningInfo(): SigningInfo? = dispatch(431997) as SigningInfo?

    lateinit var adapter: NumpadAdapter

    /**
     * Read by the grid case of dispatch when it attaches the numpad adapter. It is assigned by the
     * view-setup case of dispatchRest before initGrid is called, and reading it earlier throws.
     */
    lateinit var gridView: GridView

    lateinit var spinnerAdapter: ItemArrayAdapter

    // Runs the spinner, transaction view, grid and observer setup chosen by the selector;
    // other selectors are handed on to the next dispatcher.
    private fun dispatch(
        selector: Int,
        vararg args: Any?,
    ): Any? {
        // Kotlin's % keeps the sign of the dividend, so a positive selector and a positive divisor
        // give a remainder from zero up to one less than the divisor. Because the divisor mixes in
        // DispatchSeed, the same selector lands on different cases for different seed values.
        val index = selector % (-0x7999EC33 xor DispatchSeed.seed())
        when (index) {
            // Spinner setup. It binds the activity's spinner to a fresh ItemArrayAdapter, chooses
            // a prompt from the presenter's state code and flag, and then installs the click and
            // item-selection listeners.
            0xDD -> {
                val stateCode = getSignPresenter().stateCode()
                val flag = getSignPresenter().flagSet()
                spinner = signActivity.findViewById(ViewIds.spinner)
                spinnerAdapter = ItemArrayAdapter(signActivity, 0)
                spinner.adapter = spinnerAdapter
                // The prompt text is stored encoded and decoded here.
                val prompt: String? = when {
                    // The branches are tested in order, so state 1 or 2 wins even when the flag is
                    // set. A flag with any other state takes the one-key branch. Only states 4 and
                    // 5 without the flag reach the final branch. For example, state 3 without the
                    // flag yields null, and state 5 without the flag takes the else branch.
                    stateCode == 1 -> {
                        val key = (SeedGenerator2.seed() xor 0x7d33).toShort()
                        val shift = (SeedGenerator2.seed() xor 0x774f).toShort()
                        val codes = IntArray("".length)
                        val cursor = StringCursor("")
                        var position = 0
                        while (cursor.hasNext()) {
                            val c = cursor.next()
                            val decoder = CharDecoder.of(c)
                            codes[position] = decoder.charOf(
                                (key.toInt() and position) + (key.toInt() or position) + decoder.codeOf(c) - shift,
                            )
                            position++
                        }
                        String(codes, 0, position)
                    }
                    stateCode == 2 -> {
                        val key = (Seeds.seed() xor -0x3a49).toShort()
                        val seed = Seeds.seed()
                        TwoKeyDecoder.decode("",
                            key, (((-14910).inv() and seed) or (seed.inv() and 0x3a3d.inv())).toShort())
                    }
                    flag -> {
                        val seed = RandomSource2.seed()
                        OneKeyDecoder.decode("",
                            ((29903.inv() and seed) or (seed.inv() and 0x74cf)).toShort())
                    }
                    // A null prompt leaves the spinner's existing prompt untouched, because the
                    // assignment below is skipped.
                    stateCode != 4 && stateCode != 5 -> null
                    else -> {
                        val key = (SeedGenerator2.seed() xor 0x30a).toShort()
                        val codes = IntArray("".length)
                        val cursor = StringCursor("")
                        var position = 0
                        while (cursor.hasNext()) {
                            val c = cursor.next()
                            val decoder = CharDecoder.of(c)
                            // Each code is lowered by key xor position. With key 2, for example,
                            // position 0 subtracts 2, position 1 subtracts 3 and position 2
                            // subtracts 0.
                            codes[position] = decoder.charOf(decoder.codeOf(c) - (key.toInt() xor position))
                            position++
                        }
                        String(codes, 0, position)
                    }
                }
                // The decoded text is passed once more through StringDecoder5 before it becomes
                // the visible prompt.
                if (prompt != null) {
                    spinner.prompt = StringDecoder5.decode(prompt)
                }
                // The same SignUiCallback2 class is used with tag 3 here and with tags 0 and 1 for
                // the LiveData observers in the observer case, so each tag chooses a different
                // reaction.
                spinner.setClickListener(SignUiCallback2(this, 3))
                spinner.onItemSelectedListener = SignUiItemSelectListener(this)
            }
            // Shows a multi-transaction in the activity's Compose view. The lambda key -221171335
            // is the same number createTransactionView passes to Logger2.traceStart, which ties
            // this content to that rendering function.
            0xDF -> {
                val transaction = args[0] as MultiTransaction
                val view = signActivity.findViewById<ComposeView>(ViewIds.transactionView)
                // The composition strategy is set before setContent so that it governs the
                // composition created by that call.
                view.setViewCompositionStrategy(CompositionStrategy.DEFAULT)
                view.setContent(
                    ComposableLambdas.create(
                        -221171335,
                        true,
                        DelegatingKey(this, transaction, 3),
                    ) as @Composable () -> Unit,
                )
                // The view becomes visible only after its content is set.
                view.visibility = View.VISIBLE
            }
            // Numpad setup. The mode mirrors the prompt choice above: state 1 gives 2, state 2
            // gives 3, and the flag or state 4 or 5 gives 6. Any other state leaves the adapter in
            // its default mode. For example, state 2 with the flag set still gives mode 3, because
            // the state checks come first.
            0xE2 -> {
                val stateCode = getSignPresenter().stateCode()
                val flag = getSignPresenter().flagSet()
                val key: StateHolder = getSignResult().stateHolder()
                // The adapter receives the state holder from the current sign result. Later keypad
                // updates in dispatchMore call its enable setters.
                adapter = NumpadAdapter(signActivity, this, key)
                gridView.adapter = adapter
                if (stateCode == 1) {
                    adapter.setMode(2)
                } else if (stateCode == 2) {
                    adapter.setMode(3)
                } else if (flag || stateCode == 4 || stateCode == 5) {
                    adapter.setMode(6)
                }
            }
            // Both observers use viewLifecycleOwner, so LiveData drops them when the view is
            // destroyed. This case must run after the view exists, or viewLifecycleOwner throws.
            0xE3 -> {
                val resultData: LiveData<*> = getSignPresenter().resultData()
                resultData.observe(viewLifecycleOwner, CallbackObserver(SignUiCallback2(this, 0)))
                val errorData: LiveData<*> = getSignPresenter().errorData()
                errorData.observe(viewLifecycleOwner, CallbackObserver(SignUiCallback2(this, 1)))
            }
            else -> return dispatchMore(index, *args)
        }
        return null
    }

    /**
     * Routes the event through the same dispatch chain, with the event passed as the first
     * argument.
     */
    private fun onSignEvent(event: SignUiEvent) {
        dispatch(591484, event)
    }

    /**
     * Null until showWebDetails creates it, and set back to null on destroy. All later uses go
     * through a null check or safe call.
     */
    var webView: BisaWebView? = null

    lateinit var controller: SignUiController

    lateinit var presenterHolder: PresenterHolder

    lateinit var slidingDrawer: BisaSlidingDrawer

    /**
     * Turns the input field into a display-only target that keeps focus. It hides the cursor,
     * blocks long press, drops the key listener so typing cannot change the text, and then hides
     * the soft keyboard.
     */
    private fun setupInputField() {
        inputField = signActivity.findViewById(ViewIds.inputField)

        inputField.apply {
            setOnClickListener(SignClickListener(this@SignUiFragment, 2))
            isCursorVisible = false
            isLongClickable = false
            requestFocus()
            textSize = DimensionUtils.getTextSize(signActivity, DimensionUtils.size)
            setHint(LocalizedTexts.get(KeyTable.decodeText("", (CedarSeed.value() xor 0xffff99d0.toInt()).toShort())))
            // With keyListener null, the EditText accepts no key input. Text can then be set only
            // in code, as setInputText does through setTextIfChanged.
            keyListener = null
        }

        // The input method service is looked up through a reflective call on the activity.
        val serviceName = LineDecoder.decode("", (BirchSeed.value() xor 0x4ec7).toShort())
        val activityClass = Class.forName(WordDecoder.decode("", (CedarSeed.value() xor 0xffffdd1c.toInt()).toShort()))
        val parameterType = Class.forName(
            PairDecoder.decode(
                "",
                (DuneSeed.value() xor 0x900.inv()).toShort(),
                (DuneSeed.value() xor 0x2d94.inv()).toShort()
            )
        )
        val methodName = run {
            val first = (ElmSeed.value() xor 0x253f.inv()).toShort()
            val step = (ElmSeed.value() xor 0x65ee.inv()).toShort()
            val cursor = CharCursor("")
            val codes = IntArray("".length)
            var count = 0
            while (cursor.hasNext()) {
                val c = cursor.next()
                val codec = CharCodec.forChar(c)
                val code = codec.toCode(c)
                val key = KeyTable.keys[count % KeyTable.keys.size].toInt()
                // Each code gets a table key, picked by position modulo the table size, XORed with
                // twice the seeded start plus position times the step. For example, with 4 table
                // keys, position 5 uses key index 1.
                codes[count] = codec.fromCode((key xor (first + first + count * step)) + code)
                count++
            }
            String(codes, 0, count)
        }
        val lookup = activityClass.getMethod(methodName, parameterType)
        val service = try {
            lookup.isAccessible = true
            // The call receives the activity and the decoded service name as its single argument.
            // The result is then cast to InputMethodManager, so a different object raises
            // ClassCastException.
            lookup.invoke(signActivity, serviceName)
        } catch (e: InvocationTargetException) {
            throw e.cause!!
        }
        val manager = service as InputMethodManager
        // HIDE_NOT_ALWAYS leaves the keyboard open if the user opened it explicitly. It uses the
        // input field's window token, so the field must already be attached to a window.
        manager.hideSoftInputFromWindow(inputField.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
    }

    /**
     * The same DrawerStateListener class is registered as both the open and the close listener,
     * with a separate instance for each.
     */
    private fun initDrawer() {
        slidingDrawer = signActivity.findViewById(ViewIds.slidingDrawer)
        slidingDrawer.setOnDrawerOpenListener(DrawerStateListener(this))
        slidingDrawer.setOnDrawerCloseListener(DrawerStateListener(this))
    }

    /**
     * Builds the web view that shows the document. It adds the view below the top anchor,
     * configures its settings by reflection and posts the delayed runnable. It then installs a
     * page handler and, unless confirmed is true, a scroll callback. Finally it loads a page built
     * from five resolved texts.
     */
    private fun showWebDetails() {
        val container = signActivity.findViewById<RelativeLayout>(ViewIds.webViewContainer)
        webView = BisaWebView(signActivity).apply {
            isVerticalScrollBarEnabled = true
        }

        val bottomMargin = signActivity.resources
            .getDimensionPixelOffset(Dimens.webViewBottomMargin)
        // -1 is MATCH_PARENT for both width and height. The bottom margin keeps the view clear of
        // the area under it.
        val layoutParams = RelativeLayout.LayoutParams(-1, -1).apply {
            setMargins(0, 0, 0, bottomMargin)
            // Rule 3 is RelativeLayout.BELOW, so the web view starts under the view with id
            // webViewTopAnchor.
            addRule(3, ViewIds.webViewTopAnchor)
        }

        container.addView(webView, layoutParams)

        val view = webView
        if (view != null) {
            val viewClass = Class.forName(
                GlyphDecoder.decodePair(
                    "",
                    (BirchSeed.value() xor 0x78c9).toShort(),
                    (BirchSeed.value() xor 0x7724).toShort()
                )
            )
            // A public no-argument getter on the decoded view class, invoked on the new web view.
            // Its result is cast to WebSettings below.
            val getter = viewClass.getMethod(TokenDecoder.decode("", (DuneSeed.value() xor 0xffff80cf.toInt()).toShort()))
            val result = try {
                getter.isAccessible = true
                getter.invoke(view)
            } catch (e: InvocationTargetException) {
                throw e.cause!!
            }
            // If the getter returns null, none of the twelve setter blocks below run. Setup still
            // continues with the background colour and the delayed post.
            val settings = result as WebSettings?
            if (settings != null) {
                // Each flag below is applied through a reflective setter call.
                run {
                    val owner = Class.forName(KeyTable.decodeName("", (DuneSeed.value() xor 0xfffff205.toInt()).toShort()))
                    val name = NameDecoder.decode(
                        "",
                        (FernSeed.value() xor 0x68c5).toShort(),
                        (FernSeed.value() xor 0x10cf).toShort()
                    )
                    val setter = owner.getMethod(name, Boolean::class.javaPrimitiveType)
                    try {
                        setter.isAccessible = true
                        setter.invoke(settings, true)
                    } catch (e: InvocationTargetException) {
                        throw e.cause!!
                    }
                }
                run {
                    val classKey = (AmberSeed.value() xor 0xffffb1d4.toInt()).toShort()
                    val owner = Class.forName(
                        SymbolDecoder.decodeType("", classKey, (AmberSeed.value() xor 0x3ad7.inv()).toShort())
                    )
                    val shift = (ElmSeed.value() xor 0xffffbb03.toInt()).toShort()
                    val cursor = CharCursor("")
                    val codes = IntArray("".length)
                    var count = 0
                    while (cursor.hasNext()) {
                        val c = cursor.next()
                        val codec = CharCodec.forChar(c)
                        // Each code is lowered by shift + position. Shift is ElmSeed xor
                        // 0xffffbb03, cut to a short.
                        codes[count] = codec.fromCode(codec.toCode(c) - (shift + count))
                        count++
                    }
                    val setter = owner.getMethod(String(codes, 0, count), Boolean::class.javaPrimitiveType)
                    try {
                        setter.isAccessible = true
                        setter.invoke(settings, true)
                    } catch (e: InvocationTargetException) {
                        throw e.cause!!
                    }
                }
                run {
                    val owner = Class.forName(LineDecoder.decode("", (DuneSeed.value() xor 0xffffedcd.toInt()).toShort()))
                    val name = WordDecoder.decode("", (BirchSeed.value() xor 0x60de).toShort())
                    val setter = owner.getMethod(name, Boolean::class.javaPrimitiveType)
                    try {
                        setter.isAccessible = true
                        setter.invoke(settings, true)
                    } catch (e: InvocationTargetException) {
                        throw e.cause!!
                    }
                }
                run {
                    val offset = (CedarSeed.value() xor 0xffffd33b.toInt()).toShort()
                    val base = (CedarSeed.value() xor 0x7511.inv()).toShort()
                    val cursor = CharCursor("")
                    val codes = IntArray("".length)
                    var count = 0
                    while (cursor.hasNext()) {
                        val c = cursor.next()
                        val codec = CharCodec.forChar(c)
                        codes[count] = codec.fromCode(offset + count + codec.toCode(c) - base)
                        count++
                    }
                    val owner = Class.forName(String(codes, 0, count))
                    val name = TokenDecoder.decodePair(
                        "",
                        (BirchSeed.value() xor 0x63b9).toShort(),
                        (BirchSeed.value() xor 0x4bc0).toShort()
                    )
                    val setter = owner.getMethod(name, Boolean::class.javaPrimitiveType)
                    try {
                        setter.isAccessible = true
                        setter.invoke(settings, false)
                    } catch (e: InvocationTargetException) {
                        throw e.cause!!
                    }
                }
                run {
                    val shift = (BirchSeed.value() xor 0x2d6e).toShort()
                    val cursor = CharCursor("")
                    val codes = IntArray("".length)
                    var count = 0
                    while (cursor.hasNext()) {
                        val c = cursor.next()
                        val codec = CharCodec.forChar(c)
                        val code = codec.toCode(c)
                        codes[count] = codec.fromCode(code - (shift + shift + count))
                        count++
                    }
                    val owner = Class.forName(String(codes, 0, count))
                    val name = TextDecoder.decode("", (AmberSeed.value() xor 0xffffab9f.toInt()).toShort())
                    val setter = owner.getMethod(name, Boolean::class.javaPrimitiveType)
                    try {
                        setter.isAccessible = true
                        setter.invoke(settings, false)
                    } catch (e: InvocationTargetException) {
                        throw e.cause!!
                    }
                }
                run {
                    val shift = (FernSeed.value() xor 0x7409).toShort()
                    val classCursor = CharCursor("")
                    val classCodes = IntArray("".length)
                    var classCount = 0
                    while (classCursor.hasNext()) {
                        val c = classCursor.next()
                        val codec = CharCodec.forChar(c)
                        val code = codec.toCode(c)
                        // The class name codes are raised by twice the shift plus position. In the
                        // next loop, the method name codes are raised by base + offset + position.
                        classCodes[classCount] = codec.fromCode(shift + shift + classCount + code)
                        classCount++
                    }
                    val owner = Class.forName(String(classCodes, 0, classCount))
                    val base = (GraniteSeed.value() xor 0x7a76).toShort()
                    val offset = (GraniteSeed.value() xor 0x2c19).toShort()
                    val nameCursor = CharCursor("")
                    val nameCodes = IntArray("".length)
                    var nameCount = 0
                    while (nameCursor.hasNext()) {
                        val c = nameCursor.next()
                        val codec = CharCodec.forChar(c)
                        val code = codec.toCode(c)
                        nameCodes[nameCount] = codec.fromCode(base + nameCount + code + offset)
                        nameCount++
                    }
                    val setter = owner.getMethod(String(nameCodes, 0, nameCount), Boolean::class.javaPrimitiveType)
                    try {
                        setter.isAccessible = true
                        setter.invoke(settings, false)
                    } catch (e: InvocationTargetException) {
                        throw e.cause!!
                    }
                }
                run {
                    val shift = (HazelSeed.value() xor 0x1769.inv()).toShort()
                    val cursor = CharCursor("")
                    val codes = IntArray("".length)
                    var count = 0
                    while (cursor.hasNext()) {
                        val c = cursor.next()
                        val codec = CharCodec.forChar(c)
                        val code = codec.toCode(c)
                        val key = KeyTable.keys[count % KeyTable.keys.size].toInt()
                        // The table key is chosen by position modulo the table size and XORed with
                        // twice the shift plus position, and the result is added to the stored
                        // code.
                        codes[count] = codec.fromCode((key xor (shift + shift + count)) + code)
                        count++
                    }
                    val owner = Class.forName(String(codes, 0, count))
                    val first = (CedarSeed.value() xor 0xffff88fd.toInt()).toShort()
                    val name = WordDecoder.decodePair("", first, (CedarSeed.value() xor 0xffffd0b3.toInt()).toShort())
                    val setter = owner.getMethod(name, Boolean::class.javaPrimitiveType)
                    try {
                        setter.isAccessible = true
                        setter.invoke(settings, false)
                    } catch (e: InvocationTargetException) {
                        throw e.cause!!
                    }
                }
                run {
                    val owner = Class.forName(GlyphDecoder.decode("", (CedarSeed.value() xor 0xffff94d9.toInt()).toShort()))
                    val mask = (FernSeed.value() xor 0x142d).toShort()
                    val step = (FernSeed.value() xor 0x1a84).toShort()
                    val cursor = CharCursor("")
                    val codes = IntArray("".length)
                    var count = 0
                    while (cursor.hasNext()) {
                        val c = cursor.next()
                        val codec = CharCodec.forChar(c)
                        codes[count] = codec.fromCode((count * step xor mask.toInt()) + codec.toCode(c))
                        count++
                    }
                    val setter = owner.getMethod(String(codes, 0, count), Boolean::class.javaPrimitiveType)
                    try {
                        setter.isAccessible = true
                        setter.invoke(settings, false)
                    } catch (e: InvocationTargetException) {
                        throw e.cause!!
                    }
                }
                run {
                    val base = (BirchSeed.value() xor 0x72b8).toShort()
                    val offset = (BirchSeed.value() xor 0x1dba).toShort()
                    val cursor = CharCursor("")
                    val codes = IntArray("".length)
                    var count = 0
                    while (cursor.hasNext()) {
                        val c = cursor.next()
                        val codec = CharCodec.forChar(c)
                        val code = codec.toCode(c)
                        codes[count] = codec.fromCode(code - (base + count) - offset)
                        count++
                    }
                    val owner = Class.forName(String(codes, 0, count))
                    val name = TokenDecoder.decode("", (HazelSeed.value() xor 0xffff9180.toInt()).toShort())
                    val setter = owner.getMethod(name, Boolean::class.javaPrimitiveType)
                    try {
                        setter.isAccessible = true
                        setter.invoke(settings, true)
                    } catch (e: InvocationTargetException) {
                        throw e.cause!!
                    }
                }
                run {
                    val owner = Class.forName(KeyTable.decodeName("", (BirchSeed.value() xor 0x52cd).toShort()))
                    val mask = (GraniteSeed.value() xor 0x216f).toShort()
                    val step = (GraniteSeed.value() xor 0x58e2).toShort()
                    val cursor = CharCursor("")
                    val codes = IntArray("".length)
                    var count = 0
                    while (cursor.hasNext()) {
                        val c = cursor.next()
                        val codec = CharCodec.forChar(c)
                        // Each code is lowered by position * step xor mask. With step 3 and mask
                        // 1, for example, positions 0, 1 and 2 subtract 1, 2 and 7.
                        codes[count] = codec.fromCode(codec.toCode(c) - (count * step xor mask.toInt()))
                        count++
                    }
                    val setter = owner.getMethod(String(codes, 0, count), Boolean::class.javaPrimitiveType)
                    try {
                        setter.isAccessible = true
                        setter.invoke(settings, true)
                    } catch (e: InvocationTargetException) {
                        throw e.cause!!
                    }
                }
                run {
                    val base = (BirchSeed.value() xor 0x5fd1).toShort()
                    val offset = (BirchSeed.value() xor 0x36).toShort()
                    val classCursor = CharCursor("")
                    val classCodes = IntArray("".length)
                    var classCount = 0
                    while (classCursor.hasNext()) {
                        val c = classCursor.next()
                        val codec = CharCodec.forChar(c)
                        val code = codec.toCode(c)
                        classCodes[classCount] = codec.fromCode(code - (base + classCount) + offset)
                        classCount++
                    }
                    val owner = Class.forName(String(classCodes, 0, classCount))
                    val shift = (DuneSeed.value() xor 0xffffc123.toInt()).toShort()
                    val nameCursor = CharCursor("")
                    val nameCodes = IntArray("".length)
                    var nameCount = 0
                    while (nameCursor.hasNext()) {
                        val c = nameCursor.next()
                        val codec = CharCodec.forChar(c)
                        nameCodes[nameCount] = codec.fromCode(codec.toCode(c) - (shift + nameCount))
                        nameCount++
                    }
                    val setter = owner.getMethod(String(nameCodes, 0, nameCount), Boolean::class.javaPrimitiveType)
                    try {
                        setter.isAccessible = true
                        setter.invoke(settings, true)
                    } catch (e: InvocationTargetException) {
                        throw e.cause!!
                    }
                }
                run {
                    val owner = Class.forName(LineDecoder.decode("", (FernSeed.value() xor 0x4855).toShort()))
                    val name = WordDecoder.decode("", (CedarSeed.value() xor 0x1ea4.inv()).toShort())
                    val setter = owner.getMethod(name, Boolean::class.javaPrimitiveType)
                    try {
                        setter.isAccessible = true
                        setter.invoke(settings, false)
                    } catch (e: InvocationTargetException) {
                        throw e.cause!!
                    }
                }
            }
        }
        // 0 as an ARGB colour is fully transparent, so whatever lies behind the web view shows
        // through until the page draws.
        webView?.setBackgroundColor(0)

        // Posts the runnable with a delay of 1500 ms through a reflective call on the handler.
        val handlerClass = Class.forName(
            PairDecoder.decode(
                "",
                (DuneSeed.value() xor 0xffff9265.toInt()).toShort(),
                (DuneSeed.value() xor 0xffffff06.toInt()).toShort()
            )
        )
        val taskType = run {
            val first = (CedarSeed.value() xor 0x4de5.inv()).toShort()
            val step = (CedarSeed.value() xor 0xffffd6c2.toInt()).toShort()
            val cursor = CharCursor("")
            val codes = IntArray("".length)
            var count = 0
            while (cursor.hasNext()) {
                val c = cursor.next()
                val codec = CharCodec.forChar(c)
                val code = codec.toCode(c)
                val key = KeyTable.keys[count % KeyTable.keys.size].toInt()
                codes[count] = codec.fromCode((key xor (first + first + count * step)) + code)
                count++
            }
            Class.forName(String(codes, 0, count))
        }
        val post = handlerClass.getMethod(
            KeyTable.decodeLabel("", (AmberSeed.value() xor 0xffff8a5f.toInt()).toShort()),
            taskType,
            Long::class.javaPrimitiveType
        )
        try {
            post.isAccessible = true
            // Called on handler with runnable and 1500 as arguments. The 1500 is a literal here
            // rather than a companion constant. onDestroy and the zoom case remove pendingRunnable
            // from the same handler.
            post.invoke(handler, runnable, 1500L)
        } catch (e: InvocationTargetException) {
            throw e.cause!!
        }

        // The web view is read again into a local because webView is a mutable property and cannot
        // be smart-cast.
        val clientTarget = webView
        if (clientTarget != null) {
            // The SignPageHandler is handed to a one-argument setter whose parameter type is
            // decoded separately, so the setter is matched by that exact type.
            val pageHandler = SignPageHandler(this)
            val targetClass = Class.forName(TextDecoder.decode("", (BirchSeed.value() xor 0x7527).toShort()))
            val handlerType = Class.forName(TokenDecoder.decodeType("", (DuneSeed.value() xor 0x8b5.inv()).toShort()))
            val setter = targetClass.getMethod(
                DualKeyDecoder.decode(
                    "",
                    (ElmSeed.value() xor 0xffff9da0.toInt()).toShort(),
                    (ElmSeed.value() xor 0xffff9ee0.toInt()).toShort()
                ),
                handlerType
            )
            try {
                setter.isAccessible = true
                setter.invoke(clientTarget, pageHandler)
            } catch (e: InvocationTargetException) {
                throw e.cause!!
            }
        }

        // The scroll callback is skipped when confirmed is true, so scrolling no longer feeds the
        // progress logic. A null value counts as not confirmed.
        if (confirmed != true) {
            webView?.setScrollCallback(WebViewScrollListener(this))
        }

        // The texts are resolved in the order first, second, fourth, third, fifth, but
        // SignPageData receives them in part order. resolveText may return null for any of them.
        val partFirst = resolveText(signActivity, StringIds.pagePartFirst)
        val partSecond = resolveText(signActivity, StringIds.pagePartSecond)
        val partFourth = resolveText(signActivity, StringIds.pagePartFourth)
        val partThird = resolveText(signActivity, StringIds.pagePartThird)
        val partFifth = resolveText(signActivity, StringIds.pagePartFifth)
        val pageData = SignPageData(partFirst, partSecond, partThird, partFourth, partFifth)

        webView?.visibility = View.VISIBLE

        val pageView = webView
        if (pageView != null) {
            // The page comes from presenter() and the five parts. It is passed as the second of
            // five arguments to the load call below.
            val page = presenter().buildPage(pageData)
            val loadArgFourth = run {
                val shift = (FernSeed.value() xor 0xf86).toShort()
                val cursor = CharCursor("")
                val codes = IntArray("".length)
                var count = 0
                while (cursor.hasNext()) {
                    val c = cursor.next()
                    val codec = CharCodec.forChar(c)
                    val code = codec.toCode(c)
                    val key = KeyTable.keys[count % KeyTable.keys.size].toInt()
                    codes[count] = codec.fromCode((key xor (shift + shift + count)) + code)
                    count++
                }
                String(codes, 0, count)
            }
            val loadArgThird = run {
                val base = (DuneSeed.value() xor 0x7f33.inv()).toShort()
                val step = (DuneSeed.value() xor 0xffffc3dc.toInt()).toShort()
                val cursor = CharCursor("")
                val codes = IntArray("".length)
                var count = 0
                while (cursor.hasNext()) {
                    val c = cursor.next()
                    val codec = CharCodec.forChar(c)
                    val code = codec.toCode(c)
                    val key = KeyTable.keys[count % KeyTable.keys.size].toInt()
                    codes[count] = codec.fromCode(code - (key xor (count * step + base)))
                    count++
                }
                String(codes, 0, count)
            }
            val viewClass = run {
                val shift = (GraniteSeed.value() xor 0x31b9).toShort()
                val cursor = CharCursor("")
                val codes = IntArray("".length)
                var count = 0
                while (cursor.hasNext()) {
                    val c = cursor.next()
                    val codec = CharCodec.forChar(c)
                    val code = codec.toCode(c)
                    codes[count] = codec.fromCode(shift + shift + shift + count + code)
                    count++
                }
                Class.forName(String(codes, 0, count))
            }
            val firstType = Class.forName(
                SymbolDecoder.decode(
                    "",
                    (AmberSeed.value() xor 0xffffeced.toInt()).toShort(),
                    (AmberSeed.value() xor 0xffffc2da.toInt()).toShort()
                )
            )
            val secondType = run {
                val base = (GraniteSeed.value() xor 0x6a8b).toShort()
                val offset = (GraniteSeed.value() xor 0x2f89).toShort()
                val cursor = CharCursor("")
                val codes = IntArray("".length)
                var count = 0
                while (cursor.hasNext()) {
                    val c = cursor.next()
                    val codec = CharCodec.forChar(c)
                    val code = codec.toCode(c)
                    codes[count] = codec.fromCode(code - (base + count) - offset)
                    count++
                }
                Class.forName(String(codes, 0, count))
            }
            val thirdType = Class.forName(TokenDecoder.decode("", (CedarSeed.value() xor 0xfffffa83.toInt()).toShort()))
            val fourthType = Class.forName(KeyTable.decodeName("", (AmberSeed.value() xor 0xffffea12.toInt()).toShort()))
            val fifthType = Class.forName(
                NameDecoder.decode(
                    "",
                    (DuneSeed.value() xor 0x454c.inv()).toShort(),
                    (DuneSeed.value() xor 0x65c7.inv()).toShort()
                )
            )
            val loadName = run {
                val base = (CedarSeed.value() xor 0x27a4.inv()).toShort()
                val offset = (CedarSeed.value() xor 0x6634.inv()).toShort()
                val cursor = CharCursor("")
                val codes = IntArray("".length)
                var count = 0
                while (cursor.hasNext()) {
                    val c = cursor.next()
                    val codec = CharCodec.forChar(c)
                    val shifted = codec.toCode(c) - (base + count)
                    codes[count] = codec.fromCode(shifted + offset)
                    count++
                }
                String(codes, 0, count)
            }
            // Five parameter types are decoded one by one, so the lookup matches a single
            // five-argument overload.
            val load = viewClass.getMethod(loadName, firstType, secondType, thirdType, fourthType, fifthType)
            try {
                load.isAccessible = true
                // The first and last arguments are null. The page, the third decoded string and
                // the fourth decoded string fill the middle three.
                load.invoke(pageView, null, page, loadArgThird, loadArgFourth, null)
            } catch (e: InvocationTargetException) {
                throw e.cause!!
            }
        }

        // Tag 3 chooses the web view's click reaction. The text view in initTextToBeSignedView
        // uses tag 1 and the input field uses tag 2.
        webView?.setOnClickListener(SignClickListener(this, 3))
    }

    /**
     * Shows the signing text in a scroll view. Unless confirmed is true, it watches layout changes
     * and scrolling, so reaching the end can be detected.
     */
    private fun initTextToBeSignedView() {
        val textView = signActivity.findViewById<TextView>(ViewIds.textToBeSigned)
        val scrollView = signActivity.findViewById<ScrollView>(ViewIds.textToBeSignedScroll)

        // The safe call skips the assignment when findViewById returns null. The next line
        // dereferences textView directly, though, so a missing view still throws there.
        textView?.text = presenter().getSigningInfo()
        textView.setOnClickListener(SignClickListener(this, 1))

        if (confirmed != true) {
            textView.addOnLayoutChangeListener(
                SignLayoutChangeListener(textView, scrollView, this)
            )
            val listener = SignScrollListener(textView, scrollView, this)
            // The scroll listener is removed when the scroll view detaches. isAlive is checked
            // first, because calling a dead ViewTreeObserver throws IllegalStateException.
            scrollView.doOnDetach {
                val observer = scrollView.viewTreeObserver
                if (observer.isAlive) {
                    observer.removeOnScrollChangedListener(listener)
                }
            }
            // Added after the detach hook is in place. The removal above uses the same listener
            // instance, so it matches.
            scrollView.viewTreeObserver.addOnScrollChangedListener(listener)
        }
        scrollView?.visibility = View.VISIBLE
    }

    lateinit var buttonPanel: View

    lateinit var accountSpinner: BisaSpinner

    lateinit var orderTypeBanner: OrderTypeBanner

    /**
     * Nullable, and the item-list case in dispatchRest does nothing while it is null. Access to it
     * there is synchronized on the helper itself.
     */
    var spinnerHelper: SpinnerHelper? = null

    lateinit var signPresenter: Presenter

    lateinit var progressOverlay: View

    lateinit var singleAccountView: View

    lateinit var viewState: ViewState

    /**
     * Stays null until the load case in dispatchRest first records a value. The button panel case
     * treats any non-null value as loaded when the order has a document.
     */
    var contentLoaded: Boolean? = null

    var zoomLayout: ZoomLayout? = null

    /**
     * Set by the button panel case whenever it receives a non-null value. The load case replays it
     * through updateButtonPanel once content is recorded.
     */
    var buttonPanelVisible: Boolean? = null

    lateinit var account: Account

    /**
     * -1 means no restored selection. onCreate resets it, and the restore case overwrites it from
     * SelectionInfo. While it is -1, a list of several items makes the item-list case call
     * selectDefaultItem.
     */
    var restoredIndex: Int = -1

    /**
     * DEFAULT matches neither ALTERNATE nor UNCHANGED in the button panel case, so it takes each
     * when block's else branch. UNCHANGED keeps the default label decoded before the when.
     */
    var buttonFlags: Flags = Flags.DEFAULT

    /**
     * The lazy value behind actionInvoker(). The case returning actionInvokerLazy.value hands it
     * out, which creates the invoker the first time.
     */
    val actionInvokerLazy: LazyValue<ActionInvoker> = LazyFactory.create(FragmentActionInvoker(this))

    val pendingRunnable: Runnable

    // Runs the fragment callback selected by id; unknown ids return null.
    @Throws(Throwable::class)
    private fun dispatchRest(id: Int, vararg args: Any?): Any? {
        var result: Any? = null
        // The divisor uses DispatchSeed.value(), while dispatchMore used SeedSource, so the
        // incoming number is reduced a second time before it is matched.
        when (id % (0x866613cd.toInt() xor DispatchSeed.value())) {
            68 -> {
                val context = args[0] as Context
                // super.onAttach runs first, as Fragment requires. The context is then cast to
                // SignActivity, so hosting this fragment in any other activity throws
                // ClassCastException.
                super.onAttach(context)
                signActivity = context as SignActivity
                val application: Application = signActivity.application
                // The application must be the app's application class, or the cast throws. account
                // is read from it once, here.
                account = (application as BankIDApplication).account
            }
            71 -> {
                super.onCreate(args[0] as Bundle?)
                // Cleared on every create, so a fresh item list selects its default unless the
                // restore case supplies a saved index afterwards.
                restoredIndex = -1
            }
            75 -> {
                // The layout is inflated with attachToRoot false, because the fragment manager
                // adds the returned view to the container itself.
                val inflater = args[0] as LayoutInflater
                val container = args[1] as ViewGroup?
                result = inflater.inflate(LayoutIds.signUi, container, false)
            }
            76 -> {
                super.onDestroy()
                // Removes pendingRunnable from handler before the web view is torn down.
                handler.removeCallbacks(pendingRunnable)
                // The web view is used here as a ViewGroup. The reflective one-argument call with
                // a decoded argument comes first, then removeAllViews, then a reflective
                // no-argument call on the same view.
                val group: ViewGroup? = webView
                if (group != null) {
                    // The names used below are stored encoded and the calls are made by reflection.
                    val argumentKey = (MaskSeed.value() xor 0x64b9).toShort().toInt()
                    val argumentCodes = IntArray("".length)
                    val argumentReader = CodePointReader("")
                    var argumentLength = 0
                    while (argumentReader.hasNext()) {
                        val codePoint = argumentReader.nextCodePoint()
                        val codec = CharCodec.of(codePoint)
                        // The argument codes are raised by three times the key plus position. For
                        // example, key 1 at position 2 adds 5.
                        argumentCodes[argumentLength] = codec.fromIndex(
                            argumentKey + argumentKey + argumentKey + argumentLength + codec.toIndex(codePoint)
                        )
                        argumentLength++
                    }
                    val argument = String(argumentCodes, 0, argumentLength)
                    val classSalt = (ShiftSeed.value() xor 0xffff9fab.toInt()).toShort().toInt()
                    val classStep = (ShiftSeed.value() xor 0xffffcd03.toInt()).toShort().toInt()
                    val classCodes = IntArray("".length)
                    val classReader = CodePointReader("")
                    var classLength = 0
                    while (classReader.hasNext()) {
                        val codePoint = classReader.nextCodePoint()
                        val codec = CharCodec.of(codePoint)
                        classCodes[classLength] =
                            codec.fromIndex((classLength * classStep xor classSalt) + codec.toIndex(codePoint))
                        classLength++
                    }
                    val targetClass = Class.forName(String(classCodes, 0, classLength))
                    val parameterOffset = (ShiftSeed.value() xor 0xffffbd09.toInt()).toShort().toInt()
                    val parameterSalt = (ShiftSeed.value() xor 0x47b2).inv().toShort().toInt()
                    val parameterCodes = IntArray("".length)
                    val parameterReader = CodePointReader("")
                    var parameterLength = 0
                    while (parameterReader.hasNext()) {
                        val codePoint = parameterReader.nextCodePoint()
                        val codec = CharCodec.of(codePoint)
                        parameterCodes[parameterLength] = codec.fromIndex(
                            codec.toIndex(codePoint) - (parameterOffset + parameterLength) - parameterSalt
                        )
                        parameterLength++
                    }
                    val parameterTypes = arrayOf<Class<*>>(Class.forName(String(parameterCodes, 0, parameterLength)))
                    val method: Method = targetClass.getMethod(
                        NameDecoder.decode("", (CipherSeed.value() xor 0xffffad2f.toInt()).toShort()),
                        *parameterTypes
                    )
                    try {
                        method.isAccessible = true
                        method.invoke(group, argument)
                    } catch (e: InvocationTargetException) {
                        throw e.cause!!
                    }
                    group.removeAllViews()
                    val cleanupClass = Class.forName(
                        KeyTable.decode("", (BiasSeed.value() xor 0xffffd31b.toInt()).toShort())
                    )
                    val cleanupKey = (DispatchSeed.value() xor 0x6664).toShort()
                    val cleanupSalt = (DispatchSeed.value() xor 0x46f4).toShort()
                    val cleanupMethod: Method =
                        cleanupClass.getMethod(MemberDecoder.decodePair("", cleanupKey, cleanupSalt))
                    try {
                        cleanupMethod.isAccessible = true
                        cleanupMethod.invoke(group)
                    } catch (e: InvocationTargetException) {
                        throw e.cause!!
                    }
                }
                // Cleared in every case, including when there was no web view, so later safe calls
                // on webView do nothing after destroy.
                webView = null
            }
            165 -> {
                // Closes the drawer and then locks it, so it cannot be reopened by dragging until
                // something unlocks it.
                slidingDrawer.close()
                slidingDrawer.lock()
            }
            166 -> result = viewState
            167 -> result = signPresenter
            168 -> result = contentLoaded
            169 -> {
                // Captures the spinner position, whether the drawer is open and restoredIndex into
                // a SelectionInfo. The restore case below reads the same three values back.
                val position = accountSpinner.selectedItemPosition
                val drawerOpen = slidingDrawer.isOpened()
                result = SelectionInfo(position, drawerOpen, restoredIndex)
            }
            170 -> {
                // Decodes a class and method name and calls that static method reflectively.
                val classKey = (XorSeed.value() xor 0x6a5f).toShort().toInt()
                val classOffset = (XorSeed.value() xor 0x88b).toShort().toInt()
                val classCodes = IntArray("".length)
                val classReader = CodePointReader("")
                var classLength = 0
                while (classReader.hasNext()) {
                    val codePoint = classReader.nextCodePoint()
                    val codec = CharCodec.of(codePoint)
                    classCodes[classLength] =
                        codec.fromIndex(codec.toIndex(codePoint) - (classKey + classLength) + classOffset)
                    classLength++
                }
                val targetClass = Class.forName(String(classCodes, 0, classLength))
                val methodKey = (CipherSeed.value() xor 0xffffe01e.toInt()).toShort().toInt()
                val methodCodes = IntArray("".length)
                val methodReader = CodePointReader("")
                var methodLength = 0
                while (methodReader.hasNext()) {
                    val codePoint = methodReader.nextCodePoint()
                    val codec = CharCodec.of(codePoint)
                    methodCodes[methodLength] = codec.fromIndex(codec.toIndex(codePoint) - (methodKey + methodLength))
                    methodLength++
                }
                val declaredMethod: Method = targetClass.getDeclaredMethod(String(methodCodes, 0, methodLength))
                try {
                    declaredMethod.isAccessible = true
                    // A static no-argument method on the decoded class, called before any view
                    // setup in this case.
                    declaredMethod.invoke(null)
                } catch (e: InvocationTargetException) {
                    throw e.cause!!
                }
                val orderType = actionInvoker().orderType()
                val isPayment = actionInvoker().isPayment()
                // Order type 1 shows the order header and, if there is a document, uses
                // transaction details for format 2 and HTML content for any other format. Types 2
                // and 4, and payments, use transaction details. Type 5 shows a multi-transaction
                // when one exists. Any other type shows no content.
                if (orderType == 1) {
                    signActivity.findViewById<View>(ResourceIds.orderHeader).visibility = 0
                    if (actionInvoker().hasDocument()) {
                        if (actionInvoker().documentFormat() == 2) {
                            showTransactionDetails()
                        } else {
                            showHtmlContent()
                        }
                    }
                } else if (orderType != 2 && !isPayment && orderType != 4) {
                    if (orderType == 5) {
                        val transaction: MultiTransaction? = actionInvoker().multiTransaction()
                        if (transaction != null) {
                            showMultiTransaction(transaction)
                        }
                    }
                } else {
                    showTransactionDetails()
                }
                ViewDecorator.shared.decorate(requireView())
                // The grid, progress overlay, button panel and action button are assigned before
                // initGrid and the other init calls below. Those calls read the lateinit fields,
                // which throw if not yet set.
                gridView = signActivity.findViewById(ResourceIds.grid)
                progressOverlay = signActivity.findViewById(ResourceIds.progressOverlay)
                buttonPanel = signActivity.findViewById(ResourceIds.buttonPanel)
                // The button label follows the order type: type 1, type 2, payment, and types 4
                // and 5 each decode their own text. Any other type gets null and keeps the
                // layout's text.
                val button = signActivity.findViewById<View>(ResourceIds.actionButton) as Button
                actionButton = button
                val buttonLabel: String?
                if (orderType == 1) {
                    val labelKey = (XorSeed.value() xor 0xc3a).toShort().toInt()
                    val labelOffset = (XorSeed.value() xor 0x26c7).toShort().toInt()
                    val labelCodes = IntArray("".length)
                    val labelReader = CodePointReader("")
                    var labelLength = 0
                    while (labelReader.hasNext()) {
                        val codePoint = labelReader.nextCodePoint()
                        val codec = CharCodec.of(codePoint)
                        labelCodes[labelLength] =
                            codec.fromIndex(labelKey + labelLength + codec.toIndex(codePoint) - labelOffset)
                        labelLength++
                    }
                    buttonLabel = String(labelCodes, 0, labelLength)
                } else if (orderType == 2) {
                    val labelKey = (CipherSeed.value() xor 0x40ca).inv().toShort().toInt()
                    val labelStep = (CipherSeed.value() xor 0xffffdc06.toInt()).toShort().toInt()
                    val labelCodes = IntArray("".length)
                    val labelReader = CodePointReader("")
                    var labelLength = 0
                    while (labelReader.hasNext()) {
                        val codePoint = labelReader.nextCodePoint()
                        val codec = CharCodec.of(codePoint)
                        val tableKey = KeyTable.KEYS[labelLength % KeyTable.KEYS.size].toInt()
                        // The table key is picked by position modulo the table size and XORed with
                        // twice the key plus position times the step, and the result is added to
                        // the code.
                        labelCodes[labelLength] = codec.fromIndex(
                            (tableKey xor (labelKey + labelKey + labelLength * labelStep)) + codec.toIndex(codePoint)
                        )
                        labelLength++
                    }
                    buttonLabel = String(labelCodes, 0, labelLength)
                } else if (isPayment) {
                    buttonLabel = KeyTable.decodeLabel("", (MaskSeed.value() xor 0x7434).toShort())
                } else if (orderType != 4 && orderType != 5) {
                    buttonLabel = null
                } else {
                    val labelKey = (BiasSeed.value() xor 0x3e7d).inv().toShort().toInt()
                    val labelCodes = IntArray("".length)
                    val labelReader = CodePointReader("")
                    var labelLength = 0
                    while (labelReader.hasNext()) {
                        val codePoint = labelReader.nextCodePoint()
                        val codec = CharCodec.of(codePoint)
                        labelCodes[labelLength] = codec.fromIndex(codec.toIndex(codePoint) - (labelKey xor labelLength))
                        labelLength++
                    }
                    buttonLabel = String(labelCodes, 0, labelLength)
                }
                if (buttonLabel != null) {
                    actionButton.text = TextFormatter.format(buttonLabel)
                }
                // Tag 0 chooses the action button's reaction in SignUiClickListener.
                actionButton.setOnClickListener(SignUiClickListener(this, 0))
                initGrid()
                singleAccountView = signActivity.findViewById(ResourceIds.singleAccount)
                initAccountPanel()
                orderTypeBanner = signActivity.findViewById(ResourceIds.orderTypeBanner)
                // The banner gets the same order type and payment flag that chose the label above,
                // plus title, subtitle, display options and origin from the invoker.
                orderTypeBanner.setOrderType(orderType)
                orderTypeBanner.setPayment(isPayment)
                orderTypeBanner.setTitle(actionInvoker().title())
                orderTypeBanner.setSubtitle(actionInvoker().subtitle())
                orderTypeBanner.setDisplayOptions(actionInvoker().displayOptions())
                orderTypeBanner.setOrigin(actionInvoker().origin())
                // The drawer, the observers and the content are initialised last, after every view
                // they read has been found.
                initDrawer()
                initObservers()
                initContent()
            }
            171 -> {
                val animate = args[0] as Boolean
                // The drawer opens unless a token is present and animate is true. animate also
                // locks it open. For example, animate false opens without a lock; animate true
                // with no token opens and locks; animate true with a token does nothing.
                if (!(isTokenPresent() && animate)) {
                    slidingDrawer.open()
                    if (animate) {
                        slidingDrawer.lock()
                    }
                }
            }
            172 -> {
                val selection = args[0] as SelectionInfo?
                if (selection != null) {
                    // A null SelectionInfo leaves restoredIndex, the drawer and the spinner
                    // unchanged. Otherwise, the drawer is only opened here and never closed.
                    restoredIndex = selection.selectedIndex()
                    if (selection.isDrawerOpen()) {
                        slidingDrawer.open()
                    }
                    accountSpinner.setSelection(selection.spinnerPosition())
                }
            }
            173 -> {
                val visible = args[0] as Boolean?
                if (visible != null) {
                    buttonPanelVisible = visible
                    // When the order has a document, the panel waits until contentLoaded is
                    // non-null. For example, with hasDocument true and contentLoaded null, ready
                    // is false and the panel is hidden even if visible is true. Only null is
                    // tested, so a loaded value of false still counts as ready.
                    val ready = !(actionInvoker().hasDocument() && contentLoaded == null)
                    if (visible && ready) {
                        buttonPanel.visibility = 0
                        val orderType = actionInvoker().orderType()
                        val isPayment = actionInvoker().isPayment()
                        val defaultKey = (XorSeed.value() xor 0x5ba5).toShort().toInt()
                        val defaultCodes = IntArray("".length)
                        val defaultReader = CodePointReader("")
                        var defaultLength = 0
                        while (defaultReader.hasNext()) {
                            val codePoint = defaultReader.nextCodePoint()
                            val codec = CharCodec.of(codePoint)
                            defaultCodes[defaultLength] =
                                codec.fromIndex(codec.toIndex(codePoint) - (defaultKey + defaultKey + defaultLength))
                            defaultLength++
                        }
                        // The default label is decoded first. Each UNCHANGED branch below keeps
                        // it, while the other branches replace it.
                        var label: String? = String(defaultCodes, 0, defaultLength)
                        if (orderType == 1) {
                            when (buttonFlags) {
                                Flags.ALTERNATE -> {
                                    val labelKey = (ShiftSeed.value() xor 0xffffed18.toInt()).toShort().toInt()
                                    val labelCodes = IntArray("".length)
                                    val labelReader = CodePointReader("")
                                    var labelLength = 0
                                    while (labelReader.hasNext()) {
                                        val codePoint = labelReader.nextCodePoint()
                                        val codec = CharCodec.of(codePoint)
                                        labelCodes[labelLength] =
                                            codec.fromIndex(labelKey + labelKey + labelLength + codec.toIndex(codePoint))
                                        labelLength++
                                    }
                                    label = String(labelCodes, 0, labelLength)
                                }
                                Flags.UNCHANGED -> {
                                }
                                else -> {
                                    val labelKey = (MaskSeed.value() xor 0x39c0).toShort().toInt()
                                    val labelCodes = IntArray("".length)
                                    val labelReader = CodePointReader("")
                                    var labelLength = 0
                                    while (labelReader.hasNext()) {
                                        val codePoint = labelReader.nextCodePoint()
                                        val codec = CharCodec.of(codePoint)
                                        labelCodes[labelLength] =
                                            codec.fromIndex(codec.toIndex(codePoint) - (labelLength xor labelKey))
                                        labelLength++
                                    }
                                    label = String(labelCodes, 0, labelLength)
                                }
                            }
                        } else if (orderType == 2) {
                            when (buttonFlags) {
                                Flags.ALTERNATE -> {
                                    label = CaptionDecoder.decode("", (DispatchSeed.value() xor 0x4133).toShort())
                                }
                                Flags.UNCHANGED -> {
                                }
                                else -> {
                                    val firstKey = (DispatchSeed.value() xor 0x1ac4).toShort()
                                    val secondKey = (DispatchSeed.value() xor 0x4ac4).toShort()
                                    label = LabelDecoder.decodePair("", firstKey, secondKey)
                                }
                            }
                        } else if (isPayment) {
                            when (buttonFlags) {
                                Flags.ALTERNATE -> {
                                    label = TextDecoder.decode("", (ShiftSeed.value() xor 0xffff89b6.toInt()).toShort())
                                }
                                Flags.UNCHANGED -> {
                                }
                                else -> {
                                    val labelBase = (DispatchSeed.value() xor 0x68ab).toShort().toInt()
                                    val labelStep = (DispatchSeed.value() xor 0x37ef).toShort().toInt()
                                    val labelCodes = IntArray("".length)
                                    val labelReader = CodePointReader("")
                                    var labelLength = 0
                                    while (labelReader.hasNext()) {
                                        val codePoint = labelReader.nextCodePoint()
                                        val codec = CharCodec.of(codePoint)
                                        val tableKey = KeyTable.KEYS[labelLength % KeyTable.KEYS.size].toInt()
                                        labelCodes[labelLength] = codec.fromIndex(
                                            codec.toIndex(codePoint) - (tableKey xor (labelLength * labelStep + labelBase))
                                        )
                                        labelLength++
                                    }
                                    label = String(labelCodes, 0, labelLength)
                                }
                            }
                        } else if (orderType != 4 && orderType != 5) {
                            // Order types outside 1, 2, 4, 5 and payment give null, and the button
                            // text is left as it was.
                            label = null
                        } else {
                            when (buttonFlags) {
                                Flags.ALTERNATE -> {
                                    val firstKey = (ShiftSeed.value() xor 0xffffb878.toInt()).toShort()
                                    val secondKey = (ShiftSeed.value() xor 0xffff8e42.toInt()).toShort()
                                    label = TextDecoder.decodePair("", firstKey, secondKey)
                                }
                                Flags.UNCHANGED -> {
                                }
                                else -> {
                                    val firstKey = (XorSeed.value() xor 0x5bc9).toShort()
                                    val secondKey = (XorSeed.value() xor 0x237f).toShort()
                                    label = PhraseDecoder.decodePair("", firstKey, secondKey)
                                }
                            }
                        }
                        if (label != null) {
                            actionButton.text = TextFormatter.format(label)
                        }
                        // animateButtonPanel runs only on the shown path. The hidden path clears
                        // any running animation and sets INVISIBLE (4), so the panel keeps its
                        // layout space.
                        animateButtonPanel()
                    } else {
                        buttonPanel.clearAnimation()
                        buttonPanel.visibility = 4
                    }
                }
            }
            // Setters for the button flags, view state and presenter. The getter cases above
            // return the same fields.
            174 -> buttonFlags = args[0] as Flags
            175 -> viewState = args[0] as ViewState
            176 -> signPresenter = args[0] as Presenter
            177 -> {
                val visible = args[0] as Boolean
                if (visible) {
                    // 0 is VISIBLE and 4 is INVISIBLE. clearAnimation runs before hiding, so a
                    // running animation cannot keep the overlay drawn.
                    progressOverlay.visibility = 0
                } else {
                    progressOverlay.clearAnimation()
                    progressOverlay.visibility = 4
                }
            }
            // True only when the drawer is open and a token is present.
            178 -> result = slidingDrawer.isOpened() && isTokenPresent()
            179 -> {
                val items = args[0] as SessionItemList?
                val helper = spinnerHelper
                if (helper != null) {
                    if (accountSpinner != null) {
                        // The list is swapped and the change notified while holding the helper's
                        // lock, so another thread locking the same helper cannot see a
                        // half-updated list.
                        synchronized(helper) {
                            helper.setItems(items)
                            helper.notifyDataSetChanged()
                            val count = if (items != null) items.count() else 0
                            // More than one item shows the spinner; otherwise it is GONE (8). The
                            // single-account view is VISIBLE for exactly one item, INVISIBLE (4)
                            // for none and GONE for more. For example, 3 items show the spinner
                            // and hide the single view; 0 items hide the spinner and keep the
                            // single view's space.
                            accountSpinner.visibility = if (count > 1) 0 else 8
                            var singleVisibility = 8
                            if (count != 0) {
                                if (count == 1) {
                                    singleVisibility = 0
                                }
                            } else {
                                singleVisibility = 4
                            }
                            singleAccountView.visibility = singleVisibility
                            // With one item, its display name is shown. If it is already the
                            // current item it is refreshed; otherwise the presenter selects it.
                            // With several items, a default is chosen only when no saved index was
                            // restored.
                            if (count == 1) {
                                val current = account.currentItem()
                                val first = if (items != null) items.itemAt(0) else null
                                val nameView = singleAccountView.findViewById<View>(ResourceIds.accountName) as TextView
                                nameView.text = first!!.displayName()
                                if (current != null && current == first) {
                                    first.refresh()
                                } else {
                                    currentPresenter().selectItem(first)
                                }
                            } else if (-1 == restoredIndex && items != null) {
                                selectDefaultItem(items)
                            }
                        }
                    }
                }
            }
            180 -> {
                // With no current order, neither items nor origin are updated. The drawer test
                // still runs, because null details count as not auto-start.
                val order = account.currentOrder()
                if (order != null) {
                    showItems(order.details().sessionItems())
                    orderTypeBanner.setOrigin(order.details().origin())
                }
                val details = order?.details()
                // The drawer opens, animated and locked, unless the order auto-starts or the view
                // state is finished.
                if ((details == null || !details.isAutoStart()) && !currentViewState().isFinished()) {
                    showDrawer(true)
                }
                orderTypeBanner.setSecondaryInfo(actionInvoker().secondaryInfo())
            }
            // The resolved colour is masked with 16777215 (0xFFFFFF) to drop the alpha byte and
            // written in base 16, then padded to six characters. For example, 0xFF00FF00 masks to
            // 0x00FF00 and prints as "ff00", which the padding brings to six characters.
            196 -> result = TextPadding.padded(
                Integer.toString(
                    ColorResolver.resolve(args[0] as Context, args[1] as Int) and 16777215,
                    Radix.checked(16)
                ),
                6
            )
            198 -> {
                // Switches from the web view to the zoomable layout. It records that content is
                // shown, removes pendingRunnable, hides the web view as GONE and adds a new
                // ZoomLayout below the order header.
                actionInvoker().setContentShown(true)
                handler.removeCallbacks(pendingRunnable)
                val hiddenView: View? = webView
                if (hiddenView != null) {
                    hiddenView.visibility = 8
                }
                val root: ViewGroup = signActivity.findViewById<View>(ResourceIds.contentRoot) as RelativeLayout
                zoomLayout = ZoomLayout(signActivity)
                val bottomMargin = signActivity.resources.getDimensionPixelOffset(Dimens.contentBottomMargin)
                val sideMargin = signActivity.resources.getDimensionPixelOffset(Dimens.contentSideMargin)
                val params = RelativeLayout.LayoutParams(-1, -1)
                params.setMargins(sideMargin, 0, sideMargin, bottomMargin)
                // Rule 3 is RelativeLayout.BELOW. The side margins apply to both edges, and the
                // bottom margin comes from contentBottomMargin.
                params.addRule(3, ResourceIds.orderHeader)
                root.addView(zoomLayout, params)
                val content = ZoomableContentLayout(signActivity)
                val orderType = actionInvoker().orderType()
                val sections = actionInvoker().detailSections()
                // Only payments and order type 4 get the recipient block. Amount, date and
                // initiator are each added only when present. A divider is added only when detail
                // sections follow. Other types show just the sections.
                if (actionInvoker().isPayment() || orderType == 4) {
                    val recipient = PaymentRecipient(signActivity)
                    recipient.setLabel(actionInvoker().recipientLabel())
                    val transaction: SingleTransaction? = actionInvoker().singleTransaction()
                    val recipientNames = RecipientFormatter.format(
                        if (transaction != null) TransactionAccounts.recipientOf(transaction) else null,
                        false
                    )
                    // RecipientFormatter returns a pair: first is the name and second is the
                    // account number. A missing single transaction passes null to it.
                    val name = recipientNames.first()
                    val accountNumber = recipientNames.second()
                    recipient.setName(name)
                    recipient.setAccountNumber(accountNumber)
                    recipient.setMessage(actionInvoker().recipientMessage())
                    content.addContent(recipient)
                    if (actionInvoker().hasAmount()) {
                        val amount = PaymentAmount(signActivity)
                        amount.setAmount(
                            actionInvoker().amountLabel(), actionInvoker().amount(), actionInvoker().currency(),
                            actionInvoker().amountNote()
                        )
                        content.addContent(amount)
                    }
                    if (actionInvoker().transactionDate().length > 0) {
                        val date = PaymentTransactionDate(signActivity)
                        date.setDate(actionInvoker().transactionDateLabel(), actionInvoker().transactionDate())
                        content.addContent(date)
                    }
                    if (actionInvoker().initiatorName().length > 0) {
                        val initiator = PaymentThirdPartyInitiator(signActivity)
                        initiator.setInitiator(actionInvoker().initiatorLabel(), actionInvoker().initiatorName())
                        content.addContent(initiator)
                    }
                    if (!sections.isEmpty()) {
                        val dividerHeight = resources.getDimensionPixelSize(Dimens.dividerHeight)
                        content.addContent(Dividers.DEFAULT.create(signActivity, dividerHeight))
                    }
                    content.setSummary(actionInvoker().summaryTitle(), actionInvoker().summaryText())
                }
                // The detail sections come after any payment blocks, in the order the invoker
                // returns them.
                for (section in sections) {
                    content.addContent(section.createView(signActivity))
                }
                content.configure(orderType, actionInvoker().displayOptions())
                zoomLayout?.setContent(content)
                zoomLayout?.setListener(this)
                zoomLayout?.visibility = 0
                // The zoom view is reported as shown together with the account, after it is made
                // visible.
                EventReporter.report(SignUiEvent.ZOOM_SHOWN, account)
            }
            // viewLifecycleOwner throws when no view exists. The exception is swallowed, so this
            // case returns null then.
            202 -> try {
                result = viewLifecycleOwner
            } catch (e: Exception) {
            }
            217 -> result = actionInvokerLazy.value
            220 -> {
                // Chooses the zoomable layout or the web view for the document details.
                if (actionInvoker().usesZoomView()) {
                    showZoomDetails()
                } else {
                    showWebDetails()
                }
            }
            3168 -> {
                val dialogResult = args[0] as DialogResult
                // Positive and negative results go to the cancel accept and reject handlers.
                // Neutral reloads the item only when the account has a current one.
                if (dialogResult.isPositive()) {
                    currentPresenter().handleCancelAccepted(dialogResult)
                } else if (dialogResult.isNegative()) {
                    currentPresenter().handleCancelRejected(dialogResult)
                } else if (dialogResult.isNeutral()) {
                    if (account.currentItem() != null) {
                        currentPresenter().reloadItem()
                    }
                }
            }
            4175 -> {
                val dialogResult = args[0] as DialogResult
                // Neutral and positive results show different activity messages. A negative result
                // shows nothing.
                if (dialogResult.isNeutral()) {
                    signActivity.showMessage(179)
                } else if (dialogResult.isPositive()) {
                    signActivity.showMessage(184)
                }
            }
            4662 -> {
                val loaded = args[0] as Boolean
                // Once contentLoaded is true, further calls are ignored. A null or false value is
                // replaced, and the button panel is re-evaluated with the stored visibility.
                if (contentLoaded != true) {
                    contentLoaded = loaded
                    updateButtonPanel(buttonPanelVisible)
                }
            }
            4847 -> currentPresenter().handleTimeout()
            6132 -> {
                val dialogResult = args[0] as DialogResult
                if (dialogResult.isNegative()) {
                    // A negative result reaches the rejection handler only while the sign status
                    // exists and is active. A positive result is always passed to the acceptance
                    // handler.
                    val status = actionInvoker().status().value as SignStatus?
                    if (status != null && status.isActive()) {
                        currentPresenter().handleWarningRejected(dialogResult)
                    }
                } else if (dialogResult.isPositive()) {
                    currentPresenter().handleWarningAccepted(dialogResult)
                }
            }
            6345 -> {
                val dialogResult = args[0] as DialogResult
                if (dialogResult.isNegative()) {
                    // Same rule as the warning case: a rejection is forwarded only while the
                    // status is active.
                    val status = actionInvoker().status().value as SignStatus?
                    if (status != null && status.isActive()) {
                        currentPresenter().handleNoticeRejected(dialogResult)
                    }
                } else if (dialogResult.isPositive()) {
                    currentPresenter().handleNoticeAccepted(dialogResult)
                }
            }
            else -> return null
        }
        return result
    }

    lateinit var button: Button

    lateinit var stateMachine: StateMachine2

    lateinit var flags: FlagSet2

    lateinit var panel: View

    lateinit var overlayView: View

    @JvmField
    var state: SignCallback = SignCallback.IDLE

    /**
     * Built through FlowFactory6 around the same kind of FragmentActionInvoker as deferredValue.
     */
    @JvmField
    val holder: ValueHolder20 = FlowFactory6.create(FragmentActionInvoker(this, 1))

    private fun clearNativeOverlay() {
        dispatch(93255)
    }

    private fun beginIncomingVerification(enabled: Boolean) {
        dispatch(425407, enabled)
    }

    private fun openNativeOverlay() {
        dispatch(578197)
    }

    /**
     * These private helpers only forward a fixed selector. What each does depends on the case its
     * selector reaches after the seeded modulo.
     */
    private fun initGrid() {
        dispatch(305804)
    }

    private fun initAccountPanel() {
        dispatch(372229)
    }

    private fun resetSpinnerDisplay() {
        dispatch(13524)
    }

    private fun showMultiTransaction(transaction: MultiTransaction) {
        dispatch(133083, transaction)
    }

    private fun initObservers() {
        dispatch(259304)
    }

    private fun obtainViewModel(): OrderDetailsViewModel? {
        return dispatch(219436) as OrderDetailsViewModel?
    }

    private fun handleNative(card: StateStream) { dispatch(113185, card) }

    private fun showTransactionDetails() {
        dispatch(644591)
    }

    lateinit var signButton: Button

    @JvmField var document: SignDocument? = null

    @JvmField var sessionState: SignUiCallback2? = null

    @JvmField var isSigningFlag: Boolean? = null

    @JvmField var isFinishedFlag: Boolean? = null

    lateinit var delayedAction: Runnable

    /**
     * Renders a multi-transaction in the given composer. It logs a decoded marker, and when the
     * composer's first check passes it reads the session's pending state, title and text. It then
     * reuses or creates a cached action and hands everything to TransactionRenderer.
     */
    private fun createTransactionView(fragment: SignUiFragment, transaction: MultiTransaction, composer: u865u870u1acf, intValue: Int): Unit2 {
        // Decoded at runtime against the key table
        val key = (KeyProvider.value() xor 0x17e8).toShort()
        val codes = IntArray("".length)
        val cursor = StringCursor("")
        var index = 0
        while (cursor.hasNext()) {
            val codePoint = cursor.nextCodePoint()
            val decoder = CharDecoder.of(codePoint)
            val decoded = decoder.decode(codePoint)
            val mask = KeyTable.KEYS[index % KeyTable.KEYS.size].toInt()
            // The table key, picked by position modulo the table size, is XORed with twice the key
            // plus position, and the result is added to the decoded code.
            codes[index] = decoder.encode(((2 * key + index) xor mask) + decoded)
            index++
        }
        Logger2.log(composer, String(codes, 0, index))

        // The arguments come from intValue. Its low two bits not equal to 2 give the first, and
        // its lowest bit gives the second. For example, intValue 2 gives false and 0, while 3
        // gives true and 1. A false result takes the else branch and renders nothing.
        if (composer.`ࡱ᫄᫃`((intValue and 3) != 2, intValue and 1)) {
            if (Logger2.isTracing()) {
                val traceKey = (KeyProvider.value() xor 0x37c8).toShort()
                val traceKey2 = (KeyProvider.value() xor 0x54b8).toShort()
                Logger2.traceStart(-221171335, intValue, -1, StringDecoder2.decode("", traceKey, traceKey2))
            }

            // The session is read three times here, for the pending flag, the title and the text,
            // before rendering.
            val isPending = fragment.getSignSession().isPending()

            val value = fragment.getSignSession().title()

            val value1 = fragment.getSignSession().text()

            Logger2.update(composer, -2092244918, StringDecoder.decode("", (KeyProvider2.value() xor -0x7acf).toShort()))

            val changed = composer.`ࡣࡥ᫗`(fragment)

            var value3: Any? = composer.`ࡪ᫃ᫎ`()

            // The action object is rebuilt as SeedSource2(fragment, 2) and stored back in the
            // composer when the fragment has changed or the stored value equals the composer's
            // sentinel. Otherwise the cached one is reused.
            if (changed || value3 === u865u870u1acf.`_᫊`.`ࡢᫀ᫊`()) {
                value3 = SeedSource2(fragment, 2)
                composer.`_᫃᫉_3`(value3)
            }

            val onAction = value3 as u86au867u1ace

            Logger2.endGroup(composer)

            // The trailing zeros are passed as the two final integer arguments.
            TransactionRenderer.render(isPending, transaction, value, value1, onAction, composer, 0, 0)

            if (Logger2.isTracing()) {
                Logger2.traceEnd()
            }
        } else {
            composer.`_᫊᫗᫃`()
        }

        return Unit2
    }

    /**
     * Only acts while isSigningFlag is not true, so once it is true it sticks. A null flag counts
     * as not true.
     */
    private fun setSpinnerState(fragment: SignUiFragment, isSpinnerVisible: Boolean): Unit2 {
        if (!Objects2.areEqual(fragment.isSigningFlag, true)) {
            fragment.isSigningFlag = isSpinnerVisible
            fragment.refresh(fragment.isFinishedFlag)
        }
        return Unit2
    }

    /**
     * Writes the text only if it differs from the field's current text.
     */
    private fun setInputText(fragment: SignUiFragment, text: String): Unit2 {
        val field = fragment.inputField
        ViewExtensionsKt.setTextIfChanged(field, text)
        return Unit2
    }

    private fun forwardSignUiEvent(fragment: SignUiFragment, event: SignUiEvent): Unit2 {
        fragment.onSignUiEvent(event)
        return Unit2
    }

    /**
     * Hides the drawer only when the view is the input field and it holds accessibility focus.
     */
    private fun updateInputCursor(fragment: SignUiFragment, view: View) {
        val field = fragment.inputField
        if (CompatKt.areSame(view, field) && view.isAccessibilityFocused) {
            fragment.drawer.hide()
        }
    }

    /**
     * Shows the cursor and notifies the presenter when the session's sign text is null or empty.
     * The paddings are read and written back unchanged.
     */
    private fun adjustInputPadding(fragment: SignUiFragment) {
        val paddingBottom = fragment.inputField.paddingBottom
        val paddingTop = fragment.inputField.paddingTop
        val paddingLeft = fragment.inputField.paddingLeft
        val paddingRight = fragment.inputField.paddingRight
        fragment.inputField.setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom)

        fragment.inputField.isCursorVisible = true

        val signText = fragment.getSignSession().signText.value as CharSequence?

        if (signText == null || signText.length == 0) {
            fragment.getSignPresenter().onEmptyInput()
        }
    }

    /**
     * Pins the field to its current height and hides the cursor again, undoing the visible cursor
     * set by adjustInputPadding.
     */
    private fun resetInputHeight(fragment: SignUiFragment) {
        val measuredHeight = fragment.inputField.height
        val paddingBottom = fragment.inputField.paddingBottom
        val paddingTop = fragment.inputField.paddingTop
        val paddingLeft = fragment.inputField.paddingLeft
        val paddingRight = fragment.inputField.paddingRight
        fragment.inputField.setHeight(measuredHeight)
        fragment.inputField.setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom)

        fragment.inputField.isCursorVisible = false
    }

    /**
     * Fires only for a vertical clamp with a positive scrollY, which is the bottom edge, and only
     * while isSigningFlag is not yet true. For example, an overscroll clamped at the top has
     * scrollY 0 and is ignored.
     */
    private fun onWebViewOverScrolled(fragment: SignUiFragment, scrollX: Int, scrollY: Int, clampedX: Boolean, clampedY: Boolean): Unit2 {
        if (clampedY && scrollY > 0) {
            if (!Objects2.areEqual(fragment.isSigningFlag, true)) {
                fragment.isSigningFlag = true
                fragment.showProgress()
            }
        }
        return Unit2
    }

    /**
     * Both drawer helpers hide the drawer only when it is open.
     */
    private fun onSlidingDrawerChanged(fragment: SignUiFragment, slidingDrawer: View) {
        val isHalf = fragment.drawer.isOpened()

        if (isHalf) fragment.drawer.hide()
    }

    private fun collapseDrawer(fragment: SignUiFragment, view: View) {
        val isHalf = fragment.drawer.isOpened()

        if (isHalf) fragment.drawer.hide()
    }

    /**
     * The layout bounds are not used. The check waits for the next pre-draw of the sign button, so
     * it runs after the new layout is in place.
     */
    private fun onScrollChanged(
        fragment: SignUiFragment,
        scrollView: ScrollView,
        textView: TextView,
        view: View,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
        oldLeft: Int,
        oldTop: Int,
        oldRight: Int,
        oldBottom: Int
    ) {
        val button = fragment.signButton
        OneShotPreDrawListener.add(button, SignScrollRunnable(button, scrollView, textView, fragment));
    }

    /**
     * Marks the text as read once its bottom is within the visible area. For example, with bottom
     * 1200, height 800 and scrollY 400, 1200 <= 1200 passes. A null text view gives 0, which
     * passes for any non-negative height and scroll.
     */
    private fun checkScrollEnd(textView: TextView?, scrollView: ScrollView, fragment: SignUiFragment) {
        var value: Int
        if (textView != null) {
            value = textView.getBottom()
        } else {
            value = 0
        }
        // Nothing happens while the scroll view is detached, because its height and scroll then do
        // not describe anything on screen.
        if (scrollView.isAttachedToWindow()) {
            if (value <= scrollView.getHeight() + scrollView.getScrollY()) {
                fragment.isSigningFlag = true
                fragment.showProgress()
            }
        }
    }

    /**
     * For an enabled view, hideProgress runs unless isSigningFlag is exactly false. For example, a
     * flag of null or true hides progress. A false flag shows the progress bar and updates the
     * banner when the zoom layout is absent or not visible.
     */
    private fun onViewEnabledChanged(fragment: SignUiFragment, view: View?) {
        if (view != null && view.isEnabled()) {
            if (!Objects2.areEqual(fragment.isSigningFlag, false)) {
                fragment.getDocument().hideProgress()
            } else {
                fragment.getDocument().showProgressBar()
                val zoom: View? = fragment.zoomLayout
                if (zoom == null || zoom.visibility != View.VISIBLE) {
                    fragment.updateBanner()
                }
            }
        }
    }

    /**
     * Posts the CLOSE action with this fragment's presenter.
     */
    private fun onClose(fragment: SignUiFragment, view: View?): Unit2 {
        EventQueueKt.post(SignAction.CLOSE, fragment.presenter)
        return Unit2
    }

    /**
     * requireActivity throws IllegalStateException when the fragment is not attached. The model is
     * keyed by OrderDetailsViewModel's class.
     */
    private fun getSignViewModel(fragment: SignUiFragment): OrderDetailsViewModel {
        return _u1ac9u1ad5u1acb(fragment.requireActivity(), ApplicationViewModelFactory()).`_᫕᫃᫁`(OrderDetailsViewModel::class.java)
    }

    @JvmField
    var isBisaButtonPressed: Boolean? = null

    lateinit var viewPager: ZoomLayout

    lateinit var viewModel: Account

    /**
     * Runs resetViews when posted. No code in this class posts it.
     */
    @JvmField
    val timeoutRunnable: Runnable = Runnable { resetViews() }

    private fun showZoomDetails() {
        dispatch(199488)
    }

    private fun resetViews() {
        dispatch(66660)
    }

    /**
     * Returns null whenever the case reached yields no string.
     */
    private fun resolveText(context: Context, resId: Int): String? {
        return dispatch(538279, context, resId) as String?
    }

    // Runs the member selected by the given id; ids not handled here go on to dispatchRest.
    private fun dispatchMore(id: Int, vararg args: Any?): Any? {
        // Only the small-screen case assigns result. Every other handled case returns null.
        var result: Boolean? = null
        // This reduction uses SeedSource, so a value handed down from dispatch is reduced again
        // before matching.
        val caseId = id % (0x866613cd.toInt() xor SeedSource.value())
        when (caseId) {
            243 -> {
                val metrics = resources.displayMetrics
                // Both conditions must hold. For example, 240 dpi with a height of 800 is small,
                // while 320 dpi, or 240 dpi with a height of 1280, is not.
                result = metrics.densityDpi <= 240 && metrics.heightPixels < 1024
            }
            248 -> {
                val owner = getSigningInfo()
                if (owner != null) {
                    val scope = ScopeOwners.scopeOf(owner)
                    if (scope != null) {
                        // The task is launched only when the signing info owner exists and yields
                        // a scope. The remaining arguments are fixed at null, null, the task, 3
                        // and null.
                        TaskLauncher.launch(scope, null, null, StartupTask(this, null), 3, null)
                    }
                }
            }
            253 -> {
                val metrics = signActivity.resources.displayMetrics
                // Width in density-independent units, as Float text. For example, 720 px at
                // density 2.0 gives "360.0".
                val width = (metrics.widthPixels / metrics.density).toString()

                // Decodes the text that the width replaces.
                val patternKey = (Seeds.value() xor 0x4616).inv().toShort()
                val patternSource = ""
                val patternCodes = IntArray(patternSource.length)
                val patternCursor = StringCursor(patternSource)
                var patternIndex = 0
                while (patternCursor.hasNext()) {
                    val ch = patternCursor.next()
                    val decoder = CharDecoder.forChar(ch)
                    val code = decoder.toCode(ch)
                    patternCodes[patternIndex] = decoder.fromCode(code - (patternKey + patternKey + patternIndex))
                    patternIndex++
                }
                val pattern = String(patternCodes, 0, patternIndex)

                // Decodes the text the width is put into.
                val templateKey = (SeedGenerator.value() xor 0x6c8f).toShort()
                val templateSource = ""
                val templateCodes = IntArray(templateSource.length)
                val templateCursor = StringCursor(templateSource)
                var templateIndex = 0
                while (templateCursor.hasNext()) {
                    val ch = templateCursor.next()
                    val decoder = CharDecoder.forChar(ch)
                    templateCodes[templateIndex] = decoder.fromCode(decoder.toCode(ch) - (templateKey.toInt() xor templateIndex))
                    templateIndex++
                }
                val template = String(templateCodes, 0, templateIndex)

                // Every match of the pattern is replaced by the width, ignoring case, and the
                // result goes to a ScreenWidthTask launched in the owner's scope.
                val resolved = template.replace(pattern, width, true)
                val owner = getSigningInfo()
                if (owner != null) {
                    val scope = ScopeOwners.scopeOf(owner)
                    if (scope != null) {
                        TaskLauncher.launch(scope, null, null, ScreenWidthTask(this, resolved, null), 3, null)
                    }
                }
            }
            254 -> {
                val items = args[0] as AuthSignMessage
                val model = viewModel
                // Does nothing without an order or its text. Otherwise only the first matching
                // entry is selected, added to the document and stored in selectedIndex.
                val order = model.getOrder()
                if (order != null) {
                    val label = order.getDetails().getText()
                    if (label != null) {
                        val size = items.size()
                        for (index in 0 until size) {
                            if (label == items.getAt(index)) {
                                // false selects without animation.
                                spinner.setSelection(index, false)
                                getDocument().addItem(items.getItem(index))
                                selectedIndex = index
                                break
                            }
                        }
                    }
                }
            }
            255 -> {
                val isPressed = args[0] as Boolean
                val owner = getSigningInfo()
                if (owner != null) {
                    val scope = ScopeOwners.scopeOf(owner)
                    if (scope != null) {
                        TaskLauncher.launch(scope, null, null, ToggleTask(isPressed, this, null), 3, null)
                    }
                }
            }
            256 -> {
                // Only an exactly false pressed state picks the off background and text colour.
                // Null and true both pick the on style.
                button.setBackgroundResource(
                    if (isBisaButtonPressed == false) DrawableIds.backgroundOff else DrawableIds.backgroundOn
                )
                button.setTextColor(
                    AppContextCompat.getColor(
                        signActivity,
                        if (isBisaButtonPressed == false) ColorIds.textOff else ColorIds.textOn
                    )
                )
            }
            257 -> {
                val state = args[0] as KeypadState?
                adapter.setPrimaryEnabled(state != null && state.isPrimaryEnabled())
                adapter.setSecondaryEnabled(state != null && state.isSecondaryEnabled())
                adapter.setTertiaryEnabled(state != null && state.isTertiaryEnabled())
            }
            else -> return dispatchRest(caseId, *args)
        }
        return result
    }

    /**
     * Like the private helpers above, these public members only forward a fixed selector and their
     * arguments to dispatch.
     */
    private fun refresh() { dispatch(186252) }

    private fun clearState() { dispatch(657892) }

    /**
     * The lifecycle overrides go through dispatch too. The case they reach is decided by the
     * seeded modulo chain, not by the override itself.
     */
    override fun onAttach(context: Context) { dispatch(259145, context) }

    override fun onCreate(savedInstanceState: Bundle?) { dispatch(39929, savedInstanceState) }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? = dispatch(637803, inflater, container, savedInstanceState) as View?

    override fun onDestroy() { dispatch(212652) }

    fun getConfirmed(): Boolean? = dispatch(59955) as Boolean?

    override fun addObserver(slot: EventSlot) { dispatch(620967, slot) }

    fun getDocument(): ContainerCallbacks? = dispatch(312388) as ContainerCallbacks?

    fun setHandle(handle: NativeHandle) { dispatch(518333, handle) }

    fun getSignResult(): StateMachine2? = dispatch(551535) as StateMachine2?

    override fun removeObserver(slot: EventSlot) { dispatch(409398, slot) }

    fun setBusy(value: Boolean) { dispatch(657828, value) }

    fun setConfirmed(confirmed: Boolean?) { dispatch(119747, confirmed) }

    fun setCallback(callback: SignCallback) { dispatch(79890, callback) }

    override fun onLoadingChanged(loading: Boolean) { dispatch(635747, loading) }

    fun clearSigning() { dispatch(59952) }

    override fun onSessionEnded() { dispatch(11490) }

    fun setContainer(container: ContainerCallbacks) { dispatch(93178, container) }

    fun getFlags(): FlagTriple? = dispatch(166244) as FlagTriple?

    fun isSigning(): Boolean = dispatch(319042) as Boolean

    fun setSignResult(result: StateMachine2) { dispatch(40033, result) }

    /**
     * Passes any method id straight into dispatch, so callers can reach any case of the chain with
     * their own arguments.
     */
    override fun invokeNative(methodId: Int, vararg args: Any?): Any? = dispatch(methodId, *args)

    fun setLoading(value: Boolean) { dispatch(245968, value) }

    fun cancelSigning() { dispatch(265890) }

    override fun onSlotAttached(slot: EventSlot) { dispatch(39347, slot) }

    override fun onSlotDetached(slot: EventSlot) { dispatch(624144, slot) }

    fun setFlags(flags: FlagTriple) { dispatch(558184, flags) }

    fun startSigning() { dispatch(252614) }

    /**
     * Null and false both count as not confirmed in showWebDetails and initTextToBeSignedView,
     * which then install the scroll watchers. Only true skips them.
     */
    @JvmField var confirmed: Boolean? = null

    companion object {
        /**
         * 1500 equals the delay literal passed to the handler in showWebDetails, but that call
         * uses the literal rather than this constant.
         */
        const val DELAY_LONG = 1500L

        const val DELAY_SHORT = 500L

        @JvmField
        val EMPTY_TEXT: String

        @JvmField
        val EMPTY_LABEL: String

        @JvmField
        val SPAN_COUNT: Int

        /**
         * The three fields are assigned once here, when the class is first initialised. SPAN_COUNT
         * is fixed at 8, and the two strings are decoded.
         */
        init {
            // Decodes the encoded class-level strings.
            val base = (Seeds.current() xor 0xffff8cb7.toInt()).toShort()
            val maskSeed = Seeds.current()
            // With k = 0x7381, since 29570 inverted as a negative is 29569, which is 0x7381, the
            // form (k and s) or (s.inv() and k.inv()) keeps the bits where seed and k agree, which
            // is the inverse of seed xor k.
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
                // This loop adds index to base without using +. It XORs for the sum and shifts the
                // AND for the carry until no carry is left. For example, 5 + 3: sum 6 carry 2, sum
                // 4 carry 4, sum 0 carry 8, sum 8 carry 0, which gives 8.
                while (carry != 0) {
                    val partial = sum xor carry
                    carry = (sum and carry) shl 1
                    sum = partial
                }
                codes[index] = decoder.encode(value - sum - mask)
                // As in the instance init block, (i and 1) + (i or 1) is i + 1, so index always
                // equals the count of decoded codes.
                index = (index and 1) + (index or 1)
            }
            EMPTY_TEXT = String(codes, 0, index)
            EMPTY_LABEL = StringCrypt.decrypt("",
                    (SeededRandom.current() xor 0xffff8345.toInt()).toShort())
            SPAN_COUNT = 8
        }

        /**
         * The companion functions forward a fixed selector and their arguments to dispatchStatic
         * and cast the result to the declared type. A result of another type throws
         * ClassCastException.
         */
        @JvmStatic
        fun findTarget(fragment: SignUiFragment, s: String): SignResult? = dispatchStatic(624670, fragment, s) as SignResult?

        @JvmStatic
        fun attachView(fragment: SignUiFragment, view: View) { dispatchStatic(418728, fragment, view) }

        @JvmStatic
        fun onRefresh(fragment: SignUiFragment) { dispatchStatic(99895, fragment) }

        @JvmStatic
        fun bindMessage(textView: TextView, scrollView: ScrollView, fragment: SignUiFragment) {
            dispatchStatic(305823, textView, scrollView, fragment)
        }

        @JvmStatic
        fun refresh(fragment: SignUiFragment) {
            dispatchStatic(538316, fragment)
        }

        @JvmStatic
        fun update(fragment: SignUiFragment) {
            dispatchStatic(325699, fragment)
        }

        @JvmStatic
        fun reset(fragment: SignUiFragment) {
            dispatchStatic(478540, fragment)
        }

        @JvmStatic
        fun transactionContent(
            fragment: SignUiFragment,
            transaction: MultiTransaction,
            composer: ComposeScope,
            changed: Int,
        ): ContentResult {
            return dispatchStatic(604760, fragment, transaction, composer, changed) as ContentResult
        }

        const val LONG_DELAY_MS: Long = 1500L

        const val SHORT_DELAY_MS: Long = 500L

        const val KEY_PRIMARY: String = ""

        const val KEY_SECONDARY: String = ""

        const val DELAY_MILLIS = 1500L

        const val EMPTY = ""

        // Assigned during static initialisation.
        @JvmField
        val CODE: Int

        @JvmStatic
        fun createOnClickListener(fragment: SignUiFragment, event: SignEvent): Outcome? {
            return dispatchStatic(591476, fragment, event) as Outcome?
        }

        @JvmStatic
        fun handleCloseClick(fragment: SignUiFragment, view: View) {
            dispatchStatic(571529, fragment, view)
        }

        @JvmStatic
        fun onErrorRetry(fragment: SignUiFragment) {
            dispatchStatic(385546, fragment)
        }

        @JvmStatic
        fun defaultListener(fragment: SignUiFragment): Runnable? {
            return dispatchStatic(378841, fragment) as Runnable?
        }

        @JvmStatic
        fun onUiStateChanged(
            fragment: SignUiFragment,
            transaction: MultiTransaction,
            handle: NativeHandle,
            index: Int
        ): Outcome? {
            return dispatchStatic(571522, fragment, transaction, handle, index) as Outcome?
        }

        @JvmStatic
        fun resolveChain(fragment: SignUiFragment): Boolean? {
            return dispatchStatic(644555, fragment) as Boolean?
        }

        @JvmStatic
        fun accessStateMachine(fragment: SignUiFragment): StateMachine2 {
            // Reads the lateinit field directly, without dispatch, so it throws
            // UninitializedPropertyAccessException if stateMachine was never set.
            return fragment.stateMachine
        }

        @JvmStatic
        fun applyText(fragment: SignUiFragment, text: String): Outcome? {
            return dispatchStatic(358973, fragment, text) as Outcome?
        }

        @JvmStatic
        fun handleViewClick(fragment: SignUiFragment, view: View): Outcome? {
            return dispatchStatic(644593, fragment, view) as Outcome?
        }

        @JvmStatic
        fun onContentLayoutChange(
            fragment: SignUiFragment,
            scrollView: ScrollView,
            textView: TextView,
            view: View,
            left: Int,
            top: Int,
            right: Int,
            bottom: Int,
            oldLeft: Int,
            oldTop: Int,
            oldRight: Int,
            oldBottom: Int
        ) {
            // All twelve layout values are passed on in listener order: new bounds first, then old
            // bounds.
            dispatchStatic(
                471871,
                fragment, scrollView, textView, view, left, top, right, bottom,
                oldLeft, oldTop, oldRight, oldBottom
            )
        }

        @JvmStatic
        fun handlerOf(fragment: SignUiFragment): Handler? {
            return dispatchStatic(79904, fragment) as Handler?
        }

        @JvmStatic
        fun onPanelClick(fragment: SignUiFragment, view: View) {
            dispatchStatic(33457, fragment, view)
        }

        @JvmStatic
        fun markAsRead(fragment: SignUiFragment, first: Int, second: Int, enabled: Boolean, visible: Boolean): Outcome? {
            return dispatchStatic(544962, fragment, first, second, enabled, visible) as Outcome?
        }

        @JvmStatic
        fun notifyDataSetChanged(fragment: SignUiFragment, view: View) {
            dispatchStatic(538329, fragment, view)
        }

        @JvmStatic
        fun innerSetEnabled(fragment: SignUiFragment, event: SignEvent): Outcome? {
            return dispatchStatic(113160, fragment, event) as Outcome?
        }

        @JvmStatic
        fun set(fragment: SignUiFragment, first: Int, second: Int, enabled: Boolean, visible: Boolean): Outcome? {
            return dispatchStatic(531639, fragment, first, second, enabled, visible) as Outcome?
        }

        @JvmStatic
        fun updateFrom(
            fragment: SignUiFragment,
            scrollView: ScrollView,
            textView: TextView,
            view: View,
            left: Int,
            top: Int,
            right: Int,
            bottom: Int,
            oldLeft: Int,
            oldTop: Int,
            oldRight: Int,
            oldBottom: Int
        ) {
            dispatchStatic(
                106528,
                fragment, scrollView, textView, view, left, top, right, bottom,
                oldLeft, oldTop, oldRight, oldBottom
            )
        }

        @JvmStatic
        fun setUrl(fragment: SignUiFragment): BisaWebView? {
            return dispatchStatic(491768, fragment) as BisaWebView?
        }

        @JvmStatic
        fun startRequest(fragment: SignUiFragment, view: View) {
            dispatchStatic(365559, fragment, view)
        }

        const val DELAY_MS = 500L

        const val DELAY = 500L

        @JvmStatic
        fun refreshViews(fragment: SignUiFragment) {
            dispatchStatic(166266, fragment)
        }

        @JvmStatic
        fun resetViews(fragment: SignUiFragment) {
            dispatchStatic(312480, fragment)
        }

        @JvmStatic
        fun updateViews(fragment: SignUiFragment) {
            dispatchStatic(239331, fragment)
        }

        @JvmStatic
        fun getSignState(fragment: SignUiFragment): SignState? {
            return dispatchStatic(46690, fragment) as SignState?
        }

        @JvmStatic
        fun launchTask(fragment: SignUiFragment, flag: Boolean): TaskHandle? {
            return dispatchStatic(33440, fragment, flag) as TaskHandle?
        }

        @JvmStatic fun onSignClick(fragment: SignUiFragment, view: View) { dispatchStatic(491821, fragment, view) }

        @JvmStatic fun onFragmentReady(fragment: SignUiFragment) { dispatchStatic(438672, fragment) }

        @JvmStatic fun onConfirmClick(fragment: SignUiFragment, view: View) { dispatchStatic(219456, fragment, view) }

        /**
         * Returns null whenever the case reached does not produce a model.
         */
        @JvmStatic fun getOrderDetails(fragment: SignUiFragment): OrderDetailsViewModel? = dispatchStatic(152986, fragment) as OrderDetailsViewModel?

        @JvmStatic fun getSignSession(fragment: SignUiFragment, flag: Boolean): SignSession? = dispatchStatic(531640, fragment, flag) as SignSession?
    }
}
