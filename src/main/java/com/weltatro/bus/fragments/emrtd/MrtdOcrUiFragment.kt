/*
 * Drives the camera screen for scanning a document's machine readable zone. It inflates the view
 * binding, sends button clicks to the host's lifecycle callbacks and observes a CaptureViewModel
 * that is shared at activity scope. Each capture state switches the screen between a scanning
 * layout with plain masks and a hint or success layout with tinted masks, a status icon and, for
 * hints, an animated sample of the zone's lines. When the model publishes a view size, a one-shot
 * layout listener measures where the scan frame sits in the preview and reports a narrowed preview
 * width back to the model.
 */
package com.weltatro.bus.fragments.emrtd

import android.app.Application
import android.content.Context
import android.content.res.Configuration
import android.content.res.Resources
import android.graphics.Color
import android.os.Bundle
import android.util.Size
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.accessibility.AccessibilityNodeInfo
import android.view.animation.DecelerateInterpolator
import androidx.camera.view.PreviewView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.weltatro.bus.application.BankIDApplication
import androidx.lifecycle.ViewModelProvider as ActivityViewModelProvider
import androidx.core.content.ContextCompat as AppContextCompat
import app.ui.Account
import app.ui.CaptureState
import app.ui.CaptureViewModel
import app.ui.CharDecoder
import app.ui.ColorIds
import app.ui.ConfigHolder10
import app.ui.DocumentType
import app.ui.DrawableIds
import app.ui.IndexSeed
import app.ui.KeyCipher
import app.ui.KeySeed
import app.ui.LabelCipher
import app.ui.LifecycleCallbacks
import app.ui.MaskSeed
import app.ui.ModSeed
import app.ui.NameCipher
import app.ui.OcrScreenBinding
import app.ui.OffsetSeed
import app.ui.PreviewHost
import app.ui.ShiftSeed
import app.ui.StringCipher
import app.ui.StringCursor
import app.ui.TableSeed
import app.ui.TextCipher
import app.ui.ValueCipher
import app.ui.ViewAssets
import app.ui.ViewSpacingHelper
import app.ui.XorCipher
import java.lang.reflect.InvocationTargetException
import java.util.ArrayList
import kotlin.math.min

/**
 * Serves as the PreviewHost by handing out the PreviewView that was captured in onCreateView.
 */
class MrtdOcrUiFragment : Fragment(), PreviewHost {

    /**
     * Holds a value only between onCreateView and onDestroyView, so reading binding outside that
     * window throws.
     */
    private var _binding: OcrScreenBinding? = null
    private val binding: OcrScreenBinding
        get() = _binding!!

    /**
     * Assigned in setupViews from the application's account. It stays null if the application is
     * not a BankIDApplication, and documentType is then null too.
     */
    private var authViewModel: Account? = null

    private var cameraPreview: PreviewView? = null

    /**
     * Created on first use, which is inside setupObservers. It is scoped to the activity, so every
     * fragment of the same activity gets the same instance, and its factory receives the
     * application's account.
     */
    private val viewModel: CaptureViewModel by lazy {
        val activity: FragmentActivity = requireActivity()
        val application: Application = requireActivity().application
        val appViewModel = (application as? BankIDApplication)?.account
        ActivityViewModelProvider(activity, ConfigHolder10(appViewModel)).get(CaptureViewModel::class.java)
    }

    // The session's document type wins over the default one.
    private val documentType: DocumentType?
        get() = authViewModel?.scanSession?.documentType ?: authViewModel?.defaultDocumentType

    /**
     * Inflates without attaching to the container. The preview is cached before setupViews so the
     * observers there can already reach it through getPreviewView.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = OcrScreenBinding.inflate(inflater, container, false)
        cameraPreview = binding.previewView
        setupViews()
        return binding.root
    }

    /**
     * Drops the binding so the destroyed view tree is not kept. Observers bound to
     * viewLifecycleOwner stop at the same point.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    /**
     * authViewModel must be assigned before the asset lookups, because documentType reads it. A
     * null or unlisted type makes each map lookup yield null.
     */
    private fun setupViews() {
        val application: Application = requireActivity().application
        authViewModel = (application as? BankIDApplication)?.account
        ViewSpacingHelper.applyInsets(binding.root)
        ViewAssets.load(binding.overlay, OVERLAY_ASSETS[documentType])
        ViewAssets.load(binding.guideView, GUIDE_ASSETS[documentType])
        binding.closeButton.setOnClickListener { lifecycleCallbacks.onCancel() }
        binding.helpButton.setOnClickListener { lifecycleCallbacks.onHelpClicked() }
        binding.secondaryButton.setOnClickListener { lifecycleCallbacks.onRefocusClicked() }
        binding.nextButton.setOnClickListener { lifecycleCallbacks.onContinueClicked() }
        setupObservers()
    }

