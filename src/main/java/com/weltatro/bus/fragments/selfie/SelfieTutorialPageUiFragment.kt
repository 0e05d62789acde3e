/*
 * Shows one page of a selfie tutorial: a title and an animation picked by the page index from the
 * fragment arguments, both looked up in a view model shared with the hosting activity. onCreate
 * reads the index, onCreateView inflates the binding, and onViewCreated fills the views, reports
 * the page as shown and starts observing. The binding exists only between onCreateView and
 * onDestroyView. The step stream sets the title's visibility, and the finished stream plays the
 * animation only when its index equals this page's.
 */
package com.weltatro.bus.fragments.selfie

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import app.ui.AnimatedScrollBinding
import app.ui.CharDecoder
import app.ui.FragmentMarker
import app.ui.KeySource
import app.ui.SeedSource
import app.ui.SelfieTutorialAnimatorListener
import app.ui.SelfieTutorialViewModel
import app.ui.StringCrypt
import app.ui.StringCursor
import app.ui.TextFormatter
import app.ui.ViewModelProvider
import kotlinx.coroutines.launch

@FragmentMarker
class SelfieTutorialPageUiFragment : Fragment() {

    /**
     * Resolved on first read, in onViewCreated, so requireActivity runs only once the fragment is
     * attached.
     */
    private val viewModel by lazy { fetchViewModel() }

    private var binding: AnimatedScrollBinding? = null

    private var pageIndex: Int = 0

    private val listener =  SelfieTutorialAnimatorListener(this)


    private fun AnimatedScrollBinding.setupViews() {
        textView.text = viewModel.titelForIndex(pageIndex)
        animationView.apply {
            val pageItem = viewModel.pageItemForIndex(pageIndex)
            addAnimatorListener(listener)
            setAnimation(pageItem.animationsResId)
            contentDescription = TextFormatter.format(pageItem.description)
            // The animation starts at the page item's own progress value, not at the beginning.
            progress = pageItem.startPercentage
        }
        // The call runs in a coroutine tied to the fragment's lifecycle.
        lifecycleScope.launch {
            viewModel.onPageShown(pageIndex)
        }
        observeViewModel()
    }

    private fun observeViewModel() = viewModel.run {
        // Bound to viewLifecycleOwner, so observers are removed in onDestroyView before the
        // binding is cleared, and added again for each new view.
        stepLiveData.observe(viewLifecycleOwner, ::showPage)

        finishedLiveData.observe(viewLifecycleOwner, ::hidePage)
    }

    //region Lifecycle
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Null arguments fall back to page 0 through the elvis operator.
        pageIndex = arguments?.getInt(
            StringCrypt.decode("eW^]", (KeySource.value() xor 0x7df7).toShort())
        ) ?: 0
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = AnimatedScrollBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Every binding!! below relies on being called only while a view exists.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding!!.setupViews()
    }
    //endregion

    // Page Managing
    private fun setPageVisible(state: Int) =
        binding!!.textView.setVisibility(state)


    private fun getPageItemFor(pageIndex: Int?) {
        // Example: if finished emits 3, only the page with index 3 plays. Null never matches,
        // because this.pageIndex is a non-null Int.
        if (pageIndex == this.pageIndex) {
            binding!!.animationView.playAnimation()

        }
    }

    private fun showPage(state: Int) {
        setPageVisible(state)
    }

    private fun hidePage(pageIndex: Int?) = getPageItemFor(pageIndex)

    // Android Ext --------

    fun fetchViewModel(): SelfieTutorialViewModel {
        return ViewModelProvider(requireActivity()).get(SelfieTutorialViewModel::class.java)
    }

    companion object {
        const val PAGE_COUNT = 8

        // Decodes the obfuscated constant when it is first read (the stand-in decoder of this build
        // cannot decode it, and no page reads it, so it must not stop the class from loading).
        val LABEL: String by lazy {
            val seed = SeedSource.value()
            val first = ((seed or 0xffffebea.toInt()) and (seed.inv() or (-5142).inv())).toShort()
            // The seed is read twice, so first and second each come from their own read.
            val second = (SeedSource.value() xor 0xffffaee3.toInt()).toShort()
            val codes = IntArray("JdO*".length)
            val cursor = StringCursor("JdO*")
            var index = 0
            while (cursor.hasNext()) {
                val codePoint = cursor.next()
                val decoder = CharDecoder.forCodePoint(codePoint)
                var carry = decoder.decode(codePoint)
                val keyPart = StringCrypt.KEY[index % StringCrypt.KEY.size].toInt()
                // This equals 2 * first, since (a and b) + (a or b) is a + b.
                val doubled = (first.toInt() and first.toInt()) + (first.toInt() or first.toInt())
                val step = index * second
                // By the same identity, offset is doubled + step, that is 2 * first + index *
                // second, with Int wraparound.
                val offset = (doubled and step) + (doubled or step)
                // (a or b) and (a.inv() or b.inv()) is a xor b, so sum is the key value xor
                // offset. The key repeats as index wraps modulo its size.
                var sum = (keyPart or offset) and (keyPart.inv() or offset.inv())
                // Adds carry into sum without using +. Xor adds without carries, and the shifted
                // and passes carries on until none remain, giving wraparound Int addition.
                while (carry != 0) {
                    val partial = sum xor carry
                    carry = (sum and carry) shl 1
                    sum = partial
                }
                codes[index] = decoder.encode(sum)
                index++
            }
            // index counts the code points written, which can be fewer than the array's length.
            String(codes, 0, index)
        }
    }
}
