/*
 * Runs image operations in a native library loaded when the object is first used: blur, 4×4
 * color-matrix filtering, conversion of raw frame bytes to RGBA bytes, and rendering raw bytes
 * into a bitmap. Each public entry point passes an opcode and its arguments to dispatch, which
 * picks a private method from the remainder of the opcode. Each private method checks its inputs
 * with require, allocates the output, and hands it to a native function together with
 * nativeHandle. Every native call therefore depends on init having loaded the library and obtained
 * the handle first.
 */
package app.ui

import android.graphics.Bitmap

object NativeBitmapProcessor {

    /**
     * Exposed to Java as a static field without accessors; set once in init and passed as the
     * first argument to every native call.
     */
    @JvmField
    var nativeHandle: Long

    init {
        // The shift is truncated to Short, and the name lambda below adds it twice plus the
        // character index and offset.
        val shift = (SeedStore.seed1() xor 0x16d4).toShort()
        // The library must load before any external function runs; if it cannot be found,
        // loadLibrary throws and initializing the object fails.
        System.loadLibrary(decodeChars("") { index, offset -> shift + shift + index + offset })
        // Only valid after the library load above succeeds.
        nativeHandle = `_᫊`()
    }

    private external fun `_᫊`(): Long

    /**
     * Writes its result into outBitmap, which the caller allocates.
     */
    private external fun `ࡡ`(
        handle: Long,
        bitmap: Bitmap,
        outBitmap: Bitmap,
        result: ChartBase?
    )

    /**
     * Takes the 16-float matrix and the 4-float add vector that colorFilter checks.
     */
    private external fun `_᫋`(
        handle: Long,
        bitmap: Bitmap,
        outBitmap: Bitmap,
        matrix: FloatArray,
        add: FloatArray,
        result: ChartBase?
    )

    /**
     * Fills output, which the caller sizes at four bytes per pixel; mode comes from
     * CodecConfig.flags().
     */
    private external fun `_᫅`(
        handle: Long,
        input: ByteArray,
        output: ByteArray,
        width: Int,
        height: Int,
        mode: Int
    )

    /**
     * Renders input into out, which the caller allocates at width × height.
     */
    private external fun `_ᫎ`(
        handle: Long,
        input: ByteArray,
        width: Int,
        height: Int,
        out: Bitmap,
        mode: Int
    )

    // default call -> forwards to the 4-arg applyBlur
    @JvmOverloads
    fun applyBlur(bitmap: Bitmap, w: Int, h: Int, result: ChartBase? = null): Bitmap =
        dispatch(318866, bitmap, w, h, result) as Bitmap

    fun applyColorMatrix(
        bitmap: Bitmap,
        matrix: FloatArray,
        add: FloatArray = floatArrayOf(0f, 0f, 0f, 0f),
        result: ChartBase? = null
    ): Bitmap = dispatch(445085, bitmap, matrix, add, result) as Bitmap

    fun yuvToRgb(
        input: ByteArray, width: Int, height: Int,
        codecConfig: CodecConfig
    ): ByteArray =
        dispatch(332155, input, width, height, codecConfig) as ByteArray

    fun grayToBitmap(
        input: ByteArray, width: Int, height: Int,
        codecConfig: CodecConfig
    ): Bitmap = dispatch(39865, input, width, height, codecConfig) as Bitmap

    /**
     * The arguments go to dispatch, but the luma branch reads none of them.
     */
    fun getLuma(bitmap: Bitmap, size: FloatArray): Bitmap = dispatch(292295, bitmap, size) as Bitmap

    fun getMatrix(): FloatArray = dispatch(126223) as FloatArray

    /**
     * Callers must pass arguments in the order and types that the selected branch casts to, or the
     * cast throws ClassCastException.
     */
    fun dispatchPublic(opcode: Int, vararg args: Any?): Any? {
        return dispatch(opcode, *args)
    }

    // Routes an operation code to the matching implementation.
    private fun dispatch(opcode: Int, vararg args: Any?): Any? {
        // Kotlin's % keeps the sign of the opcode, so a negative opcode never reaches branches 1
        // to 7, and any unmatched remainder returns null.
        return when (opcode % (0x866613cd.toInt() xor SeedStore.seed1())) {
            1 -> applyBlur(
                args[0] as Bitmap,
                args[1] as Int,
                args[2] as Int
            )

            2 -> blur(
                bitmap = args[0] as Bitmap,
                width = args[1] as Int,
                height = args[2] as Int,
                result = args[3] as ChartBase?
            )

            3 -> applyColorMatrix(
                args[0] as Bitmap,
                args[1] as FloatArray
            )

            4 -> colorFilter(
                bitmap = args[0] as Bitmap,
                matrix = args[1] as FloatArray,
                matrix2 = args[2] as FloatArray,
                result = args[3] as ChartBase?
            )

            5 -> convertYuvToRgb(
                input = args[0] as ByteArray,
                width = args[1] as Int,
                height = args[2] as Int,
                codecConfig = args[3] as CodecConfig
            )

            6 -> luma()
            7 -> decodeBytes(
                input = args[0] as ByteArray,
                width = args[1] as Int,
                height = args[2] as Int,
                codecConfig = args[3] as CodecConfig
            )
            else -> null
        }
    }

    private fun blur(
        bitmap: Bitmap,
        width: Int,
        height: Int,
        result: ChartBase?
    ): Bitmap {
        val key = (CipherSeed.seed() xor 0xffffad9a.toInt()).toShort()
        val seed = CipherSeed.seed()
        val goal = EnumCipher.decode("", key, (seed xor 0xffff97ba.toInt()).toShort())
        // Validation runs before allocation, so a rejected call creates no bitmap.
        BitmapSizer.requireBitmap(goal, bitmap)
        BitmapSizer.requireSize(goal, width, height, result)

        // The output takes the requested size, not the source size; at ARGB_8888, 100×50 needs
        // 20,000 bytes.
        val outBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        `ࡡ`(nativeHandle, bitmap, outBitmap, result)
        return outBitmap
    }

