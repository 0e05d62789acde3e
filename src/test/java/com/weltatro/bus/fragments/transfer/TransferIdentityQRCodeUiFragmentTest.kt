package com.weltatro.bus.fragments.transfer

import android.app.Application
import android.graphics.drawable.BitmapDrawable
import android.os.Looper
import android.view.View
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import app.ui.PagingViewModel
import app.ui.PagingViewModelFactory
import app.ui.QrCodeRenderCoroutine
import app.ui.TransferStatus
import com.google.zxing.BinaryBitmap
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.common.HybridBinarizer
import com.google.zxing.qrcode.QRCodeReader
import com.weltatro.bus.R
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TransferIdentityQRCodeUiFragmentTest {

    private val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
    private val fragment = TransferIdentityQRCodeUiFragment()
    private val model = ViewModelProvider(activity, PagingViewModelFactory(null))[PagingViewModel::class.java]

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()
    private fun image(): ImageView = fragment.requireView().findViewById(R.id.transfer_qr_image)
    private fun visible(id: Int) = fragment.requireView().findViewById<View>(id).visibility == View.VISIBLE

    private fun draw(text: String) {
        fragment.viewLifecycleOwner.lifecycleScope.launch(block = QrCodeRenderCoroutine(text, fragment))
        idle()
    }

    @Test
    fun theTransferTextIsDrawnAsAQrCodeUntilTheTransferEnds() {
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        idle()
        draw("transfer:4f2a")
        val bitmap = (image().drawable as BitmapDrawable).bitmap
        assertEquals(TransferIdentityQRCodeUiFragment.qrSize(fragment), bitmap.width)
        val pixels = IntArray(bitmap.width * bitmap.height)
        bitmap.getPixels(pixels, 0, bitmap.width, 0, 0, bitmap.width, bitmap.height)
        val source = RGBLuminanceSource(bitmap.width, bitmap.height, pixels)
        assertEquals("transfer:4f2a", QRCodeReader().decode(BinaryBitmap(HybridBinarizer(source))).text)

        model.setStatusCode(TransferStatus.failedStatus()) // the error part stands in for the code
        idle()
        assertFalse(visible(R.id.transfer_qr_content))
        assertEquals(true, visible(R.id.transfer_qr_error))

        model.setStatusCode(TransferStatus.completedStatus()) // done: the placeholder, and no more drawing
        idle()
        draw("transfer:4f2a")
        assertEquals(true, visible(R.id.transfer_qr_content))
        assertFalse(image().drawable is BitmapDrawable)
    }
}
