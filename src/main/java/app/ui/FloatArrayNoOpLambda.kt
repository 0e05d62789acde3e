/*
 * Casts its argument to `MatrixOps`, reads its `values` array and discards it.
 */
package app.ui

object FloatArrayNoOpLambda : LambdaBase<Unit>(1), SingleArgFunction<Any?, Unit> {
    override fun invoke(
p1: Any?
) =
        noOp(
((p1 as MatrixOps)).values
)
fun noOp(
values: FloatArray
) {
}
}
