/*
 * Shows a face-step introduction page with a title, a body and two buttons. All texts come from a
 * StringKeys view model held at activity scope. The first button calls onContinue on the callback
 * and the second calls onCancel. The view binding exists only between onCreateView and
 * onDestroyView.
 */
package com.weltatro.bus.fragments.stepup.face

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.ui.IntroductionCallback
import androidx.lifecycle.ViewModelProvider as ModelProvider
import app.ui.PageBinding
import app.ui.StringKeys
import app.ui.ViewSpacingHelper

class FaceIntroductionUiFragment : Fragment() {
    private var binding: PageBinding? = null
    /**
     * Set from outside; while it is null, both buttons ignore taps. It is read on each click, so
     * setting it after the view is created still works.
     */
    var callback: IntroductionCallback? = null

    /**
     * Scoped to the activity, so this returns the same StringKeys instance that other code getting
     * it from the same activity uses.
     */
    private val viewModel: StringKeys by lazy {
        ModelProvider(requireActivity()).get(StringKeys::class.java)
    }
    private val texts: StringKeys
        get() = viewModel

    /**
     * Throws if used before onCreateView or after onDestroyView.
     */
    private val requireBinding: PageBinding
        get() = binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        group: ViewGroup?,
        bundle: Bundle?
    ): View? {
        binding = PageBinding.inflate(inflater, group, false)
        ViewSpacingHelper.applyInsets(requireBinding.root)
        requireBinding.apply {
            retryButton.apply {
                text = texts.buttonOneText
                setOnClickListener {
                    callback?.onContinue()
                }
            }
            actionButton.apply {
                text = texts.buttonTwoText
                setOnClickListener {
                    callback?.onCancel()
                }
            }
            titleView.text = texts.titleText
            messageView.text = texts.bodyText
        }
        return requireBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clears the binding so the views are not held after they are destroyed.
        binding = null
    }
}
