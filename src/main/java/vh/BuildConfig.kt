package vh

/** Seeds the help screen's hidden fragment tag (GUIDE rule 1: a fixed int). */
object BuildConfig {
    @JvmStatic
    fun code(): Int = -7354
}
