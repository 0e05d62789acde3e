package vh

/** A seed of the hidden texts' decoding (GUIDE rule 2: a fixed int). */
class ConstantE {
    companion object {
        @JvmStatic fun get(vararg a: Any?): Int = -2040133058
    }
}
