package com.weltatro.bus.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.weltatro.bus.R
import vh.ActivityListener
import vh.Keep
import vh.MexxMessageBinding
import vh.MexxStrings
import vh.MexxViewModelInitializer
import vh.load
import vh.DimensionUtils2

@Keep
class MexxMessageUiFragment : Fragment() {
    lateinit var listener: ActivityListener

    private var binding: MexxMessageBinding? = null
    private val viewModel: MexxStrings by lazy { MexxViewModelInitializer.create(this) }

    /**
     * Called when this fragment is created to show its view.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = MexxMessageBinding.inflate(inflater, container, false)
        return binding?.root
    }

    /**
     * Clear the binding when this fragment's view is destroyed.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    /**
     * Set the UI once the view is created and ready to display.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupObservers()
    }

    /**
     * Fill the texts, the click listeners and the icon from the view model.
     */
    private fun setupObservers() {
        binding!!.title.text = viewModel.title
        binding!!.body.text = viewModel.body
        binding!!.retryButton.apply {
            text = viewModel.retryText
            setOnClickListener { listener.onRetry() }
        }
        binding!!.cancelButton.apply {
            text = viewModel.cancelText
            setOnClickListener { listener.onCancel() }
        }
        val size = DimensionUtils2.getFloat(resources, R.dimen.large_icon_max_height_pct)
        binding!!.icon.load(size, requireContext())
    }

}
