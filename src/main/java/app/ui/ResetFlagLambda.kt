/*
 * Clears flag and returns FOUND for a node that TraversalNode.isReset accepts; any other node
 * returns NOT_FOUND and leaves flag as it was.
 */
package app.ui

internal class ResetFlagLambda(
    private val flag: BooleanHolder
) : (TraversalNode) -> LookupResult {
    override fun invoke(input: TraversalNode): LookupResult {
        if (TraversalNode.isReset(input)) {
            flag.value = false
            return LookupResult.FOUND
        }
        return LookupResult.NOT_FOUND
    }
}
