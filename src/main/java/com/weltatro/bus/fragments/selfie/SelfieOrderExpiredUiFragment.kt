package com.weltatro.bus.fragments.selfie

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.ui.OrderExpiredBinding
import app.ui.OrderExpiredListener
import app.ui.OrderExpiredViewModel
import app.ui.ViewSpacingHelper

/** The selfie order-expired page: the screen's texts, and its button that ends the order. */
class SelfieOrderExpiredUiFragment : Fragment() {

    private var host: OrderExpiredListener? = null
    private var binding: OrderExpiredBinding? = null

    private val viewModel by lazy { ViewModelProvider(requireActivity())[OrderExpiredViewModel::class.java] }

    fun attachHost(host: OrderExpiredListener) {
        this.host = host
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val views = OrderExpiredBinding.inflate(inflater, container, false)
        binding = views
        ViewSpacingHelper.applyInsets(views.root)
        views.title.text = viewModel.titleText
        views.body.text = viewModel.bodyText
        views.button.text = viewModel.buttonText
        views.button.setOnClickListener { host?.onRetry() }
        return views.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }
}
