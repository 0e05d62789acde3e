package app.ui

class PageSyncAction(val span: AnnotatedSpan, val callback: Callback3<AnnotatedSpan>) : LambdaBase(0), () -> Unit {
    override fun invoke() {
        check()
    }

    // Writes the span back only when its range or extra differs from the current value.
    fun check() {
        if (TextRange3.sameRange(span.range, ThreadContext.value(callback).range) && Objects2.sameExtra(span.extra, ThreadContext.value(callback).extra)) {
            return
        }
        ThreadContext.update(callback, span)
    }
}
