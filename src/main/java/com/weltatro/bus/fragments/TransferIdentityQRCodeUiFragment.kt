/*
 * Displays a transfer-identity QR code inside a TransferIdentityQRCodeActivity and reacts to state
 * published by TransferIdentityViewModel. When the view is created, texts are bound, the QR panel
 * size is computed from the screen configuration, and observers are registered for the token,
 * error-code and progress LiveData. Tokens are rendered to bitmaps of the computed size on the
 * view lifecycle scope. Error codes switch between the error panel, the progress indicator and a
 * placeholder image, and progress toggles the footnote. The binding exists only between
 * onCreateView and onDestroyView, so every view access depends on that window.
 */
package com.weltatro.bus.fragments

import android.content.res.Configuration
import android.graphics.drawable.BitmapDrawable
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.weltatro.bus.R
import com.weltatro.bus.activities.TransferIdentityQRCodeActivity
import com.weltatro.bus.application.BankIDActivity
import kotlinx.coroutines.launch
import vh.ActivityUtil
import vh.CharCodec
import app.ui.CodePointIterator
import app.ui.CodeSeed
import vh.DimensionUtils
import vh.KeepClass
import app.ui.KeySeed
import app.ui.StringDecoder
import app.ui.TextDecoder
import vh.TextResolver
import app.ui.TextSeed
import vh.TransferIdQrBinding
import vh.TransferIdentityViewModel
import vh.TransferStatus
import kotlin.math.max

