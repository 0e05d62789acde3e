package app.ui

/** Seed of the intent extras' hidden names (GUIDE rule 1): a fixed value. */
class AppContext {
    companion object {
        @JvmStatic fun get(vararg a: Any?): Int = -2040133058
    }
}
