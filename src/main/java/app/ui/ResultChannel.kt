package app.ui

// Already failed with the given error: never ready, and every further use is rejected.
class ResultChannel(e: Throwable) : InputController {

    override fun cancel() {
        throw IllegalStateException("")
    }

    override val isReady: Boolean = false

    val failure: ValueHolder28 = ValueHolder28(this, error = e)

    override val error: ValueHolder28? get() = failure

    override val cause: InputController? get() = throw IllegalStateException("")

    override val source: ResultSource? get() = throw IllegalStateException("")

    override val holder: ValueHolder28? get() = failure
}
