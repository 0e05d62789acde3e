package com.weltatro.bus.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import vh.CharCodec
import app.ui.CodePointIterator
import vh.ConstantF
import vh.Constants
import vh.Keep
import app.ui.KeyTable
import vh.SelfieTutorialPageAnimationListener
import vh.SelfieTutorialPageBinding
import vh.SelfieTutorialPageViewModelInit
import vh.SelfieTutorialViewModel
import vh.toDisplayText

@Keep
class SelfieTutorialPageUiFragment : Fragment() {
    private var binding: SelfieTutorialPageBinding? = null
    private val viewModel: SelfieTutorialViewModel by lazy(SelfieTutorialPageViewModelInit(this))
    /**
     * Built once per fragment, holding a reference to it, and handed to the animation view in
     * setupPage.
     */
    private val animationListener = SelfieTutorialPageAnimationListener(this)

    /**
     * Stays 0 unless onCreate finds arguments, and it is set before any view callback reads it.
     */
    private var pageIndex: Int = 0

    companion object {
        /**
         * Exposed to Java as a plain static field; its value is fixed once the companion init
         * block below has run.
         */
        @JvmField
        val PAGE_ARG_KEY: String

        init {
            // Rebuilds the constant from its encoded code points.
            val seed = ConstantF.key()
            // (a or b) and (not a or not b) equals a xor b, so offset is the key xor 0x1e98, cut
            // to 16 bits and sign-extended; step below is formed the same way.
            val offset = ((seed or 0x1e98) and (seed.inv() or 7832.inv())).toShort().toInt()
            val stepSeed = ConstantF.key()
            val step = ((stepSeed or 0x6289) and (stepSeed.inv() or 25225.inv())).toShort().toInt()
            // Sized by UTF-16 length, which is never less than the number of code points, so the
            // String constructor uses only the first index entries.
            val codePoints = IntArray("5b\u0018F".length)
            val iterator = CodePointIterator("5b\u0018F")
            var index = 0
            while (iterator.hasNext()) {
                val codePoint = iterator.next()
                val codec = CharCodec.of(codePoint)
                var value = codec.decode(codePoint)
                val keys = KeyTable.KEYS
                // Keys are taken in turn, wrapping by modulo, and each is xored with 2*offset +
                // index*step, since (x and x) + (x or x) equals x + x.
                var sum = keys[index % keys.size].toInt() xor ((offset and offset) + (offset or offset) + index * step)
                // Adds value to sum without +: xor gives the carry-free sum and the shifted and
                // gives the carry, e.g. 5 and 3 pass through (6,2), (4,4) and (0,8) to (8,0),
                // ending at 8.
                while (value != 0) {
                    val partial = sum xor value
                    value = (sum and value) shl 1
                    sum = partial
                }
                codePoints[index] = codec.encode(sum)
                // (i and 1) + (i or 1) equals i + 1, so index simply counts the code points
                // written.
                index = (index and 1) + (index or 1)
            }
            PAGE_ARG_KEY = String(codePoints, 0, index)
        }

        private fun onPositionChanged(
            fragment: SelfieTutorialPageUiFragment,
            position: Int?,
        ) {
            // A null position never equals pageIndex, so nothing runs until the view model reports
            // an index.
            if (position == fragment.pageIndex) {
                fragment.binding!!.animation.`ࡤ᫏`()
            }
        }

        private fun updateVisibility(
            fragment: SelfieTutorialPageUiFragment,
            visibility: Int,
        ) {
            fragment.binding!!.run { title.visibility = visibility }
        }
    }

    private fun observeViewModel() {
        // Both observers follow the view's lifecycle, so they stop before onDestroyView clears
        // binding, and the binding!! calls in the handlers do not see null.
        viewModel.visibilityLiveData.observe(viewLifecycleOwner) { updateVisibility(this, it) }
        viewModel.pageIndex.observe(viewLifecycleOwner) { onPositionChanged(this, it) }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        binding = SelfieTutorialPageBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    private fun setupPage() {
        binding!!.run {
            title.text = viewModel.getTitle(pageIndex)
            animation.run {
                `ࡠ__6`(animationListener)
                // Uses the same pageIndex as getTitle, so the title and the animation come from
                // the same page's data.
                val page = viewModel.getPage(pageIndex)
                `___94`(page.animationRes)
                contentDescription = page.description.toDisplayText()
                `ࡰ__6`(page.repeatCount)
                // lifecycleScope here belongs to the fragment, not to its view, so this coroutine
                // is cancelled only when the fragment itself is destroyed.
                lifecycleScope.launch { viewModel.collect() }
            }
        }

        // Observers are attached after the views are filled, so the current LiveData values are
        // applied on top of this initial setup.
        observeViewModel()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        setupPage()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val args = arguments
        pageIndex =
            if (args != null) {
                // Rebuilds the argument key from its encoded code points.
                val seed = Constants.key()
                // -16185.inv() and 0x3f38 are the same value, so this keeps the bits where seed
                // matches it and clears the others, giving not (seed xor 0x3f38) cut to 16 bits.
                val offset = (((-16185).inv() and seed) or (seed.inv() and 0x3f38.inv())).toShort().toInt()
                val codePoints = IntArray("l\\a^".length)
                val iterator = CodePointIterator("l\\a^")
                var index = 0
                while (iterator.hasNext()) {
                    val codePoint = iterator.next()
                    val codec = CharCodec.of(codePoint)
                    val value = codec.decode(codePoint)
                    // sum starts at 2*offset, and the loop below adds index by xor and carry; the
                    // encode call then adds value, since (a and b) + (a or b) equals a + b.
                    var sum = (offset and offset) + (offset or offset)
                    var carry = index
                    while (carry != 0) {
                        val partial = sum xor carry
                        carry = (sum and carry) shl 1
                        sum = partial
                    }
                    codePoints[index] = codec.encode((sum and value) + (sum or value))
                    index++
                }
                // Bundle.getInt returns 0 for an absent key, so a missing entry gives page 0, the
                // same as missing arguments.
                args.getInt(String(codePoints, 0, index))
            } else {
                0
            }
    }
}
