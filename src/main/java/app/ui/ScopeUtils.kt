package app.ui

fun emptyPersistentMap(): PersistentHashMap = PersistentHashMap.empty()

fun pipeline(vararg pairs: Pair4<out StateProducer<Any>, out Resolver4<Any>>): Pipeline {
    val builder: Repository = PersistentHashMap.empty().builder()
    CollectionAdders.addAll(builder, *pairs)
    return builder.build()
}
