package app.ui

/** The last status code the core gave the sign screen's flow. */
object CardSigner {
    @Volatile
    @JvmStatic
    var lastCode: Int = -1
        private set

    @JvmStatic
    fun recordCode(code: Int) {
        lastCode = code
    }
}
