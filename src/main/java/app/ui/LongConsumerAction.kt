/*
 * One-argument function object that unwraps an Offset's packed Long and passes it to accept, whose
 * body is empty.
 */
package app.ui

object LongConsumerAction : LambdaBase(1), SingleArgFunction<Any?, Any?> {

    override fun invoke(p1: Any?): Any {
        val offset = (p1 as Offset).packedValue
        accept(offset)
        return kotlin.Unit
    }

    fun accept(offset: Long) {
    }
}
