package app.ui

object SizeDefaults4 : SizeKind() {
    const val SIZE = 8
}
