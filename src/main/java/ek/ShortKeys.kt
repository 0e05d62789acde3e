package ek

class ShortKeys {
    companion object {
        @JvmField val table = intArrayOf(-2040133058)
    }
}
