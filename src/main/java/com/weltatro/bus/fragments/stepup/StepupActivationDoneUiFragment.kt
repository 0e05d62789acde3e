/*
 * Abstract base for a screen with a title, a body text and one button, whose strings each subclass
 * supplies through texts. onCreateView reads label, title and summary from texts and wires the
 * button to onAbstractAction on the presenter. The presenter can be set directly or through
 * bindActivity.
 */
package com.weltatro.bus.fragments.stepup

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.ui.CountedBase
import app.ui.DoneActions as Dispatchable4
import app.ui.ScrollLayoutBinding6
import app.ui.ViewSpacingHelper

abstract class StepupActivationDoneUiFragment : Fragment() {
    var presenter: Dispatchable4? = null
    private var binding: ScrollLayoutBinding6? = null

    // Non-null access to the binding while the view exists
    val viewBinding: ScrollLayoutBinding6
        get() = binding!!

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = ScrollLayoutBinding6.inflate(inflater, container, false)
        ViewSpacingHelper.applyInsets(binding!!.root)

        // While presenter is null, a click on this button does nothing.
        binding!!.secondButton.run {
            // texts is read every time the view is created, so a subclass must have it ready by
            // onCreateView.
            text = texts.label()
            setOnClickListener {
                presenter?.onAbstractAction()
            }
        }
        binding!!.titleText.text = texts.title()
        binding!!.bodyText.text = texts.summary()

        return binding!!.root
    }

    /** The screen that takes the page's buttons. */
    fun bindActivity(activity: Dispatchable4) {
        presenter = activity
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // After this, viewBinding throws until the next onCreateView.
        binding = null
    }

    abstract val texts: CountedBase
}
