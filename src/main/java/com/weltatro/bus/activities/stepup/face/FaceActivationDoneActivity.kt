/*
 * Shows the screen that ends face step-up activation, on top of StepupActivationDoneActivity,
 * which gets its layout, analytics event and view state from the overrides here. All three read
 * one FaceActivationDoneViewModel, built lazily through a factory over mrtdFlow. In onCreate the
 * UI fragment is looked up by a tag computed at runtime, then bound to this activity, and the
 * title is set only when the view model has one. The abort path and the finish path both clear the
 * flow's face-done step with null.
 */
package com.weltatro.bus.activities.stepup.face

import android.os.Bundle
import androidx.annotation.Keep as ActivityEntryPoint
import app.ui.AnalyticsEvent
import app.ui.CharCodec
import app.ui.CodePointReader
import app.ui.FaceActivationDoneViewModel
import app.ui.LayoutIds
import app.ui.SeedSource
import app.ui.CountedBase as StepupViewModel
import app.ui.StringKeys
import app.ui.ViewModelFactory
import androidx.lifecycle.ViewModelProvider as ViewModelLoader
import com.weltatro.bus.activities.stepup.StepupActivationDoneActivity
import com.weltatro.bus.fragments.stepup.StepupActivationDoneUiFragment
import com.weltatro.bus.fragments.stepup.face.FaceActivationDoneUiFragment

@ActivityEntryPoint
class FaceActivationDoneActivity : StepupActivationDoneActivity() {
    override fun layoutId(): Int = LayoutIds.FACE_ACTIVATION_DONE

    /**
     * Built on first access, so mrtdFlow must be ready by then; ViewModelProvider hands back the
     * same instance to this owner across configuration changes.
     */
    val viewModel: FaceActivationDoneViewModel by lazy {
        ViewModelLoader(this, ViewModelFactory(mrtdFlow)).get(FaceActivationDoneViewModel::class.java)
    }

    override fun targetRoute(): AnalyticsEvent = viewModel.analyticsEvent

    override fun viewState(): StepupViewModel = viewModel

    /**
     * Each code point of the input is lowered by (index * s1) xor s, where s and s1 are StringKeys
     * values mixed with constants and cut to 16 bits; e.g. index 2, s1 3, s 5 subtracts 6 xor 5 =
     * 3.
     */
    override fun findFragment(): StepupActivationDoneUiFragment? {
        val fragmentManager = fragmentHost()
        // Decodes the obfuscated fragment tag
        val i2 = StringKeys.value()
        val s = (i2 xor 0xae5).inv().toShort().toInt()
        val i3 = StringKeys.value()
        val s1 = (i3 xor -26254).toShort().toInt()
        val codes = IntArray("".length)
        val reader = CodePointReader("")
        var index = 0
        while (reader.hasNext()) {
            val codePoint = reader.next()
            val codec = CharCodec.of(codePoint)
            val number = codec.toNumber(codePoint)
            val mask = index * s1
            codes[index] = codec.fromNumber(number - (mask xor s))
            index++
        }
        // Only the first index entries become the tag; null is returned when no fragment has it or
        // it is another type.
        val fragment = fragmentManager.findFragmentByTag(String(codes, 0, index))
        return fragment as? FaceActivationDoneUiFragment
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With no fragment found, binding is skipped without error.
        findFragment()?.bindActivity(this)
        if (viewModel.hasTitle()) {
            setTitle(viewModel.title)
        }
    }

    /**
     * The face-done step is cleared before finish() so the flow no longer holds it once this
     * screen closes.
     */
    override fun onAbstractAction() {
        mrtdFlow.setFaceDoneStep(null)
        finish()
    }

    override fun onFinish() {
        super.onFinish()
        mrtdFlow.setFaceDoneStep(null)
    }

    companion object {
        @JvmField
        val TAG: String

        const val SCREEN_ID = 8

        /**
         * TAG is computed once, at class initialisation, with each code point lowered by three
         * times key plus its index.
         */
        init {
            // Decodes the obfuscated string constant
            val key = (SeedSource.value() xor 0xffff9ad9.toInt()).toShort().toInt()
            val codes = IntArray("".length)
            val reader = CodePointReader("")
            var index = 0
            while (reader.hasNext()) {
                val codePoint = reader.next()
                val codec = CharCodec.of(codePoint)
                val number = codec.toNumber(codePoint)
                codes[index] = codec.fromNumber(number - (key + key + key + index))
                index++
            }
            TAG = String(codes, 0, index)
        }
    }
}
