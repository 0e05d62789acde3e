package app.ui

/**
 * Function reference that forwards its three arguments to [ReduceTarget.reduce].
 */
internal object ReduceOperation : Function3<ReduceTarget<*>, Any?, Any?, Any?> {
    override fun invoke(target: ReduceTarget<*>, first: Any?, second: Any?): Any? =
        ReduceTarget.reduce(target, first, second)
}
