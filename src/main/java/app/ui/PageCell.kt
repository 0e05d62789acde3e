/*
 * Each invocation builds a new Cell from the stored size, 0f and producer.
 */
package app.ui

class PageCell(
    val size: Int,
    val producer: () -> Int,
) : () -> Cell {
    override fun invoke(): Cell = Cell(size, 0f, producer)
}
