/*
 * Chooses camera preview sizes and builds a preview controller paired with a barcode analyzer.
 * selectSizes puts 1280x720 first when it is offered, then keeps the other sizes that fall within
 * the width and height bounds. createController feeds the given repository into a BarcodeAnalyzer
 * and builds a CameraPreviewState with the camera id and facing label. It returns the controller
 * and the analyzer together as an ElementPair.
 */
package app.ui

import android.content.Context
import android.util.Size
import androidx.camera.view.PreviewView
import app.ui.u86au1ad9u861

class CameraPreviewController2(
    context: Context,
    private val lifecycleOwner: u86au1ad9u861,
    private val previewView: PreviewView
) : AbstractDeviceProbe(context) {

    companion object {
        // Preferred preview size, listed first when it is supported.
        const val PREVIEW_WIDTH = 1280
        const val PREVIEW_HEIGHT = 720
        const val MAX_ATTEMPTS = 8

        /**
         * Delegates to selectSizes, so it also removes 1280x720 from the caller's list.
         */
        fun supportedSizes(list: MutableList<Size>, i: Int) : List<Size> {
            return selectSizes(list, i)
        }

        /**
         * Mutates sizes by removing the preferred size, because 1280x720 also passes the range
         * filter and would otherwise be added twice. For example, [640x480, 1280x720, 3840x2160]
         * gives [1280x720, 640x480].
         */
        fun selectSizes(sizes: MutableList<Size> ,maxChoices: Int ): MutableList<Size> {
            val preferredPreviewSize = Size(PREVIEW_WIDTH, PREVIEW_HEIGHT)
            val previewSupportedSizes: MutableList<Size> = mutableListOf()

            val hasArchivedPreviewSize = sizes.contains(preferredPreviewSize)
            if (hasArchivedPreviewSize) {
                previewSupportedSizes.add(preferredPreviewSize)
                sizes.remove(preferredPreviewSize)
            }

            for (previewChoice in sizes) {
                // Both ranges are inclusive, so 640x480 and 1920x1280 pass, while 3840x2160 is
                // dropped.
                val isOkForPreviewSize = previewChoice.width in 640..1920 && previewChoice.height in 480..1280
                if (isOkForPreviewSize) {
                    previewSupportedSizes.add(previewChoice)
                }
            }

            return previewSupportedSizes
        }

    }


    override fun createController(
        cameraId: Int,
        cameraFacing: String,
        repository: Animator2,
        waypoint: ObserverMarker
    ): ElementPair {
        val barcodeScanningAnalyzer = BarcodeAnalyzer(repository = repository)

        // The analyzer built above is handed to the preview state and also returned, so both sides
        // share one instance.
        val previewController2: PreviewController2 =
            CameraPreviewState(context, previewView, lifecycleOwner, barcodeScanningAnalyzer)
                .withId(id = cameraId)
                .withLabel(label = cameraFacing)
                .withConfig(config = Config(24))
                .build()

        return ElementPair(
            controller2 = previewController2,
            analyzer = barcodeScanningAnalyzer
        )
    }
}
