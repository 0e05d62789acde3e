/*
 * Shows the camera preview for machine-readable travel document scanning, with a scan frame,
 * overlays, buttons and status text, all driven by a view model shared at activity scope.
 * Observers registered in setupViews push view-model state, title, texts and preview size into the
 * views. Each non-null preview size attaches a one-shot layout listener, which turns the scan
 * frame's offset into a crop size and writes it back to the view model. The document type comes
 * from the application's banner data source and selects the explanation and hint labels. Button
 * clicks go to actions, which must be assigned before any click.
 */
package com.weltatro.bus.fragments

import android.content.res.Configuration
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.util.Size
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.accessibility.AccessibilityNodeInfo
import android.view.animation.DecelerateInterpolator
import androidx.camera.view.PreviewView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.weltatro.bus.R
import com.weltatro.bus.application.BankIDApplication
import vh.BannerDataSource
import vh.ColorCompat
import vh.DocumentType
import vh.FragmentMrtdOcrUiBinding
import vh.Keep
import app.ui.LabelDecoder
import vh.MrtdOcrUiActions
import vh.MrtdOcrViewModel
import vh.OcrState
import vh.PatternDecoder
import vh.PreviewProvider
import vh.ScreenTitle
import app.ui.SeedHolder
import app.ui.SeedProvider
import app.ui.SeedRegistry
import app.ui.SeedTable
import app.ui.StringCipher
import app.ui.StringDecoder
import app.ui.TextDecoder
import vh.TextUtil
import java.util.ArrayList
import kotlin.math.min

/**
 * Shows the camera preview and the scanning overlay for MRTD OCR.
 */
@Keep
class MrtdOcrUiFragment : Fragment(), PreviewProvider {

    /**
     * Set in setupViews, and stays null when the application is not a BankIDApplication;
     * documentType then resolves to null.
     */
    private var bannerDataSource: BannerDataSource? = null
    private var cameraPreview: PreviewView? = null
    private var _binding: FragmentMrtdOcrUiBinding? = null
    /**
     * Throws between onDestroyView and the next onCreateView, so only view-lifecycle code may read
     * it.
     */
    private val binding
        get() = _binding!!

    /**
     * Assigned from outside; a click before assignment throws
     * UninitializedPropertyAccessException.
     */
    lateinit var actions: MrtdOcrUiActions

    /**
     * Scoped to the activity, so this fragment shares the instance with anything else that asks
     * the activity for it.
     */
    private val viewModel: MrtdOcrViewModel by lazy {
        ViewModelProvider(requireActivity()).get(MrtdOcrViewModel::class.java)
    }

    private val previewLayoutChangeLister =
        object : View.OnLayoutChangeListener {
            override fun onLayoutChange(
                v: View?,
                left: Int,
                top: Int,
                right: Int,
                bottom: Int,
                oldLeft: Int,
                oldTop: Int,
                oldRight: Int,
                oldBottom: Int
            ) {
                // Removes itself first, so each preview size emission yields exactly one crop
                // calculation, taken from the first layout after it.
                v?.removeOnLayoutChangeListener(this)
                onPreviewLayout(
                    resources.configuration.orientation,
                    left,
                    top,
                    right - left,
                    bottom - top,
                    viewModel.previewSize().value
                )
            }
        }

    override fun getPreviewView(): PreviewView? = cameraPreview

    /**
     * Prefers the selected document's type, falls back to the source's default, and is null when
     * neither exists.
     */
    private val documentType: DocumentType?
        get() = bannerDataSource?.selection()?.documentType() ?: bannerDataSource?.defaultDocumentType()

    /**
     * A map lookup, so it is null when the type is null or missing from the map.
     */
    private val explanationLabel
        get() = explanationTextRes[documentType]
    private val hintLabel
        get() = hintTextRes[documentType]

    /**
     * Null sizes are ignored, so the crop is computed only once the preview reports real
     * dimensions.
     */
    private fun onPreviewSizeChanged(size: Size?) {
        if (size != null) {
            getPreviewView()?.addOnLayoutChangeListener(previewLayoutChangeLister)
        }
    }

