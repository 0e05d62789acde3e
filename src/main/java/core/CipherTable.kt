package core

class CipherTable {
    companion object {
        @JvmField val SHIFTS = intArrayOf(-2040133058)
    }
}
