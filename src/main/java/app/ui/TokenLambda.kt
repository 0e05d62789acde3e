/*
 * Writes a PointerInputData with default kinds and ids, carrying tag, into the given ValueStore.
 */
package app.ui

class TokenLambda(
    private val tag: Long,
) : LambdaBase(1),
    Function1<ValueStore, Unit> {
    override fun invoke(p1: ValueStore) {
        p1.write(Constants8.getDefaultItems(), PointerInputData(TokenKinds.DEFAULT, tag, Ids.DEFAULT, true, null))
    }
}
