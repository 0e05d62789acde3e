package app.ui

object StringDecoder3 {
    @JvmStatic fun decode(vararg a: Any?): String = a.firstOrNull { it is String } as String? ?: ""
    @JvmStatic fun decrypt(vararg a: Any?): String = a.firstOrNull { it is String } as String? ?: ""
    @JvmStatic fun decodePair(vararg a: Any?): String = a.firstOrNull { it is String } as String? ?: ""
    @JvmStatic fun decode(encoded: String, key: Short, delta: Short): String = encoded
    @JvmStatic fun next(vararg a: Any?): Int = -2040133058

    // Its Base64 helpers below name a codec (Codec, IntField, ShortField, ByteField, ByteSequence, ULongs) that stands
    // nowhere in the tree, and nothing calls them: they are kept as comments.

//    @JvmStatic
//    fun decodeFromShort(bytes: Short, options: ConfigOptions2 = ConfigOptions2.defaultOptions()): String {
//        return Codec.fromShort(bytes, options)
//    }

//    @JvmStatic
//    fun decodeToInt(base64: String, options: ConfigOptions2 = ConfigOptions2.defaultOptions()): Int {
//        return IntField.toInt(Codec.toInt(base64, options))
//    }

//    @JvmStatic
//    fun intToString(int: Int, options: ConfigOptions2 = ConfigOptions2.defaultOptions()): String {
//        return Codec.fromInt(int, options)
//    }

//    @JvmStatic
//    fun decodeToShort(base64: String, options: ConfigOptions2 = ConfigOptions2.defaultOptions()): Short {
//        return ShortField.toShort(Codec.toShort(base64, options))
//    }

//    @JvmStatic
//    fun byteToString(byte: Byte, options: ConfigOptions2 = ConfigOptions2.defaultOptions()): String {
//        return Codec.fromByte(byte, options)
//    }

//    @JvmStatic
//    fun longToString(long: Long, options: ConfigOptions2 = ConfigOptions2.defaultOptions()): String {
//        return Codec.fromLong(long, options)
//    }

//    @JvmStatic
//    fun decodeToBytes(base64: String, options: ConfigOptions2 = ConfigOptions2.defaultOptions()): ByteArray {
//        return ByteSequence.fromArray(Codec.toBytes(base64, options))
//    }

//    @JvmStatic
//    fun bytesToString(bytes: ByteArray, options: ConfigOptions2 = ConfigOptions2.defaultOptions()): String {
//        return Codec.fromBytes(bytes, options)
//    }

//    // Encodes only the range [start, end) of the bytes; by default the whole sequence.
//    @JvmStatic
//    fun bytesToString(
//        bytes: ByteArray,
//        start: Int = 0,
//        end: Int = ByteSequence.size(bytes),
//        options: ConfigOptions2 = ConfigOptions2.defaultOptions()
//    ): String {
//        return Codec.fromBytes(bytes, start, end, options)
//    }

//    @JvmStatic
//    fun decodeToByte(base64: String, options: ConfigOptions2 = ConfigOptions2.defaultOptions()): Byte {
//        return ByteField.toByte(Codec.toByte(base64, options))
//    }

//    @JvmStatic
//    fun decodeToLong(base64: String, options: ConfigOptions2 = ConfigOptions2.defaultOptions()): Long {
//        return ULongs.toLong(Codec.toLong(base64, options))
//    }
}
