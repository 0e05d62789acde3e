/*
 * Shows a paged selfie tutorial whose pager, tab indicator, title and next/back buttons are driven
 * by a view model shared with the activity. Once the view exists, setupViews wires the adapter,
 * page callback and button clicks, then observes LiveData tied to the view lifecycle. Page,
 * last-page and title values flow from the view model into the views, and clicks go out through
 * the optional listener.
 */
package com.weltatro.bus.fragments.selfie

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayoutMediator
import app.ui.FragmentEntryPoint
import app.ui.PagerScreenBinding
import app.ui.SelfieTutorialListener
import app.ui.SelfiePageCallback
import app.ui.SelfieTutorialPagerAdapter
import app.ui.SelfieTutorialViewModel
import app.ui.ViewModelProvider
import app.ui.ViewSpacingHelper
import app.ui.setVisibleOrGone

@FragmentEntryPoint
class SelfieTutorialUiFragment : Fragment() {

    companion object {

        /**
         * Calls setCurrentItem only when the requested page differs from the shown one, so a value
         * echoing the current position does not set it again.
         */
        private fun ViewPager2.selectPage(page: Int?) {
            val currentItem = currentItem
            if (page == null || page != currentItem) {
                setCurrentItem(page!!)
            }
        }
    }

    /**
     * Set by the host; while it is null, button clicks do nothing.
     */
    var listener: SelfieTutorialListener? = null

    private var _binding: PagerScreenBinding? = null

    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws.
     */
    private val binding
        get() = _binding!!

    internal val viewModel: SelfieTutorialViewModel by lazy { getSharedViewModel() }

    /**
     * Scoped to the activity, so fragments of the same activity that ask for this type share one
     * instance and its state.
     */
    private fun getSharedViewModel(): SelfieTutorialViewModel =
        ViewModelProvider(requireActivity())[SelfieTutorialViewModel::class.java]

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = PagerScreenBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view reference, since the fragment can outlive its view.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
    }

    private fun setupViews() {
        // Runs on every view creation, so a rotation that rebuilds the view reports the new
        // orientation.
        viewModel.setOrientation(resources.configuration.orientation)
        with(binding) {
            ViewSpacingHelper.applyPaddingAndMargins(root)
            with(pager) {
                adapter = SelfieTutorialPagerAdapter(this@SelfieTutorialUiFragment)
                registerOnPageChangeCallback(SelfiePageCallback(this@SelfieTutorialUiFragment))
            }
            button.apply {
                text = viewModel.nextButtonText
                setOnClickListener { listener?.onNextClicked() }
            }
            secondButton.apply {
                text = viewModel.backButtonText
                setOnClickListener { listener?.onBackClicked() }
            }

            // Tabs only mirror the pager's position and need no configuration.
            TabLayoutMediator(
                tabLayout,
                pager
            ) { _, _ -> }.attach()
        }
        // Observing starts after the pager has an adapter, because ViewPager2 ignores
        // setCurrentItem while it has none.
        observeViewModel()
    }

    private fun observeViewModel() {
        with(viewModel) {
            currentPageLiveData.observe(viewLifecycleOwner) { page ->
                binding.pager.selectPage(page)
            }
            lastPageLiveData.observe(viewLifecycleOwner) { lastPage ->
                // Only one of the two buttons is shown at a time.
                binding.apply {
                    // For example, lastPage true hides the next button and shows the back button.
                    button.setVisibleOrGone(!lastPage)
                    secondButton.setVisibleOrGone(lastPage)
                }
            }
            titleLiveData.observe(viewLifecycleOwner) { title -> binding.titleText.text = title }
            titleVisibilityLiveData.observe(viewLifecycleOwner) { visibility ->
                binding.titleText.visibility = visibility
            }
        }
    }

}
