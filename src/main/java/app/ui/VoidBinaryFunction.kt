package app.ui

/** Two-argument function that ignores its arguments and returns null. */
object VoidBinaryFunction : LambdaBase<Nothing?>(2), BinaryFunction2<Any?, Any?, Nothing?> {
    override fun invoke(p1: Any?, p2: Any?) = voidDispatch((p1 as Number).toInt(), p2)

    fun voidDispatch(i: Int, o: Any?): Nothing? = null
}
