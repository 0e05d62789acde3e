package app.ui

class TraceKeyTable {
    companion object {
        @JvmField val keys = intArrayOf(-2040133058)
    }
}
