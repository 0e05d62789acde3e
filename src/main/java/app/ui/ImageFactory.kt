/*
 * Top-level helpers that get a PixelImage from ImageCodec, either decoded from bytes or created
 * blank, and that copy a region of an image's pixels into a PixelBuffer.
 */
package app.ui

fun appendTo(bytes: ByteArray): PixelImage = ImageCodec.decode(bytes)

fun generated(
    width: Int,
    height: Int,
    colorType: ColorType = ColorType.RGBA_8888,
    isPremul: Boolean = true,
    colorSpace: ColorProfile = ColorProfiles.sRGB,
): PixelImage = ImageCodec.create(width, height, colorType, isPremul, colorSpace)

/**
 * With the defaults, the whole image goes into a new array with a row stride equal to the width,
 * so a 4x3 image fills 12 ints.
 */
fun PixelImage.collect(
    x: Int = 0,
    y: Int = 0,
    width: Int = this.width,
    height: Int = this.height,
    pixels: IntArray = IntArray(width * height),
    offset: Int = 0,
    stride: Int = width,
): PixelBuffer {
    readPixels(pixels, x, y, width, height, offset, stride)
    return PixelBuffer(pixels, width, height, offset, stride)
}