@KeepClass
class TransferIdentityQRCodeUiFragment
    : Fragment() {

    // Side length in pixels for the QR image, written by adjustLayout and read when a token is
    // rendered or the placeholder is shown; it stays 0 until adjustLayout runs.
    private var qrSize: Int = 0
    private var binding: TransferIdQrBinding? = null
    // Throws if read before onCreateView or after onDestroyView, so callers must run only while
    // the view exists.
    private val requiredBinding: TransferIdQrBinding
        get() = binding!!
    private val viewModel: TransferIdentityViewModel by lazy {
        // Scoped to this fragment, so the same view model survives view recreation as long as the
        // fragment lives.
        ViewModelProvider(this).get(TransferIdentityViewModel::class.java)
    }

    private fun showQrCode() {
        requiredBinding.content.errorPanel().visibility = View.GONE
        requiredBinding.progress.visibility = View.VISIBLE
        requiredBinding.leadingText.setAccessibilityLiveRegion(View.ACCESSIBILITY_LIVE_REGION_ASSERTIVE)
        requiredBinding.leadingText.text = viewModel.titleText()
        // free previously shown QR code
        (requiredBinding.qrImage.drawable as? BitmapDrawable)?.bitmap?.recycle()
        // The image is forced to a qrSize by qrSize square before the placeholder drawable is set.
        val params = requiredBinding.qrImage.layoutParams as RelativeLayout.LayoutParams
        params.height = qrSize
        params.width = qrSize
        requiredBinding.qrImage.setImageResource(R.drawable.other_device)
        requiredBinding.qrImage.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_NO
        requiredBinding.qrImage.layoutParams = params
    }

    private fun regenerateQrCode() {
        requiredBinding.content.errorPanel().visibility = View.GONE
        requiredBinding.progress.visibility = View.VISIBLE
    }

    private fun setFootnoteVisible(visible: Boolean) {
        // INVISIBLE rather than GONE keeps the footnote's space, so hiding it does not shift the
        // layout.
        requiredBinding.footnote.visibility = if (visible) View.VISIBLE else View.INVISIBLE
    }

    private fun adjustLayout() {
        val appState = activity as TransferIdentityQRCodeActivity
        val displayMetrics = resources.displayMetrics
        val configuration = resources.configuration
        val isPortrait = configuration.orientation == Configuration.ORIENTATION_PORTRAIT
        // Converts between pixels and the units used below; for example, xdpi 320 gives a factor
        // of 2, so a 32 px dimension becomes 16.
        val displayScaleFactor = displayMetrics.xdpi / DisplayMetrics.DENSITY_DEFAULT
        val density = displayMetrics.density
        val fontScaleFactor = 0.9f
        // At fontScale 1.0 this gives about 1.11, enlarging the estimated text heights for larger
        // system fonts.
        val lineSpacingMultiplier = appState.resources.configuration.fontScale / fontScaleFactor
        val estimatedFontSize = lineSpacingMultiplier * (appState.resources.getDimension(
            R.dimen.normal_text_size) / displayScaleFactor)
        val heightMarginSmall = lineSpacingMultiplier * (appState.resources.getDimension(
            R.dimen.small_text_size) / displayScaleFactor)
        val desiredPercentOfScreenWidth = if (isPortrait) portraitWidthPercent else landscapeWidthPercent
        // For example, smallestScreenWidthDp 360 in portrait gives 360 * 65 / 100 = 234.
        val desiredSize = configuration.smallestScreenWidthDp * desiredPercentOfScreenWidth / 100f
        var topMargin = appState.resources.getDimension(R.dimen.transfer_id_leading_text_top_margin) / displayScaleFactor
        var bottomMargin = appState.resources.getDimension(R.dimen.transfer_id_footnote_bottom_margin) / displayScaleFactor
        val estimatedMaxScreenHeight: Float =
            appState.resources.configuration.screenHeightDp * density / displayScaleFactor
        val scableSizeDiscount = 66f

        // Height left over after the fixed deduction, the margins, two text lines, an 8 gap, the
        // QR panel and two small-text gaps; a negative value means the layout does not fit.
        var scalableSize = estimatedMaxScreenHeight - scableSizeDiscount -
                topMargin -
                2 * estimatedFontSize -
                8f -
                desiredSize -
                2 * heightMarginSmall -
                bottomMargin

        if (scalableSize < 0) {
            // ok, we're tight on space - try with less margins
            topMargin /= 2
            bottomMargin /= 1.5f
            // Recomputed with the reduced margins; only this second result decides whether the
            // panel shrinks.
            scalableSize = estimatedMaxScreenHeight - scableSizeDiscount -
                    topMargin -
                    2 * estimatedFontSize -
                    8f -
                    desiredSize -
                    2 * heightMarginSmall -
                    bottomMargin
        }
        // The panel shrinks by the shortfall but never below minPanelSize. For example, 234 with
        // -30 left gives 204, while -250 gives max(-16, 24) = 24.
        val qrPanelSize = if (scalableSize < 0) max(desiredSize + scalableSize, minPanelSize) else desiredSize

        qrSize = DimensionUtils.toPixels(requireContext(), qrPanelSize).toInt()

        run {
            // adjust vertical spaces
            // top
            val leadingTextParams = requiredBinding.leadingText.layoutParams as RelativeLayout.LayoutParams
            // Margins were kept in scaled units, so multiplying by the factor turns them back into
            // pixels.
            leadingTextParams.topMargin = (topMargin * displayScaleFactor).toInt()
            requiredBinding.leadingText.layoutParams = leadingTextParams

            // bottom
            val footnoteTextParams = requiredBinding.footnote.layoutParams as RelativeLayout.LayoutParams
            footnoteTextParams.bottomMargin = (bottomMargin * displayScaleFactor).toInt()
            requiredBinding.footnote.layoutParams = footnoteTextParams

        }

    }

    private fun showTimeout() {
        requiredBinding.content.errorPanel().visibility = View.VISIBLE
        requiredBinding.progress.visibility = View.GONE
    }

    private fun forwardProgress(inProgress: Boolean?) {
        requiredBinding.leadingText.text = viewModel.titleText()
        // A null progress value throws here, because the value is unwrapped with !!.
        setFootnoteVisible(inProgress!!)
    }

    private fun forwardError(errorCode: Int?) {
        onErrorCodeChanged(errorCode!!)
    }

    private fun forwardToken(token: String?) {
        launchToken(token)
    }

    override fun onCreateView(inflater: LayoutInflater, parent: ViewGroup?, state: Bundle?): View? {
        binding = TransferIdQrBinding.inflate(inflater, parent, false)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Runs before super.onViewCreated, so texts are set before the superclass does its own
        // setup.
        bindStrings()

        super.onViewCreated(view, savedInstanceState)

        // Must precede the observers, because rendering a token reads qrSize.
        adjustLayout()
        // observe changes
        viewModel.tokenLiveData().observe(viewLifecycleOwner) { token ->
            forwardToken(token)
        }
        viewModel.errorCodeLiveData().observe(viewLifecycleOwner) { code ->
            forwardError(code)
        }
        viewModel.progressLiveData().observe(viewLifecycleOwner) { inProgress ->
            forwardProgress(inProgress)
        }

        ActivityUtil.setup(activity as BankIDActivity)
    }

    private fun launchToken(token: String?) {
        // Null or blank tokens are ignored and leave the current image in place.
        if (!token.isNullOrBlank()) {
            // The coroutine is cancelled with the view lifecycle, which keeps it from touching a
            // binding that has already been cleared.
            viewLifecycleOwner.lifecycleScope.launch {
                // render the token as a QR code of the computed size
                val qrCode = viewModel.createQrCode(token, qrSize)
                requiredBinding.qrImage.setImageBitmap(qrCode)
            }
        }
    }

    private fun onErrorCodeChanged(code: Int) {
        // Codes matching none of these branches change nothing on screen.
        if (code == TransferStatus.timedOut || code == TransferStatus.cancelled || code == TransferStatus.failed) {
            showTimeout()
        } else if (code == TransferStatus.refreshing) {
            regenerateQrCode()
        } else if (code == TransferStatus.scanned) {
            val seed = CodeSeed.value()
            // The key expression reduces to seed XOR 0xFFFFCFE3, truncated to a Short.
            viewModel.requestTransfer(
                StringDecoder.decodeWithKey(
                    "",
                    ((seed or 0xffffcfe3.toInt()) and (seed.inv() or (-12317).inv())).toShort()
                )
            )

            // After a scan, the QR is replaced by the placeholder drawable, and the progress
            // indicator stays visible.
            showQrCode()
        }
    }

    private fun bindStrings() {
        val qrImage = requiredBinding.qrImage
        // The two keys for the content description are derived from the same KeySeed value.
        val descriptionKey = (KeySeed.value() xor 0xfffff73b.toInt()).toShort()
        val descriptionSeed = KeySeed.value()
        qrImage.contentDescription = TextResolver.resolve(
            StringDecoder.decodeWithKeys(
                "",
                descriptionKey,
                (((-8137).inv() and descriptionSeed) or (descriptionSeed.inv() and 0x1fc8.inv())).toShort()
            )
        )

        requiredBinding.leadingText.text = viewModel.titleText()
        requiredBinding.footnote.text = TextResolver.resolve(
            TextDecoder.decode("", (TextSeed.value() xor 0x640a).toShort())
        )

        val hintView = requiredBinding.content.hint
        val hintKey = (TextSeed.value() xor 0x2ce1).toShort()
        // The buffer is sized by the source length in chars, which is at least the number of code
        // points, so it cannot overflow.
        val hintCodes = IntArray("".length)
        val hintReader = CodePointIterator("")
        var hintLength = 0
        while (hintReader.hasNext()) {
            val codePoint = hintReader.nextCodePoint()
            val codec = CharCodec.forCodePoint(codePoint)
            // Each code point is shifted by hintKey XOR its index, because (k or i) and (not k or
            // not i) equals k xor i.
            hintCodes[hintLength] = codec.encode(
                ((hintKey.toInt() or hintLength) and (hintKey.toInt().inv() or hintLength.inv())) +
                        codec.decode(codePoint)
            )
            hintLength++
        }
        // Only the first hintLength entries are used, which covers any surrogate pairs that made
        // the buffer larger than needed.
        hintView.text = TextResolver.resolve(String(hintCodes, 0, hintLength))
    }

    companion object {
        /**
         * This width setting is used in portrait mode.
         */
        const val portraitWidthPercent = 65

        /**
         * This width setting is used in landscape mode.
         */
        const val landscapeWidthPercent = 46

        /**
         * Lower bound for the shrunken QR panel, in the same units as desiredSize before
         * conversion to pixels.
         */
        const val minPanelSize = 24f
    }
}
