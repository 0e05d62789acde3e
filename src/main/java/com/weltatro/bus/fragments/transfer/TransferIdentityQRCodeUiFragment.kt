/*
 * Shows a transfer QR code screen driven by a view model shared across the activity. Its loading
 * flag toggles the hint, its status text is the QR payload, and its status code switches between
 * the error panel, the QR content and a cleared, completed state. A layout listener on the image
 * records its width and re-triggers rendering. Rendering waits until both a non-blank payload and
 * that width exist. The companion accessors hand the width, the view model and the binding to the
 * render coroutine, and the binding exists only between onCreateView and onDestroyView.
 */
package com.weltatro.bus.fragments.transfer

import android.app.Application
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.weltatro.bus.application.BankIDApplication
import app.ui.CharDecoder
import app.ui.CodePointIterator
import app.ui.DecodedStrings
import app.ui.DispatchSeed
import app.ui.DrawableIds
import app.ui.KeySeed
import app.ui.KeyTable
import app.ui.MaskSeed
import app.ui.OffsetSeed
import app.ui.PagingViewModel
import app.ui.PagingViewModelFactory
import app.ui.QrCodeRenderCoroutine
import app.ui.StringDecoder
import app.ui.StringUnscrambler
import app.ui.TransferQrCodeBinding
import app.ui.TransferStatus
import app.ui.ViewSpacingHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class TransferIdentityQRCodeUiFragment : Fragment() {
    /**
     * Scoped to the activity, so the model outlives this fragment's view and is shared with other
     * fragments there. The factory gets the application's account, or null when the application is
     * not of the expected class.
     */
    private val viewModel: PagingViewModel by lazy {
        val activity: FragmentActivity = requireActivity()
        val application: Application = requireActivity().application
        ViewModelProvider(
            activity,
            PagingViewModelFactory((application as? BankIDApplication)?.account)
        ).get(PagingViewModel::class.java)
    }
    /**
     * Non-null only between onCreateView and onDestroyView; requireBinding throws outside that
     * window.
     */
    private var binding: TransferQrCodeBinding? = null

    // Measured width of the QR code image; -1 until the first layout pass.
    private var pendingOffset: Int = -1

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = TransferQrCodeBinding.bind(inflater, container, false)
        return binding?.rootLayout()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // After this, any callback that reaches requireBinding throws, so observers and coroutines
        // must be tied to viewLifecycleOwner.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Runs before the observers attach, so the static texts are set before the first LiveData
        // value arrives.
        setupViews()
        super.onViewCreated(view, savedInstanceState)
        // The canLoadMore value is treated as the loading flag, and the instruction text is
        // refreshed on every change.
        viewModel.canLoadMore.observe(viewLifecycleOwner) { isLoading ->
            requireBinding().instructionText.text = viewModel.currentMessage()
            setLoading(isLoading)
        }
        viewModel.statusText.observe(viewLifecycleOwner) { content ->
            renderQrCode(content)
        }
        viewModel.statusCode.observe(viewLifecycleOwner) { status ->
            showStatus(status)
        }
        // Fires on every layout change. For example, left 16 and right 336 store a width of 320.
        // Re-rendering with the current payload draws a QR that arrived before the first layout.
        requireBinding().titleView.addOnLayoutChangeListener { _, left, _, right, _, _, _, _, _ ->
            pendingOffset = right - left
            renderQrCode(viewModel.statusText.value)
        }
    }

    /**
     * Throws NullPointerException when called outside the view's lifetime.
     */
    private fun requireBinding(): TransferQrCodeBinding = binding!!

    private fun setupViews() {
        ViewSpacingHelper.applyInsets(requireBinding().rootLayout())

        // Decode the content description of the QR code image.
        val qrImage: View = requireBinding().titleView
        val descriptionKey = (KeySeed.value() xor 0x19c9).toShort()
        val descriptionChars = IntArray("".length)
        val descriptionIterator = CodePointIterator("")
        var descriptionLength = 0
        while (descriptionIterator.hasNext()) {
            val codePoint = descriptionIterator.next()
            val decoder = CharDecoder.forCodePoint(codePoint)
            val decoded = decoder.decode(codePoint)
            // The key table entry cycles with the index modulo the table size.
            val tableKey = KeyTable.keys[descriptionLength % KeyTable.keys.size]
            var sum = descriptionKey.toInt()
            var carry = descriptionLength
            // Adds the index to the key using only xor and a shifted carry. For sum 5 and carry 3,
            // the steps are (6,2), then (4,4), then (0,8), then (8,0), giving 8.
            while (carry != 0) {
                val partial = sum xor carry
                carry = (sum and carry) shl 1
                sum = partial
            }
            // The masked expression equals sum xor tableKey; for example, sum 6 and key 3 give 5,
            // which is subtracted from the decoded value.
            descriptionChars[descriptionLength] = decoder.encode(
                decoded - ((sum.inv() and tableKey.toInt()) or (tableKey.toInt().inv() and sum))
            )
            descriptionLength++
        }
        // Only the first descriptionLength slots are used, so the String takes exactly the decoded
        // count.
        qrImage.contentDescription = DecodedStrings.resolve(String(descriptionChars, 0, descriptionLength))

        requireBinding().instructionText.text = viewModel.currentMessage()

        // Decode the hint text.
        val hintText: TextView = requireBinding().hintText
        val hintKey = (MaskSeed.value() xor 0xfffff308.toInt()).toShort()
        val maskSeed = MaskSeed.value()
        // (m or c) and (not m or not c) is m xor c, so the mask is the seed xor that constant.
        val hintMask = ((maskSeed or 0xffffaf84.toInt()) and (maskSeed.inv() or (-20604).inv())).toShort()
        val hintChars = IntArray("".length)
        val hintIterator = CodePointIterator("")
        var hintLength = 0
        while (hintIterator.hasNext()) {
            val codePoint = hintIterator.next()
            val decoder = CharDecoder.forCodePoint(codePoint)
            hintChars[hintLength] = decoder.encode(
                (hintKey.toInt() and hintLength) + (hintKey.toInt() or hintLength) +
                    decoder.decode(codePoint) - hintMask.toInt()
            )
            // Increments hintLength by one through the carry loop; for example, 3 becomes 2 (carry
            // 2), then 0 (carry 4), then 4.
            var carry = 1
            while (carry != 0) {
                val partial = hintLength xor carry
                carry = (hintLength and carry) shl 1
                hintLength = partial
            }
        }
        hintText.text = DecodedStrings.resolve(String(hintChars, 0, hintLength))

        // Decode the default error message.
        val errorMessage: TextView = requireBinding().errorLayout.errorMessage
        val firstSeed = KeySeed.value()
        val secondSeed = KeySeed.value()
        // Both keys come from the same xor identity applied to two separate reads of KeySeed.
        errorMessage.text = DecodedStrings.resolve(
            StringDecoder.decodeWithKeys(
                "",
                ((firstSeed or 0x54b3) and (firstSeed.inv() or 21683.inv())).toShort(),
                ((secondSeed or 0x46ff) and (secondSeed.inv() or 18175.inv())).toShort()
            )
        )
    }

    private fun renderQrCode(content: String?) {
        // Skips null or blank payloads and an unknown width (-1). Whichever of the payload or the
        // first layout comes last triggers the draw.
        if (content != null && content.isNotBlank() && pendingOffset != -1) {
            viewLifecycleOwner.lifecycleScope.launch(
                block = QrCodeRenderCoroutine(content, this) as suspend CoroutineScope.() -> Unit
            )
        }
    }

    private fun showStatus(status: Int) {
        when (status) {
            // These three statuses share one message and the error panel.
            TransferStatus.failedStatus(), TransferStatus.cancelledStatus(), TransferStatus.expiredStatus() -> {
                val errorMessage: TextView = requireBinding().errorLayout.errorMessage
                val messageSeed = KeySeed.value()
                errorMessage.text = DecodedStrings.resolve(
                    StringDecoder.decodeWithKey(
                        "",
                        ((26276.inv() and messageSeed) or (messageSeed.inv() and 0x66a4)).toShort()
                    )
                )
                showError()
            }
            TransferStatus.blockedStatus() -> {
                // Decode the error message for this status.
                val errorMessage: TextView = requireBinding().errorLayout.errorMessage
                val messageKey = (DispatchSeed.value() xor 0x4802).toShort()
                val messageChars = IntArray("".length)
                val messageIterator = CodePointIterator("")
                var messageLength = 0
                while (messageIterator.hasNext()) {
                    val codePoint = messageIterator.next()
                    val decoder = CharDecoder.forCodePoint(codePoint)
                    val decoded = decoder.decode(codePoint)
                    // (k and k) + (k or k) is 2k, and the index is then added. For example, k 4 at
                    // index 1 gives 9.
                    var sum = (messageKey.toInt() and messageKey.toInt()) + (messageKey.toInt() or messageKey.toInt())
                    var carry = messageLength
                    while (carry != 0) {
                        val partial = sum xor carry
                        carry = (sum and carry) shl 1
                        sum = partial
                    }
                    messageChars[messageLength] = decoder.encode(decoded - sum)
                    messageLength++
                }
                errorMessage.text = DecodedStrings.resolve(String(messageChars, 0, messageLength))
                showError()
            }
            // A pending status restores the QR content and hides any earlier error.
            TransferStatus.pendingStatus() -> hideError()
            TransferStatus.completedStatus() -> {
                // Logs the event before tearing down the QR image.
                viewModel.trackEvent(
                    StringUnscrambler.unscramble("", (OffsetSeed.value() xor 0xfffff385.toInt()).toShort())
                )
                clearQrCode()
            }
        }
    }

    private fun clearQrCode() {
        // Lets the screen sleep again. The assertive live region makes accessibility services
        // announce the refreshed instruction.
        requireBinding().rootContainer.keepScreenOn = false
        requireBinding().errorLayout.rootLayout().visibility = View.GONE
        requireBinding().qrContent.visibility = View.VISIBLE
        requireBinding().instructionText.accessibilityLiveRegion = View.ACCESSIBILITY_LIVE_REGION_ASSERTIVE
        requireBinding().instructionText.text = viewModel.currentMessage()
        val drawable: Drawable? = requireBinding().titleView.drawable
        val bitmapDrawable = drawable as? BitmapDrawable
        if (bitmapDrawable != null) {
            val bitmap: Bitmap? = bitmapDrawable.bitmap
            // The bitmap is recycled and can no longer be drawn, so the placeholder must replace
            // it right away, as the next line does.
            bitmap?.recycle()
        }
        requireBinding().titleView.setImageResource(DrawableIds.qrPlaceholder)
        // Hides the placeholder image from accessibility.
        requireBinding().titleView.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_NO
    }

    private fun showError() {
        // The error panel and the QR content are always toggled together, so only one is visible.
        requireBinding().errorLayout.rootLayout().visibility = View.VISIBLE
        requireBinding().qrContent.visibility = View.GONE
    }

    private fun hideError() {
        requireBinding().errorLayout.rootLayout().visibility = View.GONE
        requireBinding().qrContent.visibility = View.VISIBLE
    }

    private fun setLoading(isLoading: Boolean?) {
        // INVISIBLE keeps the hint's space in the layout. Null counts as not loading.
        requireBinding().hintText.visibility = if (isLoading == true) View.VISIBLE else View.INVISIBLE
    }

    companion object {
        /** The width the QR code is drawn at: the image's measured width. */
        @JvmStatic
        fun qrSize(fragment: TransferIdentityQRCodeUiFragment): Int = fragment.pendingOffset

        /**
         * Exposes the private view model to the render coroutine.
         */
        @JvmStatic
        fun getPriority(fragment: TransferIdentityQRCodeUiFragment): PagingViewModel = fragment.viewModel

        /**
         * Throws if the view has already been destroyed.
         */
        @JvmStatic
        fun getImage(fragment: TransferIdentityQRCodeUiFragment): TransferQrCodeBinding = fragment.requireBinding()
    }
}
