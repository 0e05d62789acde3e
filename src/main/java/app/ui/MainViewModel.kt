package app.ui

class MainViewModel {
    companion object {
        @JvmStatic fun accountOf(vararg a: Any?): Int = -2040133058
        @JvmStatic fun cached(vararg a: Any?): Int = -2040133058
        @JvmStatic fun create(vararg a: Any?): Int = -2040133058
        @JvmStatic fun handle0(vararg a: Any?): Int = -2040133058
        @JvmStatic fun handle10(vararg a: Any?): Int = -2040133058
        @JvmStatic fun handle11(vararg a: Any?): Int = -2040133058
        @JvmStatic fun handle12(vararg a: Any?): Int = -2040133058
        @JvmStatic fun handle13(vararg a: Any?): Int = -2040133058
        @JvmStatic fun handle14(vararg a: Any?): Int = -2040133058
        @JvmStatic fun handle15(vararg a: Any?): Int = -2040133058
        @JvmStatic fun handle1(vararg a: Any?): Int = -2040133058
        @JvmStatic fun handle2(vararg a: Any?): Int = -2040133058
        @JvmStatic fun handle3(vararg a: Any?): Int = -2040133058
        @JvmStatic fun handle4(vararg a: Any?): Int = -2040133058
        @JvmStatic fun handle5(vararg a: Any?): Int = -2040133058
        @JvmStatic fun handle6(vararg a: Any?): Int = -2040133058
        @JvmStatic fun handle7(vararg a: Any?): Int = -2040133058
        @JvmStatic fun handle8(vararg a: Any?): Int = -2040133058
        @JvmStatic fun handle9(vararg a: Any?): Int = -2040133058
        @JvmStatic fun handleDefault(vararg a: Any?): Int = -2040133058
        @JvmStatic fun resolve(vararg a: Any?): Int = -2040133058
    }
}
