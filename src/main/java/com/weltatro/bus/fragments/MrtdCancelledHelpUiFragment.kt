package com.weltatro.bus.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import vh.Keep
import vh.MrtdCancelledHelpBinding
import vh.MrtdCancelledHelpHost
import vh.MrtdCancelledStrings
import vh.MrtdCancelledViewModelInitializer
import vh.load

/**
 * Fragment to show the UI for the Mrtd scan cancelled helpful information screen and choices for user
 */
@Keep
class MrtdCancelledHelpUiFragment : Fragment() {
    var host: MrtdCancelledHelpHost? = null

    private var binding: MrtdCancelledHelpBinding? = null
    private val viewModel: MrtdCancelledStrings by lazy { MrtdCancelledViewModelInitializer.create(this) }

    /**
     * Called when this fragment is created to show its view.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = MrtdCancelledHelpBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    /**
     * Clear the binding when this fragment's view is destroyed.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val strings = viewModel

        binding!!.title.text = strings.title
        binding!!.icon.load(strings.iconUrl)
        binding!!.body.text = strings.body
        binding!!.actionButton.setOnClickListener {
            host?.onRetry()
        }
        binding!!.actionButton.text = strings.actionText
    }

}
