/*
 * Shows a scrolling read-more screen whose title, subtitle and button text are read once from an
 * activity-scoped StatusViewModel2. The button forwards to rippleDispatcher.reset(). The binding
 * exists only between onCreateView and onDestroyView.
 */
package com.weltatro.bus.fragments.permission.bluetooth

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.weltatro.bus.application.BankIDApplication
import vh.Keep as Marker4
import app.ui.ViewModelFactory2
import app.ui.ScrollLinearBinding
import androidx.lifecycle.ViewModelProvider
import app.ui.RippleDispatcher
import app.ui.StatusViewModel2
import app.ui.ViewSpacingHelper

@Marker4
class NoBluetoothPermissionReadMoreUiFragment : Fragment() {
    /**
     * Never assigned in this class, so it must be set from outside before the button is clicked,
     * or the click throws UninitializedPropertyAccessException.
     */
    lateinit var rippleDispatcher: RippleDispatcher
    private var _binding: ScrollLinearBinding? = null
    private val statusViewModel : StatusViewModel2  by lazy {
        getViewModelFor(this)
    }

    companion object {
        /**
         * Because the view model is scoped to the activity, fragments of the same activity share
         * one StatusViewModel2. The application must be a BankIDApplication with a non-null
         * account, otherwise the cast or the !! throws.
         */
        fun getViewModelFor(fragment: NoBluetoothPermissionReadMoreUiFragment): StatusViewModel2 {
            val app = fragment.requireActivity().application
            val container = (app as BankIDApplication).account
            return ViewModelProvider(
                fragment.requireActivity(),
                ViewModelFactory2(container!!)
            )[StatusViewModel2::class.java]
        }
        fun onCloseClick(fragment: NoBluetoothPermissionReadMoreUiFragment, view: View){
            fragment.rippleDispatcher.reset()
        }
    }

    private fun getBinding(): ScrollLinearBinding {
        return _binding!!
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = ScrollLinearBinding.inflate(inflater, container, false)
        return _binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        ViewSpacingHelper.apply(getBinding().root)
        // These texts are copied once rather than observed, so later view model changes do not
        // reach this screen.
        getBinding().textView1.text = statusViewModel.title
        getBinding().textView2.text = statusViewModel.subtitle
        getBinding().button.text = statusViewModel.hint
        getBinding().button.setOnClickListener { v: View -> onCloseClick(this, v) }
        super.onViewCreated(view, savedInstanceState)
    }
}
