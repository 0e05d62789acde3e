/*
 * Shows a scrolling help screen about ID requirements. onCreateView inflates the layout, and
 * onViewCreated fills every text view and the button from a ResourceSettings view model. The
 * button hands control back through the presenter's onBack. The view model comes from a
 * FlowFactory6 delegate whose block calls requireActivity, so it must only be read while the
 * fragment is attached.
 */
package com.weltatro.bus.fragments.emrtd

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.weltatro.bus.application.BankIDApplication
import app.ui.FlowFactory6
import app.ui.IdRequirementsPresenter
import app.ui.Marker4
import app.ui.ProviderWrapper2
import app.ui.ResourceSettings
import app.ui.ScrollLayoutBinding
import app.ui.ViewSpacingHelper
import common.applyTextWithOptions
import app.ui._u1ac9u1ad5u1acb

@Marker4
class MrtdIdRequirementsHelpUiFragment : Fragment() {

    private var _binding: ScrollLayoutBinding? = null
    /**
     * Only valid between onCreateView and onDestroyView; any read outside that window throws on
     * the !! operator.
     */
    private val binding get() = _binding!!

    /**
     * Assigned from outside; while it is null, tapping the button does nothing.
     */
    var presenter: IdRequirementsPresenter? = null

    private val viewModel: ResourceSettings by FlowFactory6.withDefault {
        val application = requireActivity().application
        // The safe cast yields null when the application is not a BankIDApplication, and
        // ProviderWrapper2 then receives a null account.
        val accountRepository = (application as? BankIDApplication)?.account
        _u1ac9u1ad5u1acb(requireActivity(), ProviderWrapper2(accountRepository)).`_᫕᫃᫁`(ResourceSettings::class.java)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        _binding = ScrollLayoutBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the views once they are destroyed; binding must not be touched after this.
        _binding = null
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        ViewSpacingHelper.applyDefaultSpacing(binding.root)

        binding.captionText.text = viewModel.heading()
        binding.firstText.text = viewModel.description()
        binding.bodyText.applyTextWithOptions(viewModel.bodyText())
        binding.secondText.text = viewModel.secondText()
        binding.actionText.text = viewModel.iconInfo().label
        // iconInfo() is called a second time here rather than reused from the label line.
        binding.actionText.contentDescription = viewModel.iconInfo().contentDescription
        binding.button.setOnClickListener {
            presenter?.onBack()
        }
        binding.button.text = viewModel.buttonText()
    }
}
