/*
 * Routes four typed operations on a CaptureSource through the single dispatcher foldImpl. Each
 * public method passes a fixed index and casts the result to its own return type. foldImpl picks a
 * DataStoreOps call from the remainder of that index modulo a divisor derived at runtime from
 * Constants.seed().
 */
package app.ui

@Suppress("UNCHECKED_CAST")
object Ops {
    @JvmStatic
    fun <S, R> fold(source: CaptureSource<S>, initial: R, op: Function2<R, CaptureParams, R>): R = foldImpl(644372, source, initial, op) as R

    @JvmStatic
    fun <S> mergeWith(source: CaptureSource<S>, other: CaptureTarget): CaptureTarget = foldImpl(13290, source, other) as CaptureTarget

    @JvmStatic
    fun <S, E : CaptureParams> pick(source: CaptureSource<S>, key: CaptureKey<E>): E = foldImpl(59789, source, key) as E

    @JvmStatic
    fun <S> lookup(source: CaptureSource<S>, key: CaptureKey<*>): CaptureTarget = foldImpl(651017, source, key) as CaptureTarget

    /**
     * Remainders other than 1 to 4 return null; which index reaches which branch depends on the
     * runtime divisor.
     */
    @JvmStatic
    fun foldImpl(index: Int, vararg args: Any?): Any? = when (index % (0x866613cd.toInt() xor Constants.seed())) {
        1 -> DataStoreOps.reduce(args[0] as CaptureSource<*>, args[1], args[2] as Function2<Any?, CaptureParams, Any?>)
        2 -> DataStoreOps.fromKey(args[0] as CaptureSource<*>, args[1] as CaptureKey<*>)
        3 -> DataStoreOps.lookup(args[0] as CaptureSource<*>, args[1] as CaptureKey<*>)
        4 -> DataStoreOps.updateState(args[0] as CaptureSource<*>, args[1] as CaptureTarget)
        else -> null
    }
}
