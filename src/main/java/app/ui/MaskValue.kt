package app.ui

class MaskValue {
    companion object {
        @JvmStatic fun valueKey(): Int = -2040133058
    }
}
