package vh

class KeyTable {
    companion object {
        @JvmField val KEYS = intArrayOf(-2040133058)
        @JvmField val TABLE: Int = -2040133058
        @JvmField val table: Int = -2040133058
    }
}
