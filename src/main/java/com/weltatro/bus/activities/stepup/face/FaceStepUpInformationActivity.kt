/*
 * Shows a face step-up information screen. It hosts a UI fragment found by tag, makes itself that
 * fragment's presenter, and mirrors the label LiveData of a shared StatusViewModel into the window
 * title. On creation it reads a flow type and an on-premise flag from the launching intent. It
 * maps that pair to one of six ActivityRoute values, publishes the route and stores the flow in
 * the view model. The home button, the action click and onStop all go through onFinish, which
 * finishes with onResultIntent(); configuration changes rebuild the layout and reattach the
 * presenter.
 */
package com.weltatro.bus.activities.stepup.face

import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import android.view.MenuItem
import com.weltatro.bus.application.BankIDActivity
import com.weltatro.bus.fragments.stepup.face.FaceStepUpInformationUiFragment
import app.ui.ActivityDecorator
import app.ui.ActivityRoute
import app.ui.CharDecoder
import app.ui.Dispatchable6
import app.ui.publish
import app.ui.FaceStepUpOrigin as FlowType
import app.ui.IntentExtras3
import app.ui.KeyTable
import app.ui.LayoutIds9
import app.ui.Marker4
import app.ui.RandomSource2
import app.ui.SeedGenerator
import app.ui.SeedGenerator2
import app.ui.SeedSource
import app.ui.SeededRandom
import app.ui.StatusViewModel
import app.ui.StringCipher
import app.ui.StringCrypt
import app.ui.StringCursor
import androidx.lifecycle.ViewModelProvider
import java.io.NotSerializableException
import java.io.Serializable

@Marker4
class FaceStepUpInformationActivity : BankIDActivity(), Dispatchable6 {

    /**
     * JvmField exposes these keys to Java callers as plain static fields, not getters.
     */
    companion object {
        @JvmField
        val STEP_UP_TYPE_KEY: String

        @JvmField
        val STEP_UP_FLAG_KEY: String

        @JvmField
        val INFO_FRAGMENT_TAG: String

        // The key strings are stored encoded and decoded when the class loads.
        init {
            val firstSeed = SeedSource.value()
            // The two halves of this expression combine to seed XOR the constant, truncated to a
            // 16-bit signed value.
            val firstKey = ((firstSeed or 0xffffc545.toInt()) and (firstSeed.inv() or (-15035).inv())).toShort().toInt()
            val firstCodes = IntArray("".length)
            val firstCursor = StringCursor("")
            var firstIndex = 0
            while (firstCursor.hasNext()) {
                val codePoint = firstCursor.next()
                val decoder = CharDecoder.of(codePoint)
                // The subtracted term equals firstKey XOR firstIndex, so the shift changes with
                // each character position.
                firstCodes[firstIndex] = decoder.fromOffset(
                    decoder.toOffset(codePoint) - ((firstKey or firstIndex) and (firstKey.inv() or firstIndex.inv()))
                )
                firstIndex++
            }
            STEP_UP_TYPE_KEY = String(firstCodes, 0, firstIndex)

            val secondSeed = SeedGenerator.value()
            STEP_UP_FLAG_KEY = StringCrypt.decode(
                "",
                ((9735.inv() and secondSeed) or (secondSeed.inv() and 0x2607)).toShort()
            )

            val thirdSeed = SeedGenerator2.value()
            val thirdBase = (((-24040).inv() and thirdSeed) or (thirdSeed.inv() and 0x5de7.inv())).toShort().toInt()
            val fourthSeed = SeedGenerator2.value()
            val thirdMask = ((fourthSeed or 0xffffacbb.toInt()) and (fourthSeed.inv() or (-21317).inv())).toShort().toInt()
            val thirdCodes = IntArray("".length)
            val thirdCursor = StringCursor("")
            var thirdIndex = 0
            while (thirdCursor.hasNext()) {
                val codePoint = thirdCursor.next()
                val decoder = CharDecoder.of(codePoint)
                val offset = decoder.toOffset(codePoint)
                val shifted = thirdBase + thirdIndex
                val sum = (shifted and offset) + (shifted or offset)
                thirdCodes[thirdIndex] = decoder.fromOffset((sum and thirdMask) + (sum or thirdMask))
                thirdIndex++
            }
            INFO_FRAGMENT_TAG = String(thirdCodes, 0, thirdIndex)
        }

        @JvmStatic
        fun statusOf(activity: FaceStepUpInformationActivity): StatusViewModel =
            ViewModelProvider(activity).get(StatusViewModel::class.java)

        @JvmStatic
        fun setTitleOf(activity: FaceStepUpInformationActivity, title: String) {
            activity.setTitle(title)
        }
    }

    /**
     * Returns null if no fragment has the tag or if it has a different type, so callers use safe
     * calls.
     */
    private fun fragment(): FaceStepUpInformationUiFragment? =
        fragmentHost().findFragmentByTag(decodeTag()) as? FaceStepUpInformationUiFragment

