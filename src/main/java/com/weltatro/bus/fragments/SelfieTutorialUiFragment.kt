/*
 * Hosts the selfie tutorial: a pager with a tab strip, a title, and next and back buttons that
 * call the navigator's goNext and goBack. setupPager runs from onViewCreated. It first passes the
 * current screen orientation to the view model, then registers two pager callback objects that
 * hold this fragment. It then sets the button texts and click handlers, links the tabs to the
 * pager and, last, subscribes to four LiveData values. Those values move the pager to the view
 * model's page, switch which button is shown, and set the title's text and visibility.
 */
package com.weltatro.bus.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import vh.Keep
import vh.SelfieTutorialBinding
import vh.SelfieTutorialNavigator
import vh.SelfieTutorialPageChangeCallback
import vh.SelfieTutorialPageSelectedListener
import vh.SelfieTutorialViewModel
import vh.SelfieTutorialViewModelInit
import vh.setVisible

@Keep
class SelfieTutorialUiFragment : Fragment() {
    private val viewModel: SelfieTutorialViewModel by lazy(SelfieTutorialViewModelInit(this))

    private var binding: SelfieTutorialBinding? = null

    var navigator: SelfieTutorialNavigator? = null

    companion object {
        private fun onTextVisibilityChanged(
            fragment: SelfieTutorialUiFragment,
            visibility: Int,
        ) {
            fragment.binding!!.title.visibility = visibility
        }

        /**
         * Shows exactly one of the two buttons: back when the flag is true, next when it is false.
         */
        private fun setButtonsEnabled(
            fragment: SelfieTutorialUiFragment,
            enabled: Boolean,
        ) {
            fragment.binding!!.nextButton.setVisible(!enabled)
            fragment.binding!!.backButton.setVisible(enabled)
        }

        private fun onTitleChanged(
            fragment: SelfieTutorialUiFragment,
            title: String,
        ) {
            fragment.binding!!.title.text = title
        }

        private fun setCurrentPage(
            fragment: SelfieTutorialUiFragment,
            position: Int,
        ) {
            if (position != fragment.binding!!.pager.`ࡪ᫝`()) {
                fragment.binding!!.pager.`_᫏᫝`(position)
            }
        }

        /**
         * Leaves each tab as the mediator created it, with no text or icon set here.
         */
        fun configureTab(
            tab: TabLayout.Tab,
            position: Int,
        ) = Unit

        /**
         * Both click handlers do nothing when navigator is null, because the elvis falls back to
         * Unit.
         */
        private fun onNextClick(
            fragment: SelfieTutorialUiFragment,
            view: View,
        ) = fragment.navigator?.goNext() ?: Unit

        private fun onBackClick(
            fragment: SelfieTutorialUiFragment,
            view: View,
        ) = fragment.navigator?.goBack() ?: Unit
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = SelfieTutorialBinding.inflate(inflater, container, false)

        return binding!!.root
    }

    private fun setupPager() {
        // Runs before any observer is attached, so whatever the view model does with the
        // orientation happens before the first values reach the views.
        viewModel.onOrientationChanged(resources.configuration.orientation)

        binding!!.pager.run {
            `_᫚᫝`(SelfieTutorialPageChangeCallback(this@SelfieTutorialUiFragment))
            `_᫊᫝`(SelfieTutorialPageSelectedListener(this@SelfieTutorialUiFragment))
        }

        binding!!.run {
            nextButton.run {
                text = viewModel.getNextText()
                setOnClickListener { onNextClick(this@SelfieTutorialUiFragment, it) }
            }

            backButton.run {
                text = viewModel.getBackText()
                setOnClickListener { onBackClick(this@SelfieTutorialUiFragment, it) }
            }

            // attach creates the tabs from the pager's adapter and keeps tab selection in step
            // with the pager, calling configureTab for each tab.
            TabLayoutMediator(tabs, pager) { tab, position -> configureTab(tab, position) }.attach()
        }

        observeViewModel()
    }

    private fun observeViewModel() {
        viewModel.run {
            // Observers use viewLifecycleOwner, so they stop before onDestroyView clears binding,
            // and the handlers' binding!! calls do not see null.
            pageIndex.observe(viewLifecycleOwner) { setCurrentPage(this@SelfieTutorialUiFragment, it) }
            buttonsEnabled.observe(viewLifecycleOwner) { setButtonsEnabled(this@SelfieTutorialUiFragment, it) }
            title.observe(viewLifecycleOwner) { onTitleChanged(this@SelfieTutorialUiFragment, it) }
            textVisibility.observe(viewLifecycleOwner) { onTextVisibilityChanged(this@SelfieTutorialUiFragment, it) }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the view; if the view is recreated, a new binding is inflated and setupPager
        // registers everything again.
        binding = null
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)

        setupPager()
    }
}
