/*
 * Produces a new ClientElements over ElementSource.INSTANCE on each call, initialized before it is
 * returned.
 */
package app.ui

object DefaultStateFactory : LambdaBase<ClientElements>(0), ValueProducer<ClientElements> {
    override fun invoke(): ClientElements {
        val clientElements = ClientElements(ElementSource.INSTANCE)
        clientElements.initialize()
        return clientElements
    }
}