    /**
     * Rebuilds the tag on every call. The shift is the table entry XOR (2·key + index), and the
     * modulo lets the table repeat for any length.
     */
    private fun decodeTag(): String {
        val seed = SeededRandom.value()
        val key = (((-3071).inv() and seed) or (seed.inv() and 0xbfe.inv())).toShort().toInt()
        val codes = IntArray("".length)
        val cursor = StringCursor("")
        var index = 0
        while (cursor.hasNext()) {
            val codePoint = cursor.next()
            val decoder = CharDecoder.of(codePoint)
            val offset = decoder.toOffset(codePoint)
            val tableEntry = KeyTable.values[index % KeyTable.values.size].toInt()
            val doubledKey = key + key
            val shift = (doubledKey and index) + (doubledKey or index)
            val mixed = (tableEntry or shift) and (tableEntry.inv() or shift.inv())
            codes[index] = decoder.fromOffset(mixed + offset)
            index++
        }
        return String(codes, 0, index)
    }

    /**
     * Lazy, so the provider is only queried after the activity exists. ViewModelProvider scoping
     * keeps the same instance across configuration changes.
     */
    private val viewModel: StatusViewModel by lazy { statusOf(this) }

    private fun statusViewModel(): StatusViewModel = viewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(LayoutIds9.MAIN_LAYOUT)

        // The lookup runs after setContentView; if no tagged fragment exists, no presenter is set.
        val fragment = fragment()
        fragment?.presenter = this

        // The observer is tied to this activity's lifecycle, and each emitted label becomes the
        // title.
        statusViewModel().label.observe(this) { title -> setTitleOf(this, title) }

        ActivityDecorator.apply(this)

        ActivityDecorator.onActivityCreate(this)

        val intent = intent
        val keySeed = (RandomSource2.value() xor 0x4b62).toShort().toInt()
        val keyStep = (RandomSource2.value() xor 0x2324).toShort().toInt()
        val keyCodes = IntArray("".length)
        val keyCursor = StringCursor("")
        var keyIndex = 0
        while (keyCursor.hasNext()) {
            val codePoint = keyCursor.next()
            val decoder = CharDecoder.of(codePoint)
            val offset = decoder.toOffset(codePoint)
            val tableEntry = KeyTable.values[keyIndex % KeyTable.values.size].toInt()
            val step = keyIndex * keyStep
            // The subtracted amount is the table entry XOR (index·keyStep + keySeed); at index 0
            // it reduces to the first entry XOR keySeed.
            keyCodes[keyIndex] = decoder.fromOffset(offset - (tableEntry xor ((step and keySeed) + (step or keySeed))))
            keyIndex++
        }
        val key = String(keyCodes, 0, keyIndex)

        // Only the pre-API-33 branch uses the derived key. There, the safe cast turns a value of
        // another type into null.
        val typeValue: Serializable? = try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                IntentExtras3.readSerializable(intent)
            } else {
                @Suppress("DEPRECATION")
                intent.getSerializableExtra(key) as? FlowType
            }
        } catch (e: NotSerializableException) {
            // A failed read is treated like a missing extra, so no route is published.
            null
        }

        val flowType = typeValue as FlowType?
        val flagSeed = SeedGenerator2.value()
        // Defaults to false when the extra is absent, which selects the standard routes.
        val isOnPremise = intent.getBooleanExtra(
            StringCipher.decode("", (((-6623).inv() and flagSeed) or (flagSeed.inv() and 0x19de.inv())).toShort()), false
        )

        if (flowType != null) {
            // Each of the three flow types has an on-premise and a standard route; for example,
            // SIGN with the flag true gives SIGN_ON_PREMISE.
            var route = when (flowType) {
                FlowType.FACE -> if (isOnPremise) ActivityRoute.FACE_ON_PREMISE else ActivityRoute.FACE_STANDARD
                FlowType.PHONE -> if (isOnPremise) ActivityRoute.PHONE_ON_PREMISE else ActivityRoute.PHONE_STANDARD
                FlowType.SIGN -> if (isOnPremise) ActivityRoute.SIGN_ON_PREMISE else ActivityRoute.SIGN_STANDARD
            }

            // The route is published before the flow is stored in the shared view model.
            publish(route)
            statusViewModel().setFlow(flowType)
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        applyConfig(newConfig)

        val fragment = fragment()
        fragment?.let {
            val host = fragmentHost()
            host.beginTransaction()
                .remove(it)
                .commit()
            // Runs the removal synchronously so that the old fragment is gone before the layout is
            // inflated again.
            host.executePendingTransactions()
        }

        setContentView(LayoutIds9.MAIN_LAYOUT)

        // The fragment is looked up again because the instance found before the rebuild was
        // removed.
        val newFragment = fragment()
        newFragment?.presenter = this
        super.onConfigurationChanged(newConfig)
    }

    /**
     * The up button ends the screen through the same result path as the action click.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean = when (item.itemId) {
        android.R.id.home -> {
            onFinish()
            true
        }

        else -> super.onOptionsItemSelected(item)
    }

    override fun onStop() {
        super.onStop()
        // Any stop, including going to the background, finishes the activity with its result.
        onFinish()
    }

    override fun onFinish() {
        finishWith(onResultIntent())
    }

    /**
     * Intentionally empty; view changes need no handling here.
     */
    override fun notifyViewChanged() {
    }

    override fun onActionClick() {
        onFinish()
    }
}