    private fun colorFilter(bitmap: Bitmap, matrix: FloatArray, matrix2: FloatArray, result: ChartBase?): Bitmap {
        val goal = StringDecoder2.decode("", (MaskSeed.seed() xor 0x67c4).toShort())
        BitmapSizer.requireBitmap(goal, bitmap)
        // The failure message is built lazily, only when the matrix does not hold exactly 16
        // floats.
        require(matrix.size == 16) {
            val key = (ShiftSeed.seed() xor 0xffffe188.toInt()).toShort()
            val prefix = decodeChars("") { index, offset -> key + key + key + index + offset }
            val builder = StringBuilder(prefix)
            val length = matrix.size
            val seedA = MaskSeed.seed()
            val seedB = MaskSeed.seed()
            TextJoiner.append(
                builder,
                StringDecoder5.decode("", (seedA xor 0x545c).toShort(), (seedB xor 0x471a).toShort()),
                length
            ).toString()
        }
        // The add vector must hold one value per channel, four in all.
        require(matrix2.size == 4) {
            val key = (SeedStore.seed1() xor 0x37cf).toShort()
            val seed = SeedStore.seed1()
            DigestHelper.decode("", key, (seed xor 0x2636).toShort())
        }
        // The size check uses the source dimensions, because the output copies them.
        BitmapSizer.requireSize(goal, bitmap.width, bitmap.height, result)

        val outBitmap = BitmapSizer.createFrom(bitmap)
        `_᫋`(nativeHandle, bitmap, outBitmap, matrix, matrix2, result)
        return outBitmap
    }

    private fun convertYuvToRgb(
        input: ByteArray,
        width: Int,
        height: Int,
        codecConfig: CodecConfig
    ): ByteArray {
        // Both dimensions must be even: 640×480 passes, while 641×480 throws
        // IllegalArgumentException with the built message.
        require(width % 2 == 0 && height % 2 == 0) {
            val keyA = (OffsetSeed.seed() xor 0xffffeb68.toInt()).toShort()
            val keyB = (OffsetSeed.seed() xor 0xffffd683.toInt()).toShort()
            val goalA = decodeChars("") { index, offset -> offset - (keyA + index) - keyB }
            val builder = StringBuilder(goalA).append(width)
            val keyC = (SaltSeed.seed() xor 0xffff978f.toInt()).toShort()
            val goalB = decodeChars("") { index, offset -> keyC + index + offset }
            builder.append(goalB).append(height)
            val seed = SaltSeed.seed()
            builder.append(StringCrypt.decode("", (seed xor 0xffffd495.toInt()).toShort())).toString()
        }

        // Four bytes per pixel, so 640×480 gives 1,228,800 bytes.
        val output = ByteArray(width * height * 4)
        `_᫅`(nativeHandle, input, output, width, height, codecConfig.flags())
        return output
    }

    private fun luma(): FloatArray {
        // These are the standard luma weights 0.299, 0.587 and 0.114. Each of the first three
        // groups of four repeats one weight for three channels and ends in 0, and the last group
        // is 0, 0, 0, 1. That gives the 16 values colorFilter requires, with alpha passed through
        // unchanged.
        return floatArrayOf(0.299f, 0.299f, 0.299f, 0.0f, 0.587f, 0.587f, 0.587f, 0.0f, 0.114f, 0.114f, 0.114f, 0.0f, 0.0f, 0.0f, 0.0f, 1.0f)
    }

    private fun decodeBytes(input: ByteArray, width: Int, height: Int, codecConfig: CodecConfig): Bitmap {
        // Same evenness rule as convertYuvToRgb, but the message is assembled from different
        // decoders.
        require(width % 2 == 0 && height % 2 == 0) {
            val seedA = XorSeed.seed()
            val seedB = XorSeed.seed()
            val goalA = StringDecoder3.decode("", (seedA xor 0xffffe674.toInt()).toShort(), (seedB xor 0xffffac48.toInt()).toShort())
            val builder = StringBuilder(goalA).append(width)
            val keyA = (XorSeed.seed() xor 0xffffbe16.toInt()).toShort()
            val keyB = (XorSeed.seed() xor 0xffff9a75.toInt()).toShort()
            val goalB = decodeChars("") { index, offset -> offset - (keyA + index) + keyB }
            builder.append(goalB).append(height)
                .append(StringCrypt.decodeLegacy("", (XorSeed.seed() xor 0xffffa7ab.toInt()).toShort()))
                .toString()
        }

        // The bitmap is allocated here and filled in place by the native call.
        val outBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        `_ᫎ`(nativeHandle, input, width, height, outBitmap, codecConfig.flags())
        return outBitmap
    }

    // Shifts every code point of the encoded text by the value computed from its index and offset.
    private fun decodeChars(encoded: String, shift: (Int, Int) -> Int): String {
        // The String length counts UTF-16 units, which is never fewer than the number of code
        // points, so the buffer cannot overflow; only the first index entries are used.
        val buffer = IntArray(encoded.length)
        val reader = CodePointReader(encoded)
        var index = 0
        while (reader.hasNext()) {
            val codePoint = reader.nextCodePoint()
            // CharShift maps each code point to an offset that feeds the shift lambda with its
            // index; decode turns the shifted value back into a code point.
            val charShift = CharShift.forCodePoint(codePoint)
            buffer[index] = charShift.decode(shift(index, charShift.offset(codePoint)))
            index++
        }
        return String(buffer, 0, index)
    }
}
