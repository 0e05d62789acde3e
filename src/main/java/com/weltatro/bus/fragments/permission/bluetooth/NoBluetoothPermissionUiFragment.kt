/*
 * Shows the Bluetooth-permission screen by observing five LiveData streams of an activity-scoped
 * BluetoothPermissionViewModel. Each emitted value is pushed into the binding through a companion
 * helper. Both buttons delegate to an actionHandler that is assigned from outside. Observers are
 * tied to viewLifecycleOwner, so the helpers only touch the binding while it exists, between
 * onCreateView and onDestroyView.
 */
package com.weltatro.bus.fragments.permission.bluetooth

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.Fragment
import androidx.annotation.Keep as Marker4
import androidx.lifecycle.ViewModelProvider
import app.ui.ViewSpacingHelper
import app.ui.BluetoothPermissionViewModel
import app.ui.ControlsBinding
import app.ui.PermissionActionHandler

@Marker4
class NoBluetoothPermissionUiFragment : Fragment() {

    companion object {
        fun showTitle(
            fragment: NoBluetoothPermissionUiFragment,
            title: String?
        ) {
            fragment.binding.titleId.text = title
        }

        fun obtainViewModel(fragment: NoBluetoothPermissionUiFragment): BluetoothPermissionViewModel {
            return ViewModelProvider(
                fragment.requireActivity()
            )[BluetoothPermissionViewModel::class.java]
        }

        fun onCloseClick(fragment: NoBluetoothPermissionUiFragment, view: View) {
            fragment.actionHandler.onClose()
        }

        fun onActionClick(fragment: NoBluetoothPermissionUiFragment, view: View) {
            fragment.actionHandler.onAction()
        }

        // While an indicator icon is set it is shown in place of the action button
        fun showIconState(fragment: NoBluetoothPermissionUiFragment, iconState: Int?) {
           // When the value is null, only the indicator is hidden, and the action button keeps
           // whatever visibility it had before.
           iconState?.let {
               (fragment.binding.indicatorId as ImageView).setImageResource(it)
               fragment.binding.indicatorId.visibility = View.VISIBLE
               fragment.binding.actionButton.visibility = View.INVISIBLE
           } ?: run {
               fragment.binding.indicatorId.visibility = View.INVISIBLE
           }
        }

        fun showLabel(
            fragment: NoBluetoothPermissionUiFragment,
            it: String?
        ) {
            fragment.binding.secondaryButtonId.text = it
        }

        fun showBody(
            fragment: NoBluetoothPermissionUiFragment,
            it: String?
        ) {
            fragment.binding.subtitleId.text = it
        }

        fun showIcon(
            fragment: NoBluetoothPermissionUiFragment,
            icon: Int?
        ) {
            // The icon must be non-null; if iconLive emits null, this line throws
            // NullPointerException.
            fragment.binding.iconId.setImageResource(icon!!)
        }

    }


    /**
     * Both buttons call this handler, so it must be assigned before either one is tapped.
     */
    lateinit var actionHandler: PermissionActionHandler

    private var _binding: ControlsBinding? = null

    private val binding: ControlsBinding
        get() = _binding!!

    /**
     * Obtained with the default factory and scoped to the activity, so any other fragment of that
     * activity requesting this class gets the same instance.
     */
    private val viewModel: BluetoothPermissionViewModel by lazy {
        obtainViewModel(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = ControlsBinding.inflate(inflater, container, false)
        return _binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        ViewSpacingHelper.apply(binding.root)
        // Observing with viewLifecycleOwner ends the callbacks at onDestroyView, so the helpers
        // never read a null _binding. LiveData also delivers its current value right away when an
        // observer registers.
        viewModel.indicatorLive.observe(viewLifecycleOwner) { showIconState(this, it) }
        viewModel.titleLive.observe(viewLifecycleOwner) { showTitle(this, it) }
        viewModel.messageLive.observe(viewLifecycleOwner) { showBody(this, it) }
        viewModel.buttonTextLive.observe(viewLifecycleOwner) { showLabel(this, it) }
        viewModel.iconLive.observe(viewLifecycleOwner) { showIcon(this, it) }
        // Set once from hint. buttonTextLive later changes only the secondary button's text, not
        // this button's.
        binding.actionButton.text = viewModel.hint
        binding.secondaryButtonId.setOnClickListener { v: View -> onCloseClick(this, v) }
        binding.actionButton.setOnClickListener { v: View -> onActionClick(this, v) }
        super.onViewCreated(view, savedInstanceState)
    }
}