    /**
     * Every observer uses viewLifecycleOwner, so callbacks never reach a cleared binding. The
     * secondary button text is read once here and is not observed.
     */
    private fun setupObservers() {
        viewModel.title.observe(viewLifecycleOwner) { title ->
            if (title != null) {
                // When the title has no description, screen readers get the visible text instead.
                binding.titleText.contentDescription = title.description ?: title.text
                binding.titleText.text = title.text
            }
        }

        // A null visibility value throws here.
        viewModel.iconVisibility.observe(viewLifecycleOwner) { visibility ->
            binding.statusIcon.visibility = visibility!!
        }
        binding.secondaryButton.text = viewModel.secondaryButtonText

        viewModel.caption.observe(viewLifecycleOwner) { caption ->
            binding.nextButton.text = caption
        }

        viewModel.state.observe(viewLifecycleOwner) { state ->
            updateUIForState(state)
        }

        // Each non-null size registers the layout listener again. The listener removes itself
        // after its first call, so each registration yields one measurement.
        viewModel.viewSize.observe(viewLifecycleOwner) { size ->
            if (size != null) {
                getPreviewView()?.addOnLayoutChangeListener(previewLayoutChangeLister)
            }
        }

        viewModel.previewDescription.observe(viewLifecycleOwner) { description ->
            getPreviewView()?.contentDescription = description
        }

        viewModel.closeButtonDescription.observe(viewLifecycleOwner) { description ->
            binding.closeButton.contentDescription = description
        }

        viewModel.helpButtonDescription.observe(viewLifecycleOwner) { description ->
            binding.helpButton.contentDescription = description
        }
    }

