/*
 * Applies an Int mapper to the low 32 bits of a packed Position and keeps the high 32 bits
 * unchanged.
 */
package app.ui

class LongMapper3(@JvmField val mapper: Function1<Int, Int>) :
    LambdaBase(1) , Function1<Position, Position> {
    override fun invoke(p1: Position): Position {
        return Position.of(invokeLong(p1.packed()))
    }

    fun invokeLong(packed: Long): Long {
        val mapped = mapper.invoke((packed and 0xFFFFFFFFL).toInt())
        // Example: packed 0x0000000500000007 with a mapper that adds 1 gives low 8 and high 5, or
        // 0x0000000500000008 before Position.pack; masking stops a negative mapped Int from
        // sign-extending over the high half.
        return Position.pack((mapped.toLong() and 0xFFFFFFFFL) or ((packed shr 32).toInt().toLong() shl 32))
    }
}
