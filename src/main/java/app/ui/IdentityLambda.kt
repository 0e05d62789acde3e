package app.ui

/**
 * Returns its argument unchanged.
 */
object IdentityLambda : LambdaBase(1), Function1<ArcPathNode, ArcPathNode> {
    override fun invoke(p1: ArcPathNode): ArcPathNode = p1
}
