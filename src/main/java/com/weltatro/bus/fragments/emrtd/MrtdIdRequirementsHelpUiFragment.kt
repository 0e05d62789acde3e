/*
 * Shows a help screen whose texts all come from a ResourceSettings view model scoped to the host
 * activity. The view model is built with a factory that wraps the application's account. The view
 * binding exists only between onCreateView and onDestroyView. The button forwards clicks to
 * whatever presenter is set when the click happens.
 */
package com.weltatro.bus.fragments.emrtd

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.Keep as Marker4
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider as _u1ac9u1ad5u1acb
import com.weltatro.bus.application.BankIDApplication
import app.ui.IdRequirementsPresenter
import app.ui.ProviderWrapper2
import app.ui.ResourceSettings
import app.ui.ScrollLayoutBinding
import app.ui.ViewSpacingHelper
import app.ui.applyTextWithOptions

@Marker4
class MrtdIdRequirementsHelpUiFragment : Fragment() {

    private var _binding: ScrollLayoutBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, so use it only while the view
     * exists.
     */
    private val binding get() = _binding!!

    var presenter: IdRequirementsPresenter? = null

    /**
     * Created on first access, which is in onViewCreated. Because it is activity-scoped, an
     * existing ResourceSettings in the activity's store is reused and the factory is then not
     * consulted.
     */
    private val viewModel: ResourceSettings by lazy {
        val application = requireActivity().application
        // The safe cast gives null when the application is not a BankIDApplication, and the
        // factory then receives a null account.
        val accountRepository = (application as? BankIDApplication)?.account
        _u1ac9u1ad5u1acb(requireActivity(), ProviderWrapper2(accountRepository)).get(ResourceSettings::class.java)
    }

    /** The screen that takes the button. */
    fun refreshHelpContent(presenter: IdRequirementsPresenter) {
        this.presenter = presenter
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        _binding = ScrollLayoutBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding keeps the fragment from holding the old view hierarchy after the
        // view is destroyed.
        _binding = null
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        ViewSpacingHelper.applyDefaultSpacing(binding.root)

        binding.captionText.text = viewModel.heading()
        binding.firstText.text = viewModel.description()
        binding.thirdText.applyTextWithOptions(viewModel.bodyText())
        binding.secondText.text = viewModel.secondText()
        // The label and its accessibility description both come from iconInfo().
        binding.fourthText.text = viewModel.iconInfo().label
        binding.fourthText.contentDescription = viewModel.iconInfo().contentDescription
        // The presenter is read at click time, so one set later through refreshHelpContent still
        // receives the click; with none set, the click does nothing.
        binding.button.setOnClickListener {
            presenter?.onFrameStart()
        }
        binding.button.text = viewModel.buttonText()
    }
}
