/*
 * A screen whose lifecycle callbacks and queries each pass an integer code to dispatch, which
 * reduces it modulo 0x866613cd xor SlotStore.mask() and runs the matching branch. On creation it
 * sets the layout, attaches the UI fragment, takes its title from a ViewModel and builds a Handler
 * on a looper obtained by reflection. On configuration changes it tears down and rebuilds the
 * fragment. Codes with no branch go to the superclass's dispatchCall, and the companion resolves
 * the ViewModel through its own dispatchStatic.
 */
package com.weltatro.bus.activities.idcard

import android.content.res.Configuration
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import com.weltatro.bus.application.BankIDActivity
import com.weltatro.bus.fragments.idcard.IdCardNoNfcUiFragment
import app.ui.ActivityDecorator
import app.ui.ActivityMessageHandler3
import app.ui.CharDecoder
import app.ui.Dispatcher25
import app.ui.LayoutIds9
import androidx.lifecycle.ViewModelProvider as ModelLookup
import app.ui.ResourceStrings3
import app.ui.SeedGenerator2
import app.ui.SeededRandom
import app.ui.SlotStore
import app.ui.StringCrypt
import app.ui.StringCursor
import java.lang.reflect.InvocationTargetException

class IdCardNoNfcActivity : BankIDActivity(), Dispatcher25 {
    /**
     * Built on first access through viewModelOf and then reused; dispatch case 115 returns this
     * cached value.
     */
    private val uiFragmentLazy = lazy { viewModelOf(this) }

    companion object {
        // Decodes the obfuscated literal with two keys taken from SeededRandom
        @JvmField
        val TAG: String = run {
            var key = (SeededRandom.next() xor 0xffffa54b.toInt()).toShort()
            var seed = SeededRandom.next()
            var offset = (seed xor 0xffffd1c3.toInt()).toShort()
            var codes = IntArray("".length)
            var cursor = StringCursor("")
            var length = 0
            while (cursor.hasNext()) {
                var codePoint = cursor.nextCodePoint()
                var decoder = CharDecoder.of(codePoint)
                var value = decoder.toValue(codePoint)
                // Each decoded value is the source value minus (key + index) minus offset, so the
                // shift grows with position.
                codes[length] = decoder.fromValue(value - (key + length) - offset)
                length++
            }
            String(codes, 0, length)
        }

        const val RETRY_LIMIT: Int = 8

        /**
         * If dispatchStatic falls to its else branch, the null result makes this non-null cast
         * throw.
         */
        fun viewModelOf(idCardNoNfcActivity: IdCardNoNfcActivity): ResourceStrings3 =
            dispatchStatic(113047, idCardNoNfcActivity) as ResourceStrings3

        fun activityViewModel(idCardNoNfcActivity: IdCardNoNfcActivity): ResourceStrings3 {
            return dispatchStatic(418626, idCardNoNfcActivity) as ResourceStrings3
        }

        fun dispatchStatic(i: Int, vararg objArr: Any): Any? {
            // Uses the same modulus as the instance dispatch, so which case runs depends on the
            // mask at call time.
            return when (i % (0x866613cd.toInt() xor SlotStore.mask())) {
                116 -> activityViewModel(objArr[0] as IdCardNoNfcActivity)
                117 -> {
                    var idCardNoNfcActivity = objArr[0] as IdCardNoNfcActivity
                    // ViewModelProvider scoped to the activity returns the same instance across
                    // configuration changes.
                    ModelLookup(idCardNoNfcActivity).get(ResourceStrings3::class.java)
                }
                else -> null
            }
        }
    }

    private fun resetState(): ResourceStrings3 {
        return dispatch(372123) as ResourceStrings3
    }

    private fun uiFragment(): IdCardNoNfcUiFragment? {
        return dispatch(152903) as IdCardNoNfcUiFragment?
    }

