/*
 * Shows a no-camera-permission screen whose title, body and button texts are decoded at runtime,
 * with keys made by XORing runtime-supplied values with fixed constants. The title is set once in
 * bindContent. The body and button texts are rebuilt by updateTextsFor whenever state.ready
 * delivers a value, observed with viewLifecycleOwner so updates stop when the view is destroyed.
 * Two view models are used: state comes from the lazy initializer, while the externally assigned
 * viewModel handles the primary button click.
 */
package com.weltatro.bus.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import vh.CharCodec
import app.ui.CodePointReader
import vh.Keep
import vh.LazyFactory
import app.ui.MaskedStringDecoder
import vh.NoCameraPermissionBinding
import vh.NoCameraPermissionState
import vh.NoCameraPermissionViewModel
import vh.NoCameraPermissionViewModelInitializer
import vh.PairKeyStringDecoder
import app.ui.RuntimeKey
import vh.RuntimeMask
import vh.RuntimeOffset
import app.ui.RuntimeSalt
import app.ui.RuntimeSeed
import vh.ShiftStringDecoder
import app.ui.StringDecoder
import vh.TextFormatter

@Keep
class NoCameraPermissionUiFragment : Fragment() {

    private val viewModelLazy = LazyFactory.lazy(NoCameraPermissionViewModelInitializer(this))
    private val state: NoCameraPermissionState
        get() = viewModelLazy.value as NoCameraPermissionState

    private var binding: NoCameraPermissionBinding? = null
    private val getBinding: NoCameraPermissionBinding
        get() = binding!!

    /**
     * Must be assigned by the caller before the primary button is clicked, or the click throws
     * UninitializedPropertyAccessException.
     */
    lateinit var viewModel: NoCameraPermissionViewModel

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = NoCameraPermissionBinding.inflate(inflater, container, false)
        // Returns the nullable root, matching the View? return type.
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // bindContent runs before super.onViewCreated; it depends only on the binding, which
        // onCreateView has already set.
        bindContent()
        super.onViewCreated(view, savedInstanceState)
        state.ready.observe(viewLifecycleOwner) { updateTextsFor(it) }
    }

    private fun bindContent() {
        val titleView = getBinding.title
        // The title text is decoded at runtime.
        val base = (RuntimeSeed.value() xor 0x466b).toShort()
        val shift = (RuntimeSeed.value() xor 0x157f).toShort()
        // The array is sized to the input's char count, which a code point count can never exceed;
        // count tracks the filled entries, and only those are turned into the String.
        val codePoints = IntArray("".length)
        val reader = CodePointReader("")
        var count = 0
        while (reader.hasMore()) {
            val codePoint = reader.next()
            val codec = CharCodec.of(codePoint)
            val value = codec.toValue(codePoint)
            codePoints[count] = codec.fromValue(base + count + value - shift)
            count++
        }
        titleView.text = TextFormatter.format(String(codePoints, 0, count))
        getBinding.primaryButton.setOnClickListener { viewModel.onPrimary() }
    }

    private fun updateTextsFor(isReady: Boolean) {
        // The suffix decoder depends on readiness: the ready case is keyed by RuntimeKey, the
        // other by RuntimeMask, each XORed with its own constant.
        val suffix = if (isReady) {
            StringDecoder.decode("", (RuntimeKey.value() xor 0xffffb07b.toInt()).toShort())
        } else {
            val mask = RuntimeMask.value()
            MaskedStringDecoder.decode("", (mask xor 0xdbd).toShort())
        }
        val formattedSuffix = TextFormatter.format(suffix)
        val bodyView = getBinding.body
        // The body is assembled in a fixed order: state.message, then the decoded middle text,
        // then the suffix. The suffix is formatted on its own before the whole string is formatted
        // again.
        val builder = StringBuilder().append(state.message)
        // The text between the message and the suffix is decoded at runtime.
        val offset = (RuntimeSalt.value() xor 0xffff94e8.toInt()).toShort()
        val codePoints = IntArray("".length)
        val reader = CodePointReader("")
        var count = 0
        while (reader.hasMore()) {
            val codePoint = reader.next()
            val codec = CharCodec.of(codePoint)
            // Subtracts offset plus the index from each value, so with index 3 the value is
            // reduced by offset + 3.
            codePoints[count] = codec.fromValue(codec.toValue(codePoint) - (offset + count))
            count++
        }
        bodyView.text = TextFormatter.format(
            builder.append(String(codePoints, 0, count)).append(formattedSuffix).toString()
        )
        val actionView = getBinding.primaryButton
        val actionText = if (isReady) {
            val key = RuntimeKey.value()
            // In the ready case, both keys are derived from RuntimeKey; the first is XORed and
            // then bit-inverted before narrowing to Short.
            PairKeyStringDecoder.decode(
                "",
                (key xor 0xb8d).inv().toShort(),
                (RuntimeKey.value() xor 0xffffddb4.toInt()).toShort()
            )
        } else {
            ShiftStringDecoder.decode("", (RuntimeOffset.value() xor 0xffffca0a.toInt()).toShort())
        }
        actionView.text = TextFormatter.format(actionText)
    }
}
