package app.ui

class DecodeException2(val detail: String) : IllegalStateException() {

    override val message: String
        get() = detail
}