    override fun dispatch(i: Int, vararg objArr: Any?): Any? {
        // dispatchCall and every wrapper below route through this key, so the branch reached
        // depends on SlotStore.mask().
        var key = i % (0x866613cd.toInt() xor SlotStore.mask())
        when (key) {
            39 -> return null
            58 -> return true
            114 -> {
                // Decodes the fragment tag
                var tagKey = (SeededRandom.next() xor 0xffffa563.toInt()).toShort()
                var tagCodes = IntArray("".length)
                var tagCursor = StringCursor("")
                var tagLength = 0
                while (tagCursor.hasNext()) {
                    var codePoint = tagCursor.nextCodePoint()
                    var decoder = CharDecoder.of(codePoint)
                    var value = decoder.toValue(codePoint)
                    // Unlike the TAG decoding, this adds the key and index to each value instead
                    // of subtracting them.
                    tagCodes[tagLength] = decoder.fromValue(tagKey + tagLength + value)
                    tagLength++
                }
                // The safe cast yields null when no fragment has this tag or it has another type,
                // which callers handle with ?.
                return (fragmentHost().findFragmentByTag(String(tagCodes, 0, tagLength)) as? IdCardNoNfcUiFragment)
            }
            115 -> return uiFragmentLazy.value
            118 -> {
                // super.onCreate must run before setContentView and before fragment lookup, which
                // needs the fragment host to exist.
                super.onCreate(objArr[0] as Bundle?)
                setContentView(LayoutIds9.idCardNoNfc)
                uiFragment()?.attachActivity(this)
                setTitle(resetState().title)
                var cls = java.lang.Class.forName(StringCrypt.decodeLegacy("", (SeedGenerator2.generate() xor 0x24c3).toShort()))
                // Decodes the name of the static method that yields the looper
                var nameKey = (SeededRandom.next() xor 0xffffae04.toInt()).toShort()
                var nameStep = (SeededRandom.next() xor 0xffffdccc.toInt()).toShort()
                var nameCodes = IntArray("".length)
                var nameCursor = StringCursor("")
                var nameLength = 0
                while (nameCursor.hasNext()) {
                    var codePoint = nameCursor.nextCodePoint()
                    var decoder = CharDecoder.of(codePoint)
                    var value = decoder.toValue(codePoint)
                    // The shift per character is the key xor (index * step).
                    nameCodes[nameLength] = decoder.fromValue(value - (nameKey.toInt() xor (nameLength * nameStep)))
                    nameLength++
                }
                // No parameter types are given and the receiver is null, so the target is a static
                // no-argument method.
                var declaredMethod = cls.getDeclaredMethod(String(nameCodes, 0, nameLength), *arrayOf<Class<*>>())
                var looper: Any?
                try {
                    declaredMethod.isAccessible = true
                    looper = declaredMethod.invoke(null, *arrayOf<Any>())
                } catch (e: InvocationTargetException) {
                    // Rethrows the method's own exception instead of the reflection wrapper.
                    throw e.cause!!
                }
                // The result must be a Looper or this cast throws; messages on the handler go to
                // ActivityMessageHandler3.
                var xor = (looper as Looper).let { Handler(it, ActivityMessageHandler3(this)) }
                setHandler(xor)
                ActivityDecorator.decorate(this)
            }
            1529 -> {
                var configuration = objArr[0] as Configuration
                applyConfig(configuration)
                uiFragment()?.let {
                    var fragmentHostCreate = fragmentHost()
                    var beginTransaction = fragmentHostCreate.beginTransaction()
                    // executePendingTransactions makes the removal happen now, so the old fragment
                    // is gone before the layout is set again.
                    beginTransaction.remove(it).commit()
                    fragmentHostCreate.executePendingTransactions()
                }
                super.onConfigurationChanged(configuration)
                setContentView(LayoutIds9.idCardNoNfc)
                ActivityDecorator.decorate(this)
                // Runs after setContentView so the lookup sees the fragment from the new layout.
                uiFragment()?.attachActivity(this)
            }
            3014 -> onFinish()
            3485 -> navigate(navigationMode())
            else -> return super.dispatchCall(key, *objArr)
        }
        // Branches without their own return, including onCreate and configuration handling, yield
        // null.
        return null
    }

    override fun onConfigurationChanged(configuration: Configuration) {
        dispatch(194176, configuration)
    }

    override fun onCreate(bundle: Bundle?) {
        dispatch(119692, bundle)
    }

    override fun run() {
        dispatch(388308)
    }

    override fun onFinish() {
        dispatch(375493)
    }

    fun onStateChanged() {
        dispatch(338832)
    }

    override fun dispatchCall(i: Int, vararg objArr: Any?): Any? {
        return dispatch(i, *objArr)
    }

    fun isReady(): Boolean {
        // The cast throws if the reached branch returns null rather than a Boolean.
        return dispatch(385352) as Boolean
    }
}
