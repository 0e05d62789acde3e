/*
 * Fills a screen's title, subtitle and button from decoded strings, choosing the subtitle and
 * button label by a Boolean permission state from a view model shared with the host activity.
 * onCreateView inflates the binding, and onViewCreated sets the title, wires the button and then
 * observes the state so applyPermissionState redraws on each change. attach must be called before
 * the button is tapped. The binding exists only between onCreateView and onDestroyView.
 */
package com.weltatro.bus.fragments.permission.camera

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.ui.CameraViewModel
import app.ui.CharDecoder
import app.ui.ContentLayoutBinding
import app.ui.CryptoUtil
import androidx.annotation.Keep as FragmentEntryPoint
import app.ui.PairCipher
import app.ui.RandomSeed
import app.ui.SeedGenerator
import app.ui.SeedProvider
import app.ui.Seeds
import app.ui.StringCrypt
import app.ui.StringCursor
import app.ui.TextCipher
import app.ui.TextFormatter
import androidx.lifecycle.ViewModelProvider as ViewModelLocator
import app.ui.ViewSpacingHelper
import shared.PermissionUiListener

/**
 * Screen shown when the camera permission is missing.
 */
@FragmentEntryPoint
class NoCameraPermissionUiFragment : Fragment() {

    /**
     * Scoped to the activity, so fragments of the same activity get the same CameraViewModel; it
     * is created on first use, in onViewCreated.
     */
    private val viewModel by lazy {
        ViewModelLocator(requireActivity()).get(CameraViewModel::class.java)
    }

    /**
     * Tapping the button before attach sets this throws UninitializedPropertyAccessException.
     */
    lateinit var presenter: PermissionUiListener

    private var binding: ContentLayoutBinding? = null

    /**
     * Throws NullPointerException if read before onCreateView or after onDestroyView.
     */
    private val requireBinding: ContentLayoutBinding
        get() = binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = ContentLayoutBinding.inflate(inflater, container, false)
        return binding?.root
    }

    /** The screen whose [PermissionUiListener.onRefresh] the button calls. */
    fun attach(listener: PermissionUiListener) {
        presenter = listener
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view reference so the destroyed view hierarchy is not held while the fragment
        // lives on.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Runs before the observer is registered, so the title and click listener are set before
        // applyPermissionState first writes to the views.
        setupViews()
        super.onViewCreated(view, savedInstanceState)

        // Bound to the view lifecycle, so updates stop at onDestroyView, when the binding becomes
        // null.
        viewModel.getPermissionState().observe(viewLifecycleOwner, ::applyPermissionState)
    }

    private fun setupViews() {
        ViewSpacingHelper.applyInsets(requireBinding.root)

        requireBinding.titleView.text = TextFormatter.format(
            StringCrypt.decode(
                "",
                (SeedGenerator.value() xor 0x534e).toShort(),
                (SeedGenerator.value() xor 0x3239).toShort()
            )
        )

        requireBinding.actionButton.setOnClickListener { presenter.onRefresh() }
    }

    private fun applyPermissionState(canAsk: Boolean) {
        val state: String
        if (canAsk) {
            val first = (SeedGenerator.value() xor 0x2d44).toShort()
            val step = (SeedGenerator.value() xor 0x1633).toShort()
            // Decodes the text character by character against the shared key table.
            val codes = IntArray("".length)
            val cursor = StringCursor("")
            var index = 0
            while (cursor.hasNext()) {
                val ch = cursor.next()
                val decoder = CharDecoder.of(ch)
                val value = decoder.decode(ch)
                val key = CryptoUtil.KEYS[index % CryptoUtil.KEYS.size]
                // The offset grows by step per character: with first 3, step 2 and index 1 it is
                // 3+3+1*2 = 8, which is XORed with the key before the decoded value is added. Keys
                // repeat cyclically, so with four keys index 5 uses key 1.
                codes[index] = decoder.encode((key.toInt() xor (first + first + index * step)) + value)
                index++
            }
            state = String(codes, 0, index)
        } else {
            state = CryptoUtil.decode("", (Seeds.value() xor 0x6ff2.inv()).toShort())
        }
        val stateText = TextFormatter.format(state)

        // Joins the view model's status text, a decoded string and the state text, in that order.
        requireBinding.subtitleView.text = TextFormatter.format(
            viewModel.statusText +
                TextCipher.decode("", (RandomSeed.value() xor -11286).toShort()) +
                stateText
        )

        val buttonLabel: String
        if (canAsk) {
            val base = (RandomSeed.value() xor -15160).toShort()
            // Decodes the text character by character with a position-based offset.
            val codes = IntArray("".length)
            val cursor = StringCursor("")
            var index = 0
            while (cursor.hasNext()) {
                val ch = cursor.next()
                val decoder = CharDecoder.of(ch)
                val value = decoder.decode(ch)
                // With base 10, the character at index 2 becomes 10+10+2 plus its decoded value.
                codes[index] = decoder.encode(base + base + index + value)
                index++
            }
            buttonLabel = String(codes, 0, index)
        } else {
            val key = (SeedProvider.value() xor -8532).toShort()
            buttonLabel = PairCipher.decode("", key, (SeedProvider.value() xor 0x30d2.inv()).toShort())
        }
        requireBinding.actionButton.text = TextFormatter.format(buttonLabel)
    }
}
