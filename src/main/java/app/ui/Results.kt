package app.ui

class Results {
    companion object {
        @JvmStatic fun failure(vararg a: Any?): Int = -2040133058
        @JvmStatic fun ok(vararg a: Any?): Int = -2040133058
        @JvmStatic fun seedB(vararg a: Any?): Int = -2040133058
        @JvmStatic fun success(vararg a: Any?): Int = -2040133058
        @JvmStatic fun throwOnFailure(vararg a: Any?): Int = -2040133058
    }
}