    private fun onPreviewLayout(
        orientation: Int,
        x: Int,
        y: Int,
        width: Int,
        height: Int,
        previewSize: Size?
    ) {
        // Without a preview size there is nothing to scale to, so the crop size is left unchanged.
        previewSize ?: return
        // Maps the scan frame offset inside the preview view to preview pixels, capped at the preview width
        val cropWidth: Float? =
            when (orientation) {
                // Portrait scales the vertical offset by the view height; for example scanFrame.y
                // 300, view y 100, height 1000 and preview width 1280 give 200 × 1280 / 1000 =
                // 256.
                Configuration.ORIENTATION_PORTRAIT ->
                    min((binding.scanFrame.y - y) * previewSize.width / height, previewSize.width.toFloat())
                // Landscape uses the horizontal offset and view width instead; the min keeps the
                // result no larger than the preview width.
                Configuration.ORIENTATION_LANDSCAPE ->
                    min((binding.scanFrame.x - x) * previewSize.width / width, previewSize.width.toFloat())
                else -> null
            }
        // Orientations other than portrait and landscape give null, and the view model is not
        // updated.
        if (cropWidth != null) {
            viewModel.setCropSize(Size(cropWidth.toInt(), previewSize.height))
        }
    }

    /**
     * Any state except SUCCESS and ERROR, null included, restores the idle scanning layout and
     * returns early; the rest of the method runs only for the two result states.
     */
    private fun renderState(state: OcrState?) {
        when (state) {
            OcrState.SUCCESS, OcrState.ERROR -> Unit
            else -> {
                binding.startButton.visibility = View.VISIBLE
                binding.endButton.visibility = View.VISIBLE
                binding.bottomButton.visibility = View.VISIBLE
                binding.statusText.visibility = View.GONE
                binding.mrzText.visibility = View.GONE
                context?.let { context ->
                    binding.overlayTop.setBackgroundColor(Color.TRANSPARENT)
                    binding.overlayStart.setBackgroundColor(ColorCompat.getColor(context, R.color.seeker_transparency))
                    binding.overlayEnd.setBackgroundColor(ColorCompat.getColor(context, R.color.seeker_transparency))
                    binding.overlayBottom.setBackgroundColor(ColorCompat.getColor(context, R.color.seeker_transparency))
                    binding.overlayCenter.setBackgroundColor(ColorCompat.getColor(context, R.color.seeker_transparency))
                }
                return
            }
        }

        // statusText is hidden here and shown again at the end, once the icon has been chosen.
        binding.bottomButton.visibility = View.GONE
        binding.statusText.visibility = View.INVISIBLE
        val isPortrait =
            context?.resources?.configuration?.orientation == Configuration.ORIENTATION_PORTRAIT
        // GONE frees the buttons' space in portrait; INVISIBLE keeps it in landscape, so the
        // layout does not shift.
        val buttonVisibility = if (isPortrait) View.GONE else View.INVISIBLE
        binding.startButton.visibility = buttonVisibility
        binding.endButton.visibility = buttonVisibility
        // Animation lasts 200 ms on API 26 and above and 500 ms on older versions.
        val duration = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) 200L else 500L
        // Only SUCCESS tints the overlays and animates the MRZ text; ERROR skips straight to the
        // icon.
        if (state == OcrState.SUCCESS) {
            context?.let { context ->
                binding.overlayTop.setBackgroundColor(ColorCompat.getColor(context, R.color.color_B5))
                binding.overlayStart.setBackgroundColor(ColorCompat.getColor(context, R.color.color_B5))
                binding.overlayEnd.setBackgroundColor(ColorCompat.getColor(context, R.color.color_B5))
                binding.overlayBottom.setBackgroundColor(ColorCompat.getColor(context, R.color.color_B5))
                binding.overlayCenter.setBackgroundColor(ColorCompat.getColor(context, R.color.color_B5))
                // Fills the MRZ view with lineCount entries, each one decoded string repeated
                // lineLength times and joined with no separator, so setLines is what spreads them
                // over rows.
                documentType?.let { type ->
                    binding.mrzText.setLines(type.lineCount())
                    val lineCount = type.lineCount()
                    val lines = ArrayList<String>(lineCount)
                    for (i in 0 until lineCount) {
                        val lineLength = type.lineLength()
                        lines.add(
                            PatternDecoder.decode("", (SeedTable.value() xor 0x4443).toShort())
                                .repeat(lineLength)
                        )
                    }
                    binding.mrzText.text = lines.joinToString("")
                }
            }
            val view = binding.mrzText
            // Starts fully transparent and at zero scale, so the animation grows it to its normal
            // size.
            view.alpha = 0.0f
            view.scaleX = 0.0f
            view.scaleY = 0.0f
            view.visibility = View.VISIBLE
            view.animate()
                .scaleX(1.0f)
                .scaleY(1.0f)
                .alpha(1.0f)
                .setDuration(duration)
                .setInterpolator(DecelerateInterpolator())
                .setListener(null)
        }
        // ERROR gets the error icon; SUCCESS is the only other state that reaches here.
        val icon =
            when (state) {
                OcrState.ERROR -> R.drawable.ic_error_icon
                else -> R.drawable.ic_ok_icon
            }
        binding.resultIcon.setImageResource(icon)
        binding.statusText.visibility = View.VISIBLE
        // Moves accessibility focus to the title, so screen readers announce the result.
        binding.titleText.performAccessibilityAction(AccessibilityNodeInfo.ACTION_ACCESSIBILITY_FOCUS, null)
    }

    private fun renderTitle(title: ScreenTitle?) {
        if (title != null) {
            val view = binding.titleText
            val description = title.contentDescription()
            // Uses the title text as the description when no separate description is given.
            view.contentDescription = description ?: title.text()
            binding.titleText.text = title.text()
        }
    }

    /**
     * Observers bind to viewLifecycleOwner, so they stop when the view is destroyed and never
     * touch a cleared binding.
     */
    private fun setupObservers() {
        viewModel.state().observe(viewLifecycleOwner) { renderState(it) }
        viewModel.title().observe(viewLifecycleOwner) { renderTitle(it) }
        // Read once, not observed, so later changes to this text do not reach the button.
        binding.bottomButton.setText(viewModel.bottomButtonText())
        viewModel.statusText().observe(viewLifecycleOwner) { binding.statusText.text = it }
        viewModel.resultIconVisibility().observe(viewLifecycleOwner) { binding.resultIcon.visibility = it }
        viewModel.previewSize().observe(viewLifecycleOwner) { onPreviewSizeChanged(it) }
        viewModel.startButtonDescription().observe(viewLifecycleOwner) {
            binding.startButton.contentDescription = it
        }
        viewModel.endButtonDescription().observe(viewLifecycleOwner) {
            binding.endButton.contentDescription = it
        }
        viewModel.previewDescription().observe(viewLifecycleOwner) {
            getPreviewView()?.contentDescription = it
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Passes false because the fragment manager attaches the returned root to the container
        // itself.
        _binding = FragmentMrtdOcrUiBinding.inflate(inflater, container, false)
        // Kept apart from binding so getPreviewView returns null instead of throwing.
        cameraPreview = binding.previewView
        setupViews()
        return binding.root
    }

    private fun setupViews() {
        val application = requireActivity().application
        // Must run before the labels are applied below, because both read documentType through
        // this source.
        bannerDataSource = (application as? BankIDApplication)?.bannerDataSource()
        TextUtil.applyText(binding.overlayTop, explanationLabel)
        TextUtil.applyText(binding.hintText, hintLabel)

        binding.startButton.setOnClickListener { actions.onStartButtonClick() }
        binding.endButton.setOnClickListener { actions.onEndButtonClick() }
        binding.bottomButton.setOnClickListener { actions.onBottomButtonClick() }
        binding.statusText.setOnClickListener { actions.onStatusClick() }

        setupObservers()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so the destroyed view hierarchy is not held while the fragment instance lives
        // on.
        _binding = null
    }

    companion object {
        const val EXTRA_KEY = ""

        /**
         * Computed once when the class loads, from a seed value combined with a fixed constant.
         */
        @JvmField
        val RESULT_KEY: String = StringCipher.decode("", (SeedTable.value() xor 0x23b3).toShort())

        @JvmField
        val REQUEST_KEY: String =
            StringDecoder.decode(
                "",
                (SeedRegistry.value() xor 0x9bc1).toShort(),
                (SeedRegistry.value() xor 0xdfcc).toShort()
            )

        @JvmField
        val TAG: String =
            TextDecoder.decode(
                "",
                (SeedTable.value() xor 0x7319).toShort(),
                (SeedTable.value() xor 0x5912).toShort()
            )

        /**
         * Keyed by document type and read through explanationLabel; a type missing from the map
         * gives null.
         */
        private val explanationTextRes: Map<DocumentType, String> =
            mapOf(
                DocumentType.PASSPORT to
                    LabelDecoder.decode(
                        "",
                        (SeedHolder.value() xor 0x43c7).toShort(),
                        (SeedHolder.value() xor 0xce).toShort()
                    ),
                DocumentType.ID_CARD to ""
            )

        /**
         * Read through hintLabel in the same way, and also built once when the class loads.
         */
        private val hintTextRes: Map<DocumentType, String> =
            mapOf(
                DocumentType.PASSPORT to "",
                DocumentType.ID_CARD to
                    StringDecoder.decodeSingleKey("", (SeedProvider.value() xor 0xc231).toShort())
            )
    }
}