    /**
     * A null state falls through to the else branch, just like the scanning states.
     */
    private fun updateUIForState(state: CaptureState?) {
        when (state) {
            CaptureState.HINT,
            CaptureState.SUCCESS -> {
                binding.secondaryButton.visibility = View.GONE
                binding.nextButton.visibility = View.INVISIBLE
                // The top buttons leave the layout in portrait and are only hidden otherwise.
                var buttonVisibility = View.GONE
                // Without a context the buttons fall back to INVISIBLE. With one, a class name and
                // a no-argument method name are decoded, the method is called reflectively on the
                // context, and the result is treated as Resources. Only a non-null configuration
                // reporting portrait keeps GONE. A landscape configuration, a null configuration
                // or null resources all give INVISIBLE.
                val currentContext: Context? = context
                if (currentContext != null) {
                    val key = (ModSeed.value() xor 0x4785).toShort()
                    // Each character the cursor yields fills one slot, so the array is sized by
                    // the source string's length.
                    val codes = IntArray("".length)
                    val cursor = StringCursor("")
                    var index = 0
                    while (cursor.hasNext()) {
                        val ch = cursor.next()
                        val decoder = CharDecoder.forChar(ch)
                        val code = decoder.toCode(ch)
                        val mask = XorCipher.KEY[index % XorCipher.KEY.size]
                        // Each code is shifted back by (key + index) xor a mask entry. The mask
                        // table wraps around through index % size.
                        codes[index] = decoder.fromCode(code - ((key + index) xor mask.toInt()))
                        index++
                    }
                    val type = Class.forName(String(codes, 0, index))
                    val method = type.getMethod(
                        NameCipher.decode(
                            "",
                            (KeySeed.value() xor -32455).toShort(),
                            (KeySeed.value() xor -31715).toShort()
                        )
                    )
                    val result = try {
                        method.isAccessible = true
                        method.invoke(currentContext)
                    } catch (e: InvocationTargetException) {
                        // The exception thrown by the invoked method itself is rethrown, not the
                        // reflection wrapper.
                        throw e.cause!!
                    }
                    val resources = result as Resources?
                    if (resources != null) {
                        val configuration: Configuration? = resources.configuration
                        if (configuration == null || configuration.orientation != Configuration.ORIENTATION_PORTRAIT) {
                            buttonVisibility = View.INVISIBLE
                        }
                    } else {
                        buttonVisibility = View.INVISIBLE
                    }
                } else {
                    buttonVisibility = View.INVISIBLE
                }
                binding.closeButton.visibility = buttonVisibility
                binding.helpButton.visibility = buttonVisibility

                // Only HINT gets tinted masks, reloaded assets and the sample text. SUCCESS skips
                // straight to the icon.
                if (state == CaptureState.HINT) {
                    val hintContext = context
                    if (hintContext != null) {
                        // The overlay is tinted along with the four edge masks here, while the
                        // scanning state clears it to transparent.
                        binding.overlay.setBackgroundColor(AppContextCompat.getColor(hintContext, ColorIds.scanMaskHint))
                        binding.topMask.setBackgroundColor(AppContextCompat.getColor(hintContext, ColorIds.scanMaskHint))
                        binding.bottomMask.setBackgroundColor(AppContextCompat.getColor(hintContext, ColorIds.scanMaskHint))
                        binding.leftMask.setBackgroundColor(AppContextCompat.getColor(hintContext, ColorIds.scanMaskHint))
                        binding.rightMask.setBackgroundColor(AppContextCompat.getColor(hintContext, ColorIds.scanMaskHint))
                        val type = documentType
                        if (type != null) {
                            ViewAssets.load(binding.overlay, OVERLAY_ASSETS[type])
                            ViewAssets.load(binding.guideView, GUIDE_ASSETS[type])
                            binding.sampleText.setLines(type.lineCount)
                            // One sample row per line of the document's machine readable zone
                            val lineCount = type.lineCount
                            // For example, lineCount 2 and lineLength 44 give two rows, each the
                            // decoded unit repeated 44 times. The rows are then joined with a
                            // decoded separator.
                            val rows = ArrayList<String>(lineCount)
                            for (i in 0 until lineCount) {
                                rows.add(
                                    LabelCipher.unscramble(
                                        "\n",
                                        (IndexSeed.value() xor -6512).toShort(),
                                        (IndexSeed.value() xor -15462).toShort()
                                    ).repeat(type.lineLength)
                                )
                            }
                            val sample = rows.joinToString(XorCipher.decode("", (IndexSeed.value() xor -143).toShort()))
                            binding.sampleText.text = sample
                        }
                    }
                    // The sample grows from zero scale and alpha to full size over 200 ms.
                    // setListener(null) clears any listener left on this view's animator by an
                    // earlier animation.
                    val sampleView: View = binding.sampleText
                    sampleView.alpha = 0.0f
                    sampleView.scaleX = 0.0f
                    sampleView.scaleY = 0.0f
                    sampleView.visibility = View.VISIBLE
                    sampleView.animate().scaleX(1.0f).scaleY(1.0f).alpha(1.0f).setDuration(200L)
                        .setInterpolator(DecelerateInterpolator()).setListener(null)
                }

                // Every state other than SUCCESS that reaches this branch, which means HINT, uses
                // the hint icon.
                val icon = when (state) {
                    CaptureState.SUCCESS -> DrawableIds.iconSuccess
                    else -> DrawableIds.iconHint
                }
                binding.statusIcon.setImageResource(icon)
                // The next button was INVISIBLE earlier, so it kept its layout space and now
                // appears without shifting the layout.
                binding.nextButton.visibility = View.VISIBLE
                // Moving accessibility focus to the title makes screen readers announce the new
                // heading.
                binding.titleText.performAccessibilityAction(AccessibilityNodeInfo.ACTION_ACCESSIBILITY_FOCUS, null)
            }

            else -> {
                // This branch restores the scanning layout: the top and secondary buttons are
                // shown, the next button and sample are removed, and the masks return to the plain
                // scan colour.
                binding.closeButton.visibility = View.VISIBLE
                binding.helpButton.visibility = View.VISIBLE
                binding.secondaryButton.visibility = View.VISIBLE
                binding.nextButton.visibility = View.GONE
                binding.sampleText.visibility = View.GONE
                val currentContext = context
                if (currentContext != null) {
                    // The overlay is cleared, undoing the hint tint.
                    binding.overlay.setBackgroundColor(Color.TRANSPARENT)
                    binding.topMask.setBackgroundColor(AppContextCompat.getColor(currentContext, ColorIds.scanMask))
                    binding.bottomMask.setBackgroundColor(AppContextCompat.getColor(currentContext, ColorIds.scanMask))
                    binding.leftMask.setBackgroundColor(AppContextCompat.getColor(currentContext, ColorIds.scanMask))
                    binding.rightMask.setBackgroundColor(AppContextCompat.getColor(currentContext, ColorIds.scanMask))
                }
            }
        }
    }

    override fun getPreviewView(): PreviewView? = cameraPreview

