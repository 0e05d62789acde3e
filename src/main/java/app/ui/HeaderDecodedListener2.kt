/*
 * Adapts a three-argument function to ImageDecoder.OnHeaderDecodedListener, passing the decoder,
 * image info and source through unchanged.
 */
package app.ui

import android.graphics.ImageDecoder

class HeaderDecodedListener2(
    val blockSupport: (ImageDecoder, ImageDecoder.ImageInfo, ImageDecoder.Source) -> Unit,
) : ImageDecoder.OnHeaderDecodedListener {
    override fun onHeaderDecoded(
        decoder: ImageDecoder,
        info: ImageDecoder.ImageInfo,
        source: ImageDecoder.Source,
    ) {
        blockSupport(decoder, info, source)
    }
}
