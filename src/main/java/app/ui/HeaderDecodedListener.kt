/*
 * Adapts a Kotlin lambda to ImageDecoder.OnHeaderDecodedListener and passes each callback's
 * decoder, info and source to it unchanged.
 */
package app.ui

import android.graphics.ImageDecoder

class HeaderDecodedListener(
    val listener: (ImageDecoder, ImageDecoder.ImageInfo, ImageDecoder.Source) -> Unit
) : ImageDecoder.OnHeaderDecodedListener {
    override fun onHeaderDecoded(
        decoder: ImageDecoder,
        info: ImageDecoder.ImageInfo,
        source: ImageDecoder.Source
    ) = listener(decoder, info, source)
}
