/*
 * Fills an order-expired help screen from a view model built through
 * MrtdOrderExpiredViewModelInitializer and reports presses of its single button to an optional
 * listener. The binding is set in onCreateView and cleared in onDestroyView. bindContent reads it
 * only from onViewCreated, which falls between those two calls.
 */
package com.weltatro.bus.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import vh.Keep
import vh.LazyFactory
import vh.MrtdOrderExpiredBinding
import vh.MrtdOrderExpiredListener
import vh.MrtdOrderExpiredViewModel
import vh.MrtdOrderExpiredViewModelInitializer
import vh.load

@Keep
class MrtdOrderExpiredHelpUiFragment : Fragment() {

    private val viewModel = LazyFactory.lazy(MrtdOrderExpiredViewModelInitializer(this))

    private val currentViewModel: MrtdOrderExpiredViewModel
        get() = viewModel.value as MrtdOrderExpiredViewModel

    private var binding: MrtdOrderExpiredBinding? = null
    private val getBinding: MrtdOrderExpiredBinding
        get() = binding!!

    var listener: MrtdOrderExpiredListener? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = MrtdOrderExpiredBinding.inflate(inflater, container, false)
        return getBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // bindContent needs the binding, so it must only run after onCreateView and before
        // onDestroyView.
        bindContent()
    }

    private fun bindContent() {
        getBinding.title.text = currentViewModel.titleText
        getBinding.subtitle.text = currentViewModel.subtitleText
        getBinding.body.text = currentViewModel.bodyText
        getBinding.image.load(currentViewModel.imageUrl)
        getBinding.primaryButton.text = currentViewModel.primaryText
        // The listener is looked up when clicked, so a null listener means the press is ignored.
        getBinding.primaryButton.setOnClickListener {
            listener?.onPrimaryClick()
        }
    }
}
