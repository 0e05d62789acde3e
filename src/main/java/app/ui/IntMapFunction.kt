/*
 * Applies an integer mapper to the upper 32 bits of a packed Position and leaves the lower bits
 * unchanged. For example, with a mapper that adds 1, 0x0000000300000007 becomes
 * 0x0000000400000007.
 */
package app.ui

@Keep15
class IntMapFunction(
    private val mapper: SingleArgFunction<in Int, Int>
) : LambdaBase(1), SingleArgFunction<Any?, Any?> {
    override fun invoke(arg: Any?): Any? {
        return transform(arg as Position)
    }

    // Keeps the low 32 bits and maps the high 32 bits
    fun transform(position: Position): Position {
        return Position(
            ((position.packedValue and 0xffffffffL).toInt().toLong() and 0xffffffffL) or
                (mapper.invoke((position.packedValue shr 32).toInt()).toLong() shl 32)
        )
    }
}
