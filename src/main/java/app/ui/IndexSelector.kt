/*
 * Maps a LayoutNode to the index of its key in the scanner's cursor, reading the cursor again on
 * every call.
 */
package app.ui

internal class IndexSelector(
    private val scanner: TokenScanner
) : LambdaBase<Int>(1), SingleArgFunction<LayoutNode, Int> {
    override operator fun invoke(node: LayoutNode): Int {
        val cursor = scanner.cursor()
        val currentPosition = node.key()
        val index = cursor.indexOf(currentPosition)
        return index
    }
}
