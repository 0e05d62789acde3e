package app.ui

class DispatchForwarder(val target: ArityFunction) : SingleArgFunction<Any?, Any?> {
    override fun invoke(p1: Any?): Any {
        onFailure(p1 as Throwable?)
        return Unit2.INSTANCE
    }

    fun onFailure(error: Throwable?) {
        if (target.isActive()) {
            target.cancel(
                PayloadCancellationException(
                    target,
                ),
            )
        }
    }
}
