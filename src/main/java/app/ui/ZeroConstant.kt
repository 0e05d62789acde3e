package app.ui

object ZeroConstant : Marker16 {
    const val VALUE: Int = 0
}
