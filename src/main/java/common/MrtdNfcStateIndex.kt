package common

class MrtdNfcStateIndex {
    companion object {
        @JvmField val table = intArrayOf(-2040133058)
    }
}
