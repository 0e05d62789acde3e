/*
 * One-argument action that casts its argument to Offset, discards the packed value and returns
 * Unit.
 */
package app.ui

object ZeroLongAction : LambdaBase<Any>(1), Function1<Any?, Any> {
    override fun invoke(p1: Any?): Any {
        ignore((p1 as Offset).packedValue); return Unit
    }

    fun ignore(value: Long) {}

}
