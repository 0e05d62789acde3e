/*
 * Fills a screen's title, image and single button from a lazily created view state, and routes the
 * button tap to the navigator's goBack. The binding lives only from onCreateView to onDestroyView,
 * and bindViews runs in onViewCreated so it sees it set.
 */
package com.weltatro.bus.fragments.selfie

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import vh.Keep
import vh.SelfieTooManyAttemptsBinding
import vh.SelfieTooManyAttemptsNavigator
import vh.SelfieTooManyAttemptsViewModelInit
import vh.SelfieTooManyAttemptsViewState
import vh.load

@Keep
class SelfieTooManyAttemptsUiFragment : Fragment() {
    /**
     * Built on first access, which happens inside bindViews.
     */
    private val viewState: SelfieTooManyAttemptsViewState by lazy(SelfieTooManyAttemptsViewModelInit(this))

    private var binding: SelfieTooManyAttemptsBinding? = null

    var navigator: SelfieTooManyAttemptsNavigator? = null

    companion object {
        /**
         * With no navigator set, the tap does nothing and yields Unit.
         */
        fun onBackClick(
            fragment: SelfieTooManyAttemptsUiFragment,
            view: View,
        ) = fragment.navigator?.goBack() ?: Unit
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = SelfieTooManyAttemptsBinding.inflate(inflater, container, false)
        // Assigned on the line above, so not null here.
        return binding!!.root
    }

    private fun bindViews() {
        binding!!.run {
            title.text = viewState.title
            image.load(viewState.imageUrl)
            button.run {
                text = viewState.buttonText
                setOnClickListener { onBackClick(this@SelfieTooManyAttemptsUiFragment, it) }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropped so no views are held after destruction; bindViews past this point would throw.
        binding = null
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        bindViews()
    }
}
