package core

class MixSource {
    companion object {
        @JvmStatic fun next(vararg a: Any?): Int = -2040133058
    }
}
