package app.ui

class LeadSeed {
    companion object {
        @JvmStatic fun next(vararg a: Any?): Int = -2040133058
    }
}
