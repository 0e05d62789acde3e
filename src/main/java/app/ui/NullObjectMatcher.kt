/*
 * Two move directions match only when both are Unspecified and the state read from variant is not
 * empty.
 */
package app.ui

class NullObjectMatcher(val variant: StateSource) :
    LambdaBase<Boolean>(2), BinaryFunction2<MoveDirection, MoveDirection, Boolean> {
    override fun invoke(p1: MoveDirection, p2: MoveDirection): Boolean = p1 == MoveDirection.Unspecified &&
            p2 == MoveDirection.Unspecified &&
            !variant.state().isEmpty()
}
