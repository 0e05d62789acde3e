/*
 * Displays a title, body, note and button label taken from a lazily built FingerprintState, and
 * sends button taps to the presenter's onRetry. The binding exists only between onCreateView and
 * onDestroyView, and requireBinding throws outside that window. The presenter is lateinit and must
 * be assigned before the first tap.
 */
package com.weltatro.bus.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import vh.FingerprintBinding
import vh.FingerprintPresenter
import vh.FingerprintState
import vh.FingerprintViewModelFactory

class FingerprintConditionsUiFragment : Fragment() {

    private var binding: FingerprintBinding? = null

    lateinit var presenter: FingerprintPresenter
    private val lazyViewModel = lazy(FingerprintViewModelFactory(this))

    private val viewModel: FingerprintState
        get() = lazyViewModel.value

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FingerprintBinding.inflate(inflater, container, false)
        return requireBinding().root()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindTexts()
    }

    private fun bindTexts() {
        requireBinding().titleText.text = viewModel.title
        requireBinding().bodyText.text = viewModel.body
        requireBinding().noteText.text = viewModel.note
        requireBinding().nextButton.apply {
            setOnClickListener {
                // Retries only while the fragment's root view is enabled. getView() is null once
                // the view is destroyed, and then the check is false too.
                if (getView()?.isEnabled == true) {
                    presenter.onRetry()
                }
            }
            text = viewModel.buttonText
        }
    }

    private fun requireBinding(): FingerprintBinding {
        // Throws NullPointerException when called before onCreateView or after onDestroyView.
        return binding!!
    }
}
