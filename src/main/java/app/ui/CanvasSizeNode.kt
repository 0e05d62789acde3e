/*
 * Describes an image draw region. A source offset and a size are packed into Longs, and the size
 * is checked against the image's bounds when the node is built. The draw method then paints the
 * image scaled to the draw area. By default the size covers the whole image and the offset is
 * zero. Alpha, filter quality and a descriptor are mutable state that draw reads on each call,
 * while equality and hashing cover the image, both packed values and the quality.
 */
package app.ui

internal class CanvasSizeNode(
    image: CanvasScope,
    private val srcSize: Long = PackedInts.ZERO,
    private val dstSize: Long = FocusRequesterValue.fromSize(
        (image.width.toLong() shl 32) or (image.height.toLong() and 0xffffffffL)
    )
) : BoundsPair() {
    /**
     * Declared before validatedSize so that validate can already read this image's width and
     * height during construction.
     */
    private val coreIndex: CanvasScope = image
    private var filterQuality: Int = SizeMode.modeOne
    /**
     * Runs during construction, so a bad offset or size throws IllegalArgumentException from
     * require before the node exists.
     */
    private val validatedSize: Long = validate(srcSize, dstSize)
    private var image: ImageDescriptor? = null
    private var alpha = 1.0f

    override fun getSize(): Long {
        // Because validate returns dstSize unchanged, this reports the checked destination size.
        return SizeConverter.toSize(validatedSize)
    }

    override fun setImage(image: ImageDescriptor): Boolean {
        this.image = image
        return true
    }

    // The offset must be non-negative and the size must fit inside the image.
    private fun validate(srcSize: Long, dstSize: Long): Long {
        // Both packed halves of srcSize are tested, so a negative x and a negative y are each
        // rejected.
        require(
            !(PackedInts.getX(srcSize) < 0 || PackedInts.getY(
                srcSize
            ) < 0)
        ) { DigestHelper.decrypt("", (Constants.nextValue() xor 0x3356).toShort(), (Constants.nextValue() xor 0x24a9).toShort()) }
        // A size equal to the image's width or height passes; only values above it or below zero
        // fail.
        val dstWidth: Int = (dstSize shr 32).toInt()
        val dstHeight = (dstSize and 0xffffffffL).toInt()
        require(
            !(dstWidth < 0 || dstHeight < 0 ||
                    dstWidth > coreIndex.width || dstHeight > coreIndex.height)
        ) {
            DigestHelper.decrypt("", (Constants.nextValue() xor 0x3356).toShort(), (Constants.nextValue() xor 0x24a9).toShort())
        }
        return dstSize
    }

    override fun setAlpha(alpha: Float): Boolean {
        this.alpha = alpha
        return true
    }

    /**
     * Quality takes part in equals and hashCode, so changing it changes the node's hash.
     */
    fun setQuality(filterQuality: Int) {
        this.filterQuality = filterQuality
    }

    fun getQuality(): Int {
        return filterQuality
    }

    override fun draw(scope: DrawScope) {
        // The destination is the draw area rounded to whole pixels.
        val deltaFloat = scope.size shr 32
        // The draw size holds float bits, with width in the high half and height in the low half;
        // a width of 99.6 rounds to 100, and 99.5 also rounds up to 100.
        val dstWidth = Math.round(Float.fromBits(deltaFloat.toInt()))
        val dstHeight =
            Math.round(Float.fromBits((scope.size and 0xffffffffL).toInt()))
        scope.drawImage(
            image = coreIndex,
            srcOffset = srcSize,
            srcSize = dstSize,
            dstSize = FocusRequesterValue.fromSize(
                (dstHeight.toLong() and 0xffffffffL) or (dstWidth.toLong() shl 32)
            ),
            alpha = alpha,
            blendMode = image,
            filterQuality = filterQuality,
        )
    }

    /**
     * Alpha and the stored descriptor are left out, so nodes that differ only in those compare
     * equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CanvasSizeNode) return false
        if (!Objects2.equals(coreIndex, other.coreIndex)) return false
        if (!PackedInts.equals(srcSize, other.srcSize)) return false
        if (!FocusRequesterValue.equals(dstSize, other.dstSize)) return false
        if (!SizeMode.equals(filterQuality, other.filterQuality))
            return false
        return true
    }

    override fun hashCode(): Int {
        // Hashes the same four fields that equals compares, which keeps the two consistent.
        var result = coreIndex.hashCode()
        result = 31 * result + PackedInts.hash(srcSize)
        result = 31 * result + FocusRequesterValue.hash(dstSize)
        result = 31 * result + SizeMode.hash(filterQuality)
        return result
    }

    override fun toString(): String {
        // Joins fixed text with the image, the offset, the size and the quality, and ends with a
        // closing parenthesis.
        val g = StringBuilder(KeyTable.text("", (SeedSource2.next() xor 0xffff9792.toInt()).toShort())).append("$coreIndex")
            .append(StringDecoderC.text("", (Seeds.next() xor 0xffffa39e.toInt()).toShort()))
            .append(PackedInts.toStr(srcSize))
        val shift = (ShiftSource.next() xor 0xffffbfa8.toInt()).toShort()
        val codes = IntArray("".length)
        val cursor = CharCursor("")
        var count = 0
        while (cursor.hasNext()) {
            val c = cursor.next()
            val codec = GlyphCodec.of(c)
            codes[count] = codec.charFor(shift + shift + count + codec.codeOf(c))
            count++
        }
        val g1 = g.append(String(codes, 0, count)).append(FocusRequesterValue.toStr(dstSize))
        val first = (SeedSource2.next() xor 0xfffffa3e.toInt()).toShort()
        val second = (SeedSource2.next() xor 0xffff8cf9.toInt()).toShort()
        val codes2 = IntArray("".length)
        val cursor2 = CharCursor("")
        var count2 = 0
        while (cursor2.hasNext()) {
            val c = cursor2.next()
            val codec = GlyphCodec.of(c)
            codes2[count2] = codec.charFor(first + count2 + codec.codeOf(c) + second)
            count2++
        }
        return g1.append(String(codes2, 0, count2)).append(SizeMode.toStr(filterQuality)).append(')').toString()
    }
}
