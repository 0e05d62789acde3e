/*
 * Drives a verification-code screen: the view model supplies input text, errors, status,
 * visibility and presenter flags, and this fragment pushes each value into its views. onCreateView
 * creates the binding, onViewCreated configures the input, builds the presenter and starts
 * observing, and onDestroyView drops the binding. The presenter gets this fragment as its
 * listener, and its activation callbacks are routed to eventHandler according to the event's
 * flags.
 */
package com.weltatro.bus.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.RelativeLayout
import androidx.fragment.app.Fragment
import com.weltatro.bus.R
import com.weltatro.bus.application.BankIDActivity
import vh.ActivationEvent
import vh.ActivationListener
import vh.ActivityUtil
import vh.DimensionUtils
import vh.EventHandler
import vh.IdentityState
import vh.IdentityViewModel
import vh.Keep
import vh.ReceiveIdentityVerifyCodeBinding
import vh.SignPresenter
import vh.TextFormatter
import vh.ViewModelInitializer
import vh.ViewStates

@Keep
class ReceiveIdentityVerifyCodeUiFragment : Fragment(), ActivationListener {

    /**
     * Stays null until bindViews runs, so bindState and setLoadingState use safe calls and do
     * nothing to the presenter before then.
     */
    private var adapter: SignPresenter? = null

    private val viewModel: IdentityViewModel by lazy(ViewModelInitializer(this))

    private var _binding: ReceiveIdentityVerifyCodeBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, because it unwraps the nullable
     * field.
     */
    private val binding get() = _binding!!

    /**
     * Must be assigned before any activation callback arrives, or reading it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var eventHandler: EventHandler

    private fun bindViews(activity: BankIDActivity) {
        setupInputLayout()
        binding.input.requestFocus()
        // The fragment passes itself as the listener, so the presenter's activation events come
        // back through the onActivation methods below.
        adapter = SignPresenter(activity, this).apply {
            setMode(5)
        }

        binding.recyclerContainer.recycler.adapter = adapter

        // Applies the current state right away so the new presenter starts with its flags set; a
        // null state leaves all three false.
        bindState(viewModel.stateLiveData.value)
    }

    private fun setupInputLayout() {
        adjustInputLayoutHeight()
    }

    // Sizes the input layout to 40% of the screen height plus the drawer button height.
    private fun adjustInputLayoutHeight() {
        val displayMetrics = resources.displayMetrics
        val scale = displayMetrics.xdpi / 160
        val density = displayMetrics.density
        val drawerHeight = resources.configuration.screenHeightDp * density / scale * 0.4f
        val height = resources.getDimension(R.dimen.sliding_drawer_button_height) / scale + drawerHeight
        val params = binding.inputLayout.layoutParams as RelativeLayout.LayoutParams
        // The scale divides out, so the height is the button height in pixels plus 40% of the
        // screen height in pixels; for example, 800 dp at density 2 gives 640 px plus the button
        // height.
        params.height = (height * scale).toInt()
        binding.inputLayout.layoutParams = params
    }

    private fun setupInput() {
        viewModel.setOrientation(resources.configuration.orientation)
        val text = binding.input
        text.hint = TextFormatter.format("")
        text.setOnClickListener { view ->
            // Only clicks on the input that come with accessibility focus open the input layout
            if (view == text && view.isAccessibilityFocused) {
                binding.inputLayout.requestFocusState()
            }
        }
        text.requestFocus()
        // With no cursor, no long click and no key listener, typing cannot edit the field; its
        // text changes only through setInputText.
        text.isCursorVisible = false
        text.isLongClickable = false
        text.keyListener = null
        binding.statusContainer.statusLabel.text = TextFormatter.format("")
        binding.subtitleText.text = viewModel.subtitle
    }

    private fun observeViewModel() {
        viewModel.visibilityState.observe(viewLifecycleOwner) { setVisibilityState(it) }
        viewModel.inputText.observe(viewLifecycleOwner) { setInputText(it) }
        viewModel.errorMessage.observe(viewLifecycleOwner) { showError(it) }
        viewModel.stateLiveData.observe(viewLifecycleOwner) { bindState(it) }
        viewModel.loading.observe(viewLifecycleOwner) { setLoadingState(it) }
        viewModel.statusMessage.observe(viewLifecycleOwner) { setStatusText(it) }
    }

    private fun showError(message: String?) {
        with(binding) {
            // Focus is cleared before the error panel is shown.
            inputLayout.clearFocusState()
            errorContainer.errorText.text = message
            errorContainer.root.visibility = View.VISIBLE
        }
    }

    private fun setStatusText(message: String?) {
        binding.statusText.text = message
    }

    private fun setInputText(message: String?) {
        binding.input.setText(message)
    }

    private fun setVisibilityState(newState: Int?) {
        val statusView = binding.statusContainer.getStatusView()
        val activeState = ViewStates.ACTIVE
        // Only a value equal to ACTIVE shows the status view and hides the loading view; any other
        // value, null included, does the opposite.
        statusView.visibility = if (newState == activeState.value()) View.VISIBLE else View.GONE
        binding.loadingView.visibility = if (newState == activeState.value()) View.GONE else View.VISIBLE
    }

    private fun bindState(newState: IdentityState?) {
        // Each flag falls back to false when the state or the flag is null.
        adapter?.isWaiting = newState?.isWaiting ?: false
        adapter?.isProcessing = newState?.isProcessing ?: false
        adapter?.isDone = newState?.isDone ?: false
    }

    // The flag itself is not read; every change refreshes the hint and the adapter item.
    private fun setLoadingState(newState: Boolean?) {
        binding.inputHint.text = viewModel.resolve("")
        adapter?.setItem(5, viewModel.resolve(""))
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = ReceiveIdentityVerifyCodeBinding.inflate(inflater, container, false)
        return _binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // This runs before the super call and uses the binding that onCreateView has already set.
        setupInput()
        super.onViewCreated(view, savedInstanceState)
        // Any other host activity type makes this cast throw ClassCastException.
        val hostActivity = activity as BankIDActivity

        val inputMethodManager = hostActivity.getSystemService("") as InputMethodManager

        inputMethodManager.hideSoftInputFromWindow(
            binding.input.windowToken,
            InputMethodManager.HIDE_NOT_ALWAYS
        )

        binding.input.textSize = DimensionUtils.dp(hostActivity, DimensionUtils.SIZE)

        bindViews(hostActivity)
        // Observers are bound to viewLifecycleOwner, so they stop once the view is destroyed and
        // no longer write to a binding that has been cleared.
        observeViewModel()
        ActivityUtil.hideKeyboard(hostActivity)
    }

    override fun onActivationEvent(event: ActivationEvent) {
        // The pending flag is checked first, so an event that is both pending and finished reaches
        // only the pending handler, and an event with neither flag is dropped.
        if (event.isPending) {
            eventHandler.onPending(event)
        } else if (event.isFinished) {
            eventHandler.onFinished(event)
        }
    }

    override fun onActivationDone(event: ActivationEvent) {
        if (event.isPending) {
            eventHandler.onPendingDone(event)
        } else if (event.isFinished) {
            eventHandler.onFinishedDone(event)
        }
    }

    override fun onActivationError(event: ActivationEvent) {
        // Errors check finished before pending, and the generic onError runs only when neither of
        // those flags is set.
        if (event.isFinished) {
            eventHandler.onFinishedError(event)
        } else if (event.isPending) {
            eventHandler.onPendingError(event)
        } else if (event.isError) {
            eventHandler.onError()
        }
    }

    override fun onActivationReset() {
        viewModel.setInputEnabled(false)
    }
}
