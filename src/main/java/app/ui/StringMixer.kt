package app.ui

class StringMixer {
    companion object {
        @JvmStatic fun decodeSplit(vararg a: Any?): String = a.firstOrNull { it is String } as String? ?: ""
        @JvmStatic fun decode(vararg a: Any?): String = a.firstOrNull { it is String } as String? ?: ""
        @JvmStatic fun decodeShort(vararg a: Any?): String = a.firstOrNull { it is String } as String? ?: ""
        @JvmStatic fun decodeDual(vararg a: Any?): String = a.firstOrNull { it is String } as String? ?: ""

        /** Folds a worker thread's id into its nonce: the key its integrity token starts with. */
        @JvmStatic fun combine(nonce: Int, id: Long): Int = nonce xor (id xor (id ushr 32)).toInt()
    }
}
