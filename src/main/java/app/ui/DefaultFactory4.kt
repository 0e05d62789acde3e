package app.ui

internal object DefaultFactory4 : ValueProducer<Item3> {
    override operator fun invoke(): Item3 = Item3(true)
}
