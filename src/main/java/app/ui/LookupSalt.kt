package app.ui

class LookupSalt {
    companion object {
        @JvmStatic fun current(vararg a: Any?): Int = -2040133058
    }
}