    /**
     * Acts only on the first layout after registration because it unregisters itself at once. The
     * size comes from the new bounds, and viewSize is read at call time, not at registration.
     */
    private val previewLayoutChangeLister = object : View.OnLayoutChangeListener {
        override fun onLayoutChange(
            v: View?, left: Int, top: Int, right: Int, bottom: Int,
            oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int
        ) {
            v?.removeOnLayoutChangeListener(this)

            val width = right - left
            val height = bottom - top
            val currentOrientation = resources.configuration.orientation

            onPreviewLayoutChanged(currentOrientation, left, top, width, height, viewModel.viewSize.value)
        }
    }

    // Maps the scan frame's offset inside the preview onto the camera frame width.
    private fun onPreviewLayoutChanged(
        orientation: Int,
        left: Int,
        top: Int,
        width: Int,
        height: Int,
        viewSize: Size?
    ) {
        // Nothing is sent to the model until a view size exists.
        val size = viewSize ?: return

        // Portrait example: scan frame y 300, top 0, preview height 1200, camera width 1080. That
        // gives min(300 × 1080 / 1200, 1080) = 270. The min caps the result at the full camera
        // width, and orientations other than portrait and landscape return with no update.
        val optimalWidth = when (orientation) {
            Configuration.ORIENTATION_PORTRAIT -> {
                val frameWidth = size.width.toFloat()
                min((binding.scanFrame.y - top) * frameWidth / height, frameWidth)
            }
            Configuration.ORIENTATION_LANDSCAPE -> {
                val frameWidth = size.width.toFloat()
                min((binding.scanFrame.x - left) * frameWidth / width, frameWidth)
            }
            else -> return
        }

        // The fraction is truncated by toInt, and the camera height passes through unchanged.
        viewModel.setPreviewSize(Size(optimalWidth.toInt(), size.height))
    }

    /**
     * Must be assigned before any button is clicked, because each click listener reads it at click
     * time and an unassigned lateinit property throws.
     */
    lateinit var lifecycleCallbacks: LifecycleCallbacks

    companion object {
        @JvmField
        val ARG_KEY: String = StringCipher.decode(
            "",
            (KeySeed.value() xor -30776).toShort(),
            (KeySeed.value() xor -2464).toShort()
        )

        @JvmField
        val REQUEST_KEY: String = TextCipher.decode(
            "",
            (ShiftSeed.value() xor 16933).toShort(),
            (ShiftSeed.value() xor 0x5392).toShort()
        )

        @JvmField
        val RESULT_KEY: String = LabelCipher.decode("", (MaskSeed.value() xor -2137).toShort())

        @JvmField
        val TAG: String = run {
            // Works like the class-name loop above, but here each position is shifted back by 3 ×
            // key + index, with no mask table.
            val key = (OffsetSeed.value() xor -22225).toShort()
            val codes = IntArray("".length)
            val cursor = StringCursor("")
            var index = 0
            while (cursor.hasNext()) {
                val ch = cursor.next()
                val decoder = CharDecoder.forChar(ch)
                val code = decoder.toCode(ch)
                codes[index] = decoder.fromCode(code - (3 * key + index))
                index++
            }
            String(codes, 0, index)
        }

        /**
         * Only PASSPORT and ID_CARD have entries, so any other type, or null, looks up to null.
         */
        @JvmField
        val OVERLAY_ASSETS: Map<DocumentType?, String> = mapOf(
            DocumentType.PASSPORT to KeyCipher.decode(
                "",
                (TableSeed.value() xor 0x77ed).toShort(),
                (TableSeed.value() xor 0x2994).toShort()
            ),
            DocumentType.ID_CARD to StringCipher.unscramble(
                "",
                (ShiftSeed.value() xor 29817).toShort(),
                (ShiftSeed.value() xor 0x6582).toShort()
            )
        )

        @JvmField
        val GUIDE_ASSETS: Map<DocumentType?, String> = mapOf(
            DocumentType.PASSPORT to run {
                // Each character is shifted back by key + index, so the offset grows by one per
                // position.
                val key = (MaskSeed.value() xor -31983).toShort()
                val codes = IntArray("".length)
                val cursor = StringCursor("")
                var index = 0
                while (cursor.hasNext()) {
                    val ch = cursor.next()
                    val decoder = CharDecoder.forChar(ch)
                    val code = decoder.toCode(ch)
                    codes[index] = decoder.fromCode(code - (key + index))
                    index++
                }
                String(codes, 0, index)
            },
            DocumentType.ID_CARD to ValueCipher.decode("", (KeySeed.value() xor -2264).toShort())
        )
    }
}
