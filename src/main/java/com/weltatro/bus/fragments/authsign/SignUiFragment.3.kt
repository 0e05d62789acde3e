package com.weltatro.bus.fragments.authsign

import android.os.Handler
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.webkit.WebSettings
import android.widget.EditText
import android.widget.RelativeLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.core.view.doOnDetach
import androidx.fragment.app.Fragment
import com.weltatro.bus.activities.authsign.SignActivity
import com.weltatro.bus.activities.widgets.BisaSlidingDrawer
import com.weltatro.bus.activities.widgets.BisaWebView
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
import app.ui.ViewIds
import app.ui.WebViewScrollListener
import app.ui.WordDecoder
import java.lang.reflect.InvocationTargetException

class SignUiFragment :
    Fragment(),
    SignUiView,
    SignUiListener {

    var webView: BisaWebView? = null
    lateinit var signActivity: SignActivity
    lateinit var controller: SignUiController
    lateinit var inputField: EditText
    lateinit var presenterHolder: PresenterHolder
    lateinit var slidingDrawer: BisaSlidingDrawer
    var confirmed: Boolean? = null
    var selectedIndex: Int = -1

    // Both are assigned in the constructor.
    val handler: Handler
    val runnable: Runnable

    private fun setupInputField() {
        inputField = signActivity.findViewById(ViewIds.inputField)

        inputField.apply {
            setOnClickListener(SignClickListener(this@SignUiFragment, 2))
            isCursorVisible = false
            isLongClickable = false
            requestFocus()
            textSize = DimensionUtils.getTextSize(signActivity, DimensionUtils.size)
            setHint(LocalizedTexts.get(KeyTable.decodeText("", (CedarSeed.value() xor 0xffff99d0.toInt()).toShort())))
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
                codes[count] = codec.fromCode((key xor (first + first + count * step)) + code)
                count++
            }
            String(codes, 0, count)
        }
        val lookup = activityClass.getMethod(methodName, parameterType)
        val service = try {
            lookup.isAccessible = true
            lookup.invoke(signActivity, serviceName)
        } catch (e: InvocationTargetException) {
            throw e.cause!!
        }
        val manager = service as InputMethodManager
        manager.hideSoftInputFromWindow(inputField.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
    }

    private fun setupSlidingDrawer() {
        slidingDrawer = signActivity.findViewById(ViewIds.slidingDrawer)
        slidingDrawer.setOnDrawerOpenListener(DrawerStateListener(this))
        slidingDrawer.setOnDrawerCloseListener(DrawerStateListener(this))
    }

    private fun setupWebView() {
        val container = signActivity.findViewById<RelativeLayout>(ViewIds.webViewContainer)
        webView = BisaWebView(signActivity).apply {
            isVerticalScrollBarEnabled = true
        }

        val bottomMargin = signActivity.resources
            .getDimensionPixelOffset(Dimens.webViewBottomMargin)
        val layoutParams = RelativeLayout.LayoutParams(-1, -1).apply {
            setMargins(0, 0, 0, bottomMargin)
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
            val getter = viewClass.getMethod(TokenDecoder.decode("", (DuneSeed.value() xor 0xffff80cf.toInt()).toShort()))
            val result = try {
                getter.isAccessible = true
                getter.invoke(view)
            } catch (e: InvocationTargetException) {
                throw e.cause!!
            }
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
            post.invoke(handler, runnable, 1500L)
        } catch (e: InvocationTargetException) {
            throw e.cause!!
        }

        val clientTarget = webView
        if (clientTarget != null) {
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

        if (confirmed != true) {
            webView?.setScrollCallback(WebViewScrollListener(this))
        }

        val partFirst = resolveText(signActivity, StringIds.pagePartFirst)
        val partSecond = resolveText(signActivity, StringIds.pagePartSecond)
        val partFourth = resolveText(signActivity, StringIds.pagePartFourth)
        val partThird = resolveText(signActivity, StringIds.pagePartThird)
        val partFifth = resolveText(signActivity, StringIds.pagePartFifth)
        val pageData = SignPageData(partFirst, partSecond, partThird, partFourth, partFifth)

        webView?.visibility = View.VISIBLE

        val pageView = webView
        if (pageView != null) {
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
            val load = viewClass.getMethod(loadName, firstType, secondType, thirdType, fourthType, fifthType)
            try {
                load.isAccessible = true
                load.invoke(pageView, null, page, loadArgThird, loadArgFourth, null)
            } catch (e: InvocationTargetException) {
                throw e.cause!!
            }
        }

        webView?.setOnClickListener(SignClickListener(this, 3))
    }

    private fun initTextToBeSignedView() {
        val textView = signActivity.findViewById<TextView>(ViewIds.textToBeSigned)
        val scrollView = signActivity.findViewById<ScrollView>(ViewIds.textToBeSignedScroll)

        textView?.text = presenter().getSigningInfo()
        textView.setOnClickListener(SignClickListener(this, 1))

        if (confirmed != true) {
            textView.addOnLayoutChangeListener(
                SignLayoutChangeListener(textView, scrollView, this)
            )
            val listener = SignScrollListener(textView, scrollView, this)
            scrollView.doOnDetach {
                val observer = scrollView.viewTreeObserver
                if (observer.isAlive) {
                    observer.removeOnScrollChangedListener(listener)
                }
            }
            scrollView.viewTreeObserver.addOnScrollChangedListener(listener)
        }
        scrollView?.visibility = View.VISIBLE
    }
}
